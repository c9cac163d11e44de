/*
 * Holds typed references to the views of the activity_verify_otp layout, whose root is a
 * RelativeLayout rather than a FrameLayout. The inflate overloads create the tree and pass it to
 * bind. bind finds each of the five required children by id, in declaration order. It either
 * builds a fully populated instance or throws, naming the first id it could not find.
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

public final class ActivityVerifyOtpBinding implements ViewBinding {
  /**
   * The root bind received, returned unchanged by getRoot. bind casts it to RelativeLayout, so the
   * layout must keep that root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnVarifyNow;

  @NonNull
  public final EditText edtOTP;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final ImageView loginTypeTxt;

  @NonNull
  public final TextView tvRegisterHere;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityVerifyOtpBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnVarifyNow, @NonNull EditText edtOTP, @NonNull LinearLayout emailLoginForm,
      @NonNull ImageView loginTypeTxt, @NonNull TextView tvRegisterHere) {
    this.rootView = rootView;
    this.btnVarifyNow = btnVarifyNow;
    this.edtOTP = edtOTP;
    this.emailLoginForm = emailLoginForm;
    this.loginTypeTxt = loginTypeTxt;
    this.tvRegisterHere = tvRegisterHere;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout parameters. The addView below
    // attaches the root when requested and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.activity_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyOtpBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Any break leaves this block for the throw that follows. The success path returns from
    // inside, so the throw is reached only on a missing view.
    missingId: {
      id = R.id.btnVarifyNow;
      Button btnVarifyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnVarifyNow == null) {
        break missingId;
      }

      id = R.id.edtOTP;
      EditText edtOTP = ViewBindings.findChildViewById(rootView, id);
      if (edtOTP == null) {
        break missingId;
      }

      // Snake-case ids such as email_login_form map to camel-case fields such as emailLoginForm.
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

      id = R.id.tvRegisterHere;
      TextView tvRegisterHere = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterHere == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, even when
      // every child was found.
      return new ActivityVerifyOtpBinding((RelativeLayout) rootView, btnVarifyNow, edtOTP,
          emailLoginForm, loginTypeTxt, tvRegisterHere);
    }
    // id holds the first lookup that failed. A missing edtOTP, for example, gives a name of the
    // form package:id/edtOTP in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
