/*
 * Holds typed references to the views of the account_details_layout screen: a RelativeLayout root,
 * account holder, account number, branch and IFSC inputs, a RadioGroup with three radio buttons,
 * an edit icon and an update button. Callers get an instance from inflate, which inflates the
 * layout, optionally adds it to a parent and passes the root to bind. bind looks up all 25 child
 * views by id and hands them, with the root, to the private constructor. An instance exists only
 * when every view was found, so every public field is non-null and never reassigned. If any id is
 * absent, bind throws instead of returning a partial binding.
 */
package com.mk.kolkatafatafat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.kolkatafatafat.R;

public final class AccountDetailsLayoutBinding implements ViewBinding {
  /**
   * The layout's top view itself, not one of the looked-up children; getRoot returns it so callers
   * can pass it to setContentView or add it to a container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpdateAccount;

  @NonNull
  public final EditText edtAccountHolder;

  @NonNull
  public final EditText edtBranchName;

  @NonNull
  public final EditText edtIfscCode;

  @NonNull
  public final EditText edtUserAccountNumber;

  @NonNull
  public final ImageView imgEditAccountDetails;

  @NonNull
  public final LinearLayout llAccountDetails;

  @NonNull
  public final LinearLayout llAccountHolderDetails;

  @NonNull
  public final LinearLayout llAccountHolderName;

  /**
   * Bound to id ll_account_holder_name, a separate view from llAccountHolderName (id
   * llAccountHolderName); both ids read as the same camel-case name, so this one carries the 1
   * suffix, as do llAccountNo1 and llBranchName1.
   */
  @NonNull
  public final LinearLayout llAccountHolderName1;

  @NonNull
  public final LinearLayout llAccountLayout;

  @NonNull
  public final LinearLayout llAccountNo;

  @NonNull
  public final LinearLayout llAccountNo1;

  @NonNull
  public final LinearLayout llBranchName;

  @NonNull
  public final LinearLayout llBranchName1;

  @NonNull
  public final LinearLayout llIFSCCode;

  /**
   * Bound to id ll_ifsc_code, while llIFSCCode above is bound to id llIFSCCode; the two fields
   * differ only in letter case, so a typo silently picks the other view.
   */
  @NonNull
  public final LinearLayout llIfscCode;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbBank;

  @NonNull
  public final RadioButton rbPaytm;

  @NonNull
  public final RadioButton rbUpi;

  /**
   * This field and the three tv fields after it are EditText, not TextView, so their text can be
   * edited and is read back as an Editable.
   */
  @NonNull
  public final EditText tvAccountHolderName;

  @NonNull
  public final EditText tvAccountNo;

  @NonNull
  public final EditText tvBranchName;

  @NonNull
  public final EditText tvIFSCCode;

