/*
 * Gathers the views of the activity_win layout into one object, so callers reach them through
 * typed final fields instead of separate lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind finds six required views under a RelativeLayout root and stops at the
 * first one it cannot find. bind can also be called on a tree that was inflated elsewhere. The
 * private constructor sets every field once, so the binding stays tied to that one tree.
 */
package com.mk.kolkatafatafat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.kolkatafatafat.R;

public final class ActivityWinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView loginTypeTxt;

  @NonNull
  public final RelativeLayout rvHeaderMenu;

  @NonNull
  public final TextView tvMsg;

  private ActivityWinBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emailLoginForm, @NonNull ImageView imgStatus, @NonNull ImageView ivLogout,
      @NonNull ImageView loginTypeTxt, @NonNull RelativeLayout rvHeaderMenu,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.emailLoginForm = emailLoginForm;
    this.imgStatus = imgStatus;
    this.ivLogout = ivLogout;
    this.loginTypeTxt = loginTypeTxt;
    this.rvHeaderMenu = rvHeaderMenu;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params sized for it, but attaching waits for
    // the next step. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if both img_status and tv_msg are absent, the error names
    // img_status because it is checked earlier.
    missingId: {
      id = R.id.email_login_form;
      LinearLayout emailLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.ivLogout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.login_type_txt;
      ImageView loginTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeTxt == null) {
        break missingId;
      }

      id = R.id.rvHeaderMenu;
      RelativeLayout rvHeaderMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvHeaderMenu == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityWinBinding((RelativeLayout) rootView, emailLoginForm, imgStatus, ivLogout,
          loginTypeTxt, rvHeaderMenu, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
