/*
 * Gathers the views of the activity_withdraw_money layout into typed final fields, with a
 * FrameLayout as the root. Both inflate overloads build the tree and pass it to bind. bind
 * resolves 25 required views one after another, and stops with an exception naming the first one
 * that is absent. One field is a nested binding for an included bottom layout rather than a plain
 * view, so its children are reached one level deeper. The private constructor sets every field
 * once; each binding instance therefore belongs to a single inflated tree.
 */
package com.mk.kolkatafatafat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.kolkatafatafat.R;

public final class ActivityWithdrawMoneyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is built from the view with ID bottom_nav_lay by CommonBottomLayoutBinding.bind.
   * Callers reach that included layout's own children through this object, not through fields
   * here.
   */
  @NonNull
  public final CommonBottomLayoutBinding bottomNavLay;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final EditText edtAccountHolder;

  @NonNull
  public final EditText edtBranchName;

  @NonNull
  public final EditText edtIfscCode;

  @NonNull
  public final EditText edtUserAccountNumber;

  @NonNull
  public final EditText edtWithdrawMoney;

  @NonNull
  public final ImageView imgMoneyBag;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final LinearLayout llAccountHolderName;

  @NonNull
  public final LinearLayout llAccountLayout;

  @NonNull
  public final LinearLayout llAccountNo;

  @NonNull
  public final LinearLayout llBranchName;

  @NonNull
  public final LinearLayout llIfscCode;

  @NonNull
  public final LinearLayout llWithdrawMoney;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbBank;

  @NonNull
  public final RadioButton rbPaytm;

  @NonNull
  public final RadioButton rbUpi;

  @NonNull
  public final RelativeLayout topMenuBar;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvWalletAccount;

  @NonNull
  public final TextView tvWithdrawMoney;

  @NonNull
  public final TextView txtAccountCreateNote;

  /**
   * The constructor is private, so a binding can only come from bind or inflate, and those check
   * every view before calling it.
   */
  private ActivityWithdrawMoneyBinding(@NonNull FrameLayout rootView,
      @NonNull CommonBottomLayoutBinding bottomNavLay, @NonNull Button btnSave,
      @NonNull Button btnWithdraw, @NonNull EditText edtAccountHolder, @NonNull EditText edtBranchName,
      @NonNull EditText edtIfscCode, @NonNull EditText edtUserAccountNumber,
      @NonNull EditText edtWithdrawMoney, @NonNull ImageView imgMoneyBag, @NonNull ImageView ivLogout,
      @NonNull LinearLayout llAccountHolderName, @NonNull LinearLayout llAccountLayout,
      @NonNull LinearLayout llAccountNo, @NonNull LinearLayout llBranchName,
      @NonNull LinearLayout llIfscCode, @NonNull LinearLayout llWithdrawMoney,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbBank, @NonNull RadioButton rbPaytm,
      @NonNull RadioButton rbUpi, @NonNull RelativeLayout topMenuBar,
      @NonNull TextView tvAccountBalance, @NonNull TextView tvWalletAccount,
      @NonNull TextView tvWithdrawMoney, @NonNull TextView txtAccountCreateNote) {
    this.rootView = rootView;
    this.bottomNavLay = bottomNavLay;
    this.btnSave = btnSave;
    this.btnWithdraw = btnWithdraw;
    this.edtAccountHolder = edtAccountHolder;
    this.edtBranchName = edtBranchName;
    this.edtIfscCode = edtIfscCode;
    this.edtUserAccountNumber = edtUserAccountNumber;
    this.edtWithdrawMoney = edtWithdrawMoney;
    this.imgMoneyBag = imgMoneyBag;
    this.ivLogout = ivLogout;
    this.llAccountHolderName = llAccountHolderName;
    this.llAccountLayout = llAccountLayout;
    this.llAccountNo = llAccountNo;
    this.llBranchName = llBranchName;
    this.llIfscCode = llIfscCode;
    this.llWithdrawMoney = llWithdrawMoney;
    this.radioGroup = radioGroup;
    this.rbBank = rbBank;
    this.rbPaytm = rbPaytm;
    this.rbUpi = rbUpi;
    this.topMenuBar = topMenuBar;
    this.tvAccountBalance = tvAccountBalance;
    this.tvWalletAccount = tvWalletAccount;
    this.tvWithdrawMoney = tvWithdrawMoney;
    this.txtAccountCreateNote = txtAccountCreateNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-based layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens on the next line, and it
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdraw_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawMoneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten just before each lookup, so when a check breaks out, id still holds the ID
    // that failed. For example, if rbPaytm is missing, id is R.id.rbPaytm at the break, and the
    // message below names that view.
    missingId: {
      id = R.id.bottom_nav_lay;
      View bottomNavLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavLay == null) {
        break missingId;
      }
      // The nested binding is made as soon as its container is found and before any later lookup.
      // Any exception from that call therefore appears ahead of the checks for btnSave and the
      // views after it.
      CommonBottomLayoutBinding bindingBottomNavLay = CommonBottomLayoutBinding.bind(bottomNavLay);

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      Button btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.edt_account_holder;
      EditText edtAccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (edtAccountHolder == null) {
        break missingId;
      }

      id = R.id.edt_branch_name;
      EditText edtBranchName = ViewBindings.findChildViewById(rootView, id);
      if (edtBranchName == null) {
        break missingId;
      }

      id = R.id.edt_ifsc_code;
      EditText edtIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (edtIfscCode == null) {
        break missingId;
      }

      id = R.id.edt_user_account_number;
      EditText edtUserAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtUserAccountNumber == null) {
        break missingId;
      }

      id = R.id.edt_withdraw_money;
      EditText edtWithdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (edtWithdrawMoney == null) {
        break missingId;
      }

      id = R.id.img_money_bag;
      ImageView imgMoneyBag = ViewBindings.findChildViewById(rootView, id);
      if (imgMoneyBag == null) {
        break missingId;
      }

      id = R.id.ivLogout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.ll_account_holder_name;
      LinearLayout llAccountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (llAccountHolderName == null) {
        break missingId;
      }

      id = R.id.llAccountLayout;
      LinearLayout llAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAccountLayout == null) {
        break missingId;
      }

      id = R.id.ll_account_no;
      LinearLayout llAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (llAccountNo == null) {
        break missingId;
      }

      id = R.id.ll_branch_name;
      LinearLayout llBranchName = ViewBindings.findChildViewById(rootView, id);
      if (llBranchName == null) {
        break missingId;
      }

      id = R.id.ll_ifsc_code;
      LinearLayout llIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (llIfscCode == null) {
        break missingId;
      }

      id = R.id.llWithdrawMoney;
      LinearLayout llWithdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawMoney == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The three radio buttons are looked up one by one, separately from radioGroup, and each is
      // required in its own right. Finding the group does not stand in for its buttons.
      id = R.id.rbBank;
      RadioButton rbBank = ViewBindings.findChildViewById(rootView, id);
      if (rbBank == null) {
        break missingId;
      }

      id = R.id.rbPaytm;
      RadioButton rbPaytm = ViewBindings.findChildViewById(rootView, id);
      if (rbPaytm == null) {
        break missingId;
      }

      id = R.id.rbUpi;
      RadioButton rbUpi = ViewBindings.findChildViewById(rootView, id);
      if (rbUpi == null) {
        break missingId;
      }

      id = R.id.topMenuBar;
      RelativeLayout topMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (topMenuBar == null) {
        break missingId;
      }

      id = R.id.tvAccountBalance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tv_wallet_account;
      TextView tvWalletAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAccount == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_money;
      TextView tvWithdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawMoney == null) {
        break missingId;
      }

      id = R.id.txtAccountCreateNote;
      TextView txtAccountCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountCreateNote == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Arguments must follow the constructor's parameter
      // order. Several share a type (five EditTexts, six LinearLayouts), so a swapped pair would
      // still compile but wire the wrong field.
      return new ActivityWithdrawMoneyBinding((FrameLayout) rootView, bindingBottomNavLay, btnSave,
          btnWithdraw, edtAccountHolder, edtBranchName, edtIfscCode, edtUserAccountNumber,
          edtWithdrawMoney, imgMoneyBag, ivLogout, llAccountHolderName, llAccountLayout,
          llAccountNo, llBranchName, llIfscCode, llWithdrawMoney, radioGroup, rbBank, rbPaytm,
          rbUpi, topMenuBar, tvAccountBalance, tvWalletAccount, tvWithdrawMoney,
          txtAccountCreateNote);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
