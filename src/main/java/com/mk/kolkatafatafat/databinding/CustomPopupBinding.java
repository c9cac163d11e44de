/*
 * Binds the custom_popup layout to typed fields. inflate turns the layout resource into a view
 * tree, adds it to a parent only when asked, and passes the root to bind. bind looks up each
 * required child by id and builds the instance. All eight child fields and the RelativeLayout root
 * are final and set once in the private constructor, so callers get instances only through inflate
 * or bind. If a required child is absent, bind throws a NullPointerException naming the first
 * missing id in lookup order.
 */
package com.mk.kolkatafatafat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.kolkatafatafat.R;

public final class CustomPopupBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * RelativeLayout, so the layout root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtAddMoney;

  @NonNull
  public final EditText edtTransactionReference;

  @NonNull
  public final ImageView imgCloseBtn;

  @NonNull
  public final ImageView imgMoneyBag;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvAddMoney;

  @NonNull
  public final TextView tvWalletAccount;

  private CustomPopupBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull EditText edtAddMoney, @NonNull EditText edtTransactionReference,
      @NonNull ImageView imgCloseBtn, @NonNull ImageView imgMoneyBag,
      @NonNull LinearLayout llHeader, @NonNull TextView tvAddMoney,
      @NonNull TextView tvWalletAccount) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtAddMoney = edtAddMoney;
    this.edtTransactionReference = edtTransactionReference;
    this.imgCloseBtn = imgCloseBtn;
    this.imgMoneyBag = imgMoneyBag;
    this.llHeader = llHeader;
    this.tvAddMoney = tvAddMoney;
    this.tvWalletAccount = tvWalletAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view; the attach, when requested, is done by addView just below.
    View root = inflater.inflate(R.layout.custom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPopupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message below.
    int id;
    // The labeled block lets each failed lookup jump to the shared error path with break; only
    // when all eight views are found does the return inside the block run.
    missingId: {
      // Lookups run in field order, so when several views are absent the message names the
      // earliest one, starting with btn_ok.
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edt_add_money;
      EditText edtAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (edtAddMoney == null) {
        break missingId;
      }

      id = R.id.edt_transaction_reference;
      EditText edtTransactionReference = ViewBindings.findChildViewById(rootView, id);
      if (edtTransactionReference == null) {
        break missingId;
      }

      id = R.id.img_close_btn;
      ImageView imgCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseBtn == null) {
        break missingId;
      }

      id = R.id.img_money_bag;
      ImageView imgMoneyBag = ViewBindings.findChildViewById(rootView, id);
      if (imgMoneyBag == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_add_money;
      TextView tvAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMoney == null) {
        break missingId;
      }

      id = R.id.tv_wallet_account;
      TextView tvWalletAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAccount == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException
      // here, even after every child was found.
      return new CustomPopupBinding((RelativeLayout) rootView, btnOk, edtAddMoney,
          edtTransactionReference, imgCloseBtn, imgMoneyBag, llHeader, tvAddMoney,
          tvWalletAccount);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
