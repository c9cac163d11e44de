/*
 * Gives typed access to the views of the activity_login layout: the login button, the phone and
 * password fields, the show-password icon, three text links and the layout containers around them.
 * Both inflate overloads inflate that layout and then call bind. bind looks up every required id
 * in a fixed order and throws at the first one it cannot find, so a returned binding never holds a
 * null field. Callers display getRoot(), a RelativeLayout, and reach each child through the public
 * final fields, which never change after construction.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Top view of the layout. It is private and exposed only through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText edtLoginPassword;

  @NonNull
  public final EditText edtLoginPhoneNumber;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final ImageView ivLoginShowPassword;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPhnNo;

  @NonNull
  public final ImageView loginTypeTxt;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvHowToPlay;

  @NonNull
  public final TextView tvRegisterHere;

  /**
   * Private, so bind is the only source of instances, and bind passes only views it has already
   * found. The constructor stores the references without checking them again.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText edtLoginPassword, @NonNull EditText edtLoginPhoneNumber,
      @NonNull LinearLayout emailLoginForm, @NonNull ImageView ivLoginShowPassword,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llPhnNo,
      @NonNull ImageView loginTypeTxt, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvHowToPlay, @NonNull TextView tvRegisterHere) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.edtLoginPassword = edtLoginPassword;
    this.edtLoginPhoneNumber = edtLoginPhoneNumber;
    this.emailLoginForm = emailLoginForm;
    this.ivLoginShowPassword = ivLoginShowPassword;
    this.llPassword = llPassword;
    this.llPhnNo = llPhnNo;
    this.loginTypeTxt = loginTypeTxt;
    this.tvForgotPassword = tvForgotPassword;
    this.tvHowToPlay = tvHowToPlay;
    this.tvRegisterHere = tvRegisterHere;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, for callers such as an activity that place getRoot()
   * themselves.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that container. attachToRoot
    // stays false because attaching there would make inflate return parent instead of the layout's
    // own root, which bind needs; attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if btnLogin and edtLoginPassword are found but edtLoginPhoneNumber is not, id still
    // holds R.id.edtLoginPhoneNumber at the break, and that id is the one reported.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edtLoginPassword;
      EditText edtLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtLoginPassword == null) {
        break missingId;
      }

      id = R.id.edtLoginPhoneNumber;
      EditText edtLoginPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtLoginPhoneNumber == null) {
        break missingId;
      }

      id = R.id.email_login_form;
      LinearLayout emailLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.ivLoginShowPassword;
      ImageView ivLoginShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginShowPassword == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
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

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvHowToPlay;
      TextView tvHowToPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToPlay == null) {
        break missingId;
      }

      id = R.id.tvRegisterHere;
      TextView tvRegisterHere = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterHere == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast needs rootView itself to be a
      // RelativeLayout; any other root type throws ClassCastException here rather than the
      // missing-view error.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, edtLoginPassword,
          edtLoginPhoneNumber, emailLoginForm, ivLoginShowPassword, llPassword, llPhnNo,
          loginTypeTxt, tvForgotPassword, tvHowToPlay, tvRegisterHere);
    }
    // Runs only after a break, so id names the first failed lookup. getResourceName turns it into
    // a readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