  /**
   * Private, so bind is the only way to build an instance, and only after every view below has
   * been found.
   */
  private AccountDetailsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUpdateAccount, @NonNull EditText edtAccountHolder,
      @NonNull EditText edtBranchName, @NonNull EditText edtIfscCode,
      @NonNull EditText edtUserAccountNumber, @NonNull ImageView imgEditAccountDetails,
      @NonNull LinearLayout llAccountDetails, @NonNull LinearLayout llAccountHolderDetails,
      @NonNull LinearLayout llAccountHolderName, @NonNull LinearLayout llAccountHolderName1,
      @NonNull LinearLayout llAccountLayout, @NonNull LinearLayout llAccountNo,
      @NonNull LinearLayout llAccountNo1, @NonNull LinearLayout llBranchName,
      @NonNull LinearLayout llBranchName1, @NonNull LinearLayout llIFSCCode,
      @NonNull LinearLayout llIfscCode, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbBank,
      @NonNull RadioButton rbPaytm, @NonNull RadioButton rbUpi, @NonNull EditText tvAccountHolderName,
      @NonNull EditText tvAccountNo, @NonNull EditText tvBranchName, @NonNull EditText tvIFSCCode) {
    this.rootView = rootView;
    this.btnUpdateAccount = btnUpdateAccount;
    this.edtAccountHolder = edtAccountHolder;
    this.edtBranchName = edtBranchName;
    this.edtIfscCode = edtIfscCode;
    this.edtUserAccountNumber = edtUserAccountNumber;
    this.imgEditAccountDetails = imgEditAccountDetails;
    this.llAccountDetails = llAccountDetails;
    this.llAccountHolderDetails = llAccountHolderDetails;
    this.llAccountHolderName = llAccountHolderName;
    this.llAccountHolderName1 = llAccountHolderName1;
    this.llAccountLayout = llAccountLayout;
    this.llAccountNo = llAccountNo;
    this.llAccountNo1 = llAccountNo1;
    this.llBranchName = llBranchName;
    this.llBranchName1 = llBranchName1;
    this.llIFSCCode = llIFSCCode;
    this.llIfscCode = llIfscCode;
    this.radioGroup = radioGroup;
    this.rbBank = rbBank;
    this.rbPaytm = rbPaytm;
    this.rbUpi = rbUpi;
    this.tvAccountHolderName = tvAccountHolderName;
    this.tvAccountNo = tvAccountNo;
    this.tvBranchName = tvBranchName;
    this.tvIFSCCode = tvIFSCCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent means layout_ attributes on the root cannot be resolved against a
   * container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static AccountDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent, not the
    // inflated root, when it attaches; bind needs the layout's own root. The parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.account_details_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDetailsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check below skips the return and falls through to the throw after the
    // block, so a binding is never built with a null view.
    missingId: {
      // id is set before each lookup, so when a check breaks, id still holds the id of the first
      // view that was not found; later lookups are never attempted.
      id = R.id.btnUpdateAccount;
      Button btnUpdateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateAccount == null) {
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

      id = R.id.imgEditAccountDetails;
      ImageView imgEditAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgEditAccountDetails == null) {
        break missingId;
      }

      id = R.id.llAccountDetails;
      LinearLayout llAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (llAccountDetails == null) {
        break missingId;
      }

      id = R.id.llAccountHolderDetails;
      LinearLayout llAccountHolderDetails = ViewBindings.findChildViewById(rootView, id);
      if (llAccountHolderDetails == null) {
        break missingId;
      }

      id = R.id.llAccountHolderName;
      LinearLayout llAccountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (llAccountHolderName == null) {
        break missingId;
      }

      id = R.id.ll_account_holder_name;
      LinearLayout llAccountHolderName1 = ViewBindings.findChildViewById(rootView, id);
      if (llAccountHolderName1 == null) {
        break missingId;
      }

      id = R.id.llAccountLayout;
      LinearLayout llAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAccountLayout == null) {
        break missingId;
      }

      id = R.id.llAccountNo;
      LinearLayout llAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (llAccountNo == null) {
        break missingId;
      }

      id = R.id.ll_account_no;
      LinearLayout llAccountNo1 = ViewBindings.findChildViewById(rootView, id);
      if (llAccountNo1 == null) {
        break missingId;
      }

      id = R.id.llBranchName;
      LinearLayout llBranchName = ViewBindings.findChildViewById(rootView, id);
      if (llBranchName == null) {
        break missingId;
      }

      id = R.id.ll_branch_name;
      LinearLayout llBranchName1 = ViewBindings.findChildViewById(rootView, id);
      if (llBranchName1 == null) {
        break missingId;
      }

      id = R.id.llIFSCCode;
      LinearLayout llIFSCCode = ViewBindings.findChildViewById(rootView, id);
      if (llIFSCCode == null) {
        break missingId;
      }

      id = R.id.ll_ifsc_code;
      LinearLayout llIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (llIfscCode == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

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

      id = R.id.tvAccountHolderName;
      EditText tvAccountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountHolderName == null) {
        break missingId;
      }

      id = R.id.tvAccountNo;
      EditText tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      EditText tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvIFSCCode;
      EditText tvIFSCCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIFSCCode == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; if the root passed to bind
      // is another type, this throws ClassCastException even though all children were found.
      return new AccountDetailsLayoutBinding((RelativeLayout) rootView, btnUpdateAccount,
          edtAccountHolder, edtBranchName, edtIfscCode, edtUserAccountNumber, imgEditAccountDetails,
          llAccountDetails, llAccountHolderDetails, llAccountHolderName, llAccountHolderName1,
          llAccountLayout, llAccountNo, llAccountNo1, llBranchName, llBranchName1, llIFSCCode,
          llIfscCode, radioGroup, rbBank, rbPaytm, rbUpi, tvAccountHolderName, tvAccountNo,
          tvBranchName, tvIFSCCode);
    }
    // getResourceName turns the int id back into its package:type/entry form, for example an
    // id/rbUpi entry, so the message names the view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
