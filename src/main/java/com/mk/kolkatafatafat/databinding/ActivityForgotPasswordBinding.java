/*
 * Gives the activity_forgot_password layout's six named child views typed final fields under a
 * FrameLayout root, among them a phone-number EditText, a Button and a back-to-login TextView.
 * inflate inflates the layout and hands the root to bind. bind looks up each ID in a fixed order
 * and either builds the binding or throws a NullPointerException naming the first ID it could not
 * find.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.kolkatafatafat.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as Button, so the assignment in bind throws a ClassCastException if the view under
   * btnLogin is some other widget type.
   */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText edtForgotPassPhoneNumber;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final LinearLayout llPhnNo;

  @NonNull
  public final ImageView loginTypeTxt;

  @NonNull
  public final TextView tvBackToLogin;

  /**
   * Only bind calls this, after all six lookups succeeded.
   */
  private ActivityForgotPasswordBinding(@NonNull FrameLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText edtForgotPassPhoneNumber, @NonNull LinearLayout emailLoginForm,
      @NonNull LinearLayout llPhnNo, @NonNull ImageView loginTypeTxt,
      @NonNull TextView tvBackToLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.edtForgotPassPhoneNumber = edtForgotPassPhoneNumber;
    this.emailLoginForm = emailLoginForm;
    this.llPhnNo = llPhnNo;
    this.loginTypeTxt = loginTypeTxt;
    this.tvBackToLogin = tvBackToLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true the root is added below, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A miss at any step jumps to the throw with id set to that step's ID. For example, a missing
    // llPhnNo means login_type_txt and tvBackToLogin are never looked up.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edtForgotPassPhoneNumber;
      EditText edtForgotPassPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtForgotPassPhoneNumber == null) {
        break missingId;
      }

      id = R.id.email_login_form;
      LinearLayout emailLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.llPhnNo;
      LinearLayout llPhnNo = ViewBindings.findChildViewById(rootView, id);
      if (llPhnNo == null) {
        break missingId;
      }

      id = R.id.login_type_txt;
      ImageView loginTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeTxt == null) {
        break missingId;
      }

      id = R.id.tvBackToLogin;
      TextView tvBackToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToLogin == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child has been found.
      return new ActivityForgotPasswordBinding((FrameLayout) rootView, btnLogin,
          edtForgotPassPhoneNumber, emailLoginForm, llPhnNo, loginTypeTxt, tvBackToLogin);
    }
    // Uses the resource name rather than the raw int, so the message reads like
    // com.mk.kolkatafatafat:id/llPhnNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
