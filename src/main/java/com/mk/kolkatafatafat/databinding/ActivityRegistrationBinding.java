/*
 * Gives typed access to the views of the activity_registration layout: a submit button, six text
 * fields covering phone, referral code, first and last name and two password entries, an image, a
 * container and a link back to login. The inflate overloads inflate the layout and then call bind.
 * bind resolves all ten ids in a fixed order and throws at the first missing one, so the public
 * final fields are never null. getRoot returns the RelativeLayout to display.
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

public final class ActivityRegistrationBinding implements ViewBinding {
  /**
   * Top view of the layout. It is returned through getRoot as a RelativeLayout rather than a plain
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * These names match fields in the login binding, but bind resolves them against the registration
   * layout only.
   */
  @NonNull
  public final EditText edtLoginPhoneNumber;

  @NonNull
  public final EditText edtReferalCode;

  @NonNull
  public final EditText edtRegFirstName;

  @NonNull
  public final EditText edtRegLastName;

  @NonNull
  public final EditText edtRegistrationPassword;

  @NonNull
  public final EditText edtRegistrationRePassword;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final ImageView loginTypeTxt;

  @NonNull
  public final TextView tvLogInHere;

  /**
   * Private, so bind is the only caller, and it passes only views it has already found. The
   * constructor stores them unchanged.
   */
  private ActivityRegistrationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText edtLoginPhoneNumber, @NonNull EditText edtReferalCode,
      @NonNull EditText edtRegFirstName, @NonNull EditText edtRegLastName,
      @NonNull EditText edtRegistrationPassword, @NonNull EditText edtRegistrationRePassword,
      @NonNull LinearLayout emailLoginForm, @NonNull ImageView loginTypeTxt,
      @NonNull TextView tvLogInHere) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtLoginPhoneNumber = edtLoginPhoneNumber;
    this.edtReferalCode = edtReferalCode;
    this.edtRegFirstName = edtRegFirstName;
    this.edtRegLastName = edtRegLastName;
    this.edtRegistrationPassword = edtRegistrationPassword;
    this.edtRegistrationRePassword = edtRegistrationRePassword;
    this.emailLoginForm = emailLoginForm;
    this.loginTypeTxt = loginTypeTxt;
    this.tvLogInHere = tvLogInHere;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: for callers that place getRoot() themselves, such as an activity's
   * content view.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's root instead of parent. parent,
    // when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    // parent must be non-null if attachToParent is true, since addView is called on it with no
    // null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every lookup must succeed for a binding to be returned; the checks run top to bottom, so the
    // first absent id in this order decides the error.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtLoginPhoneNumber;
      EditText edtLoginPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtLoginPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edtReferalCode;
      EditText edtReferalCode = ViewBindings.findChildViewById(rootView, id);
      if (edtReferalCode == null) {
        break missingId;
      }

      id = R.id.edtRegFirstName;
      EditText edtRegFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtRegFirstName == null) {
        break missingId;
      }

      id = R.id.edtRegLastName;
      EditText edtRegLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtRegLastName == null) {
        break missingId;
      }

      id = R.id.edtRegistrationPassword;
      EditText edtRegistrationPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtRegistrationPassword == null) {
        break missingId;
      }

      id = R.id.edtRegistrationRePassword;
      EditText edtRegistrationRePassword = ViewBindings.findChildViewById(rootView, id);
      if (edtRegistrationRePassword == null) {
        break missingId;
      }

      id = R.id.email_login_form;
      LinearLayout emailLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.login_type_txt;
      ImageView loginTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeTxt == null) {
        break missingId;
      }

      id = R.id.tvLogInHere;
      TextView tvLogInHere = ViewBindings.findChildViewById(rootView, id);
      if (tvLogInHere == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires rootView to be a
      // RelativeLayout.
      return new ActivityRegistrationBinding((RelativeLayout) rootView, btnSubmit,
          edtLoginPhoneNumber, edtReferalCode, edtRegFirstName, edtRegLastName,
          edtRegistrationPassword, edtRegistrationRePassword, emailLoginForm, loginTypeTxt,
          tvLogInHere);
    }
    // Runs only after a break, so id names the failed lookup. Example: if edtRegLastName is
    // absent, the message ends with the resource name of R.id.edtRegLastName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
