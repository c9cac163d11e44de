/*
 * Holds typed references to the RelativeLayout root of the activity_forgot_password_second_step
 * layout and to five views found under it: one Button, three EditTexts and one ImageView. Both
 * inflate methods end in bind, and bind can also be given an already inflated view. bind resolves
 * every child before the private constructor runs, so an instance exists only when all five views
 * were found, and each public field is then non-null.
 */
package com.mk.kolkatafatafat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.kolkatafatafat.R;

public final class ActivityForgotPasswordSecondStepBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is cast from the view given to bind, so that view must be a
   * RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnVarifyNow;

  @NonNull
  public final EditText edtOTPRePass;

  @NonNull
  public final EditText edtUpdatePassword;

  @NonNull
  public final EditText edtUpdateRePassword;

  @NonNull
  public final ImageView loginTypeTxt;

  private ActivityForgotPasswordSecondStepBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnVarifyNow, @NonNull EditText edtOTPRePass,
      @NonNull EditText edtUpdatePassword, @NonNull EditText edtUpdateRePassword,
      @NonNull ImageView loginTypeTxt) {
    this.rootView = rootView;
    this.btnVarifyNow = btnVarifyNow;
    this.edtOTPRePass = edtOTPRePass;
    this.edtUpdatePassword = edtUpdatePassword;
    this.edtUpdateRePassword = edtUpdateRePassword;
    this.loginTypeTxt = loginTypeTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordSecondStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout parameters for the root;
    // attaching is always left false here and done by hand below, so a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_forgot_password_second_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordSecondStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the view that was not
    // found; lookups run in field order and stop at the first gap. For example, if btnVarifyNow is
    // found but edtOTPRePass is not, the exception names edtOTPRePass and the last three views are
    // never searched.
    missingId: {
      id = R.id.btnVarifyNow;
      Button btnVarifyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnVarifyNow == null) {
        break missingId;
      }

      id = R.id.edtOTPRePass;
      EditText edtOTPRePass = ViewBindings.findChildViewById(rootView, id);
      if (edtOTPRePass == null) {
        break missingId;
      }

      id = R.id.edtUpdatePassword;
      EditText edtUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (edtUpdatePassword == null) {
        break missingId;
      }

      id = R.id.edtUpdateRePassword;
      EditText edtUpdateRePassword = ViewBindings.findChildViewById(rootView, id);
      if (edtUpdateRePassword == null) {
        break missingId;
      }

      id = R.id.login_type_txt;
      ImageView loginTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeTxt == null) {
        break missingId;
      }

      return new ActivityForgotPasswordSecondStepBinding((RelativeLayout) rootView, btnVarifyNow,
          edtOTPRePass, edtUpdatePassword, edtUpdateRePassword, loginTypeTxt);
    }
    // Turns the numeric ID left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
