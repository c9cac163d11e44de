/*
 * Binds the activity_joining layout, with a RelativeLayout root, to a LinearLayout, four
 * ImageViews and one TextView. Both inflate methods hand the inflated view to bind, which looks
 * each child up in turn and throws on the first one absent. An instance is therefore built only
 * with every field non-null, and getRoot returns the same root view that was bound.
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

public final class ActivityJoiningBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a root that is not a RelativeLayout makes bind throw
   * ClassCastException before the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final ImageView imgBlackpan;

  @NonNull
  public final ImageView imgRedpan;

  @NonNull
  public final ImageView imgSeven;

  @NonNull
  public final ImageView loginTypeTxt;

  @NonNull
  public final TextView tvNewsfeed;

  private ActivityJoiningBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emailLoginForm, @NonNull ImageView imgBlackpan,
      @NonNull ImageView imgRedpan, @NonNull ImageView imgSeven, @NonNull ImageView loginTypeTxt,
      @NonNull TextView tvNewsfeed) {
    this.rootView = rootView;
    this.emailLoginForm = emailLoginForm;
    this.imgBlackpan = imgBlackpan;
    this.imgRedpan = imgRedpan;
    this.imgSeven = imgSeven;
    this.loginTypeTxt = loginTypeTxt;
    this.tvNewsfeed = tvNewsfeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoiningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoiningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for the root's layout parameters; attaching is left false and done
    // by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_joining, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoiningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before searching, so breaking out leaves id on the missing view;
    // lookups stop at the first gap, so later views are never checked. For example, a layout
    // without img_redpan passes email_login_form and img_blackpan and then reports img_redpan.
    missingId: {
      id = R.id.email_login_form;
      LinearLayout emailLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.img_blackpan;
      ImageView imgBlackpan = ViewBindings.findChildViewById(rootView, id);
      if (imgBlackpan == null) {
        break missingId;
      }

      id = R.id.img_redpan;
      ImageView imgRedpan = ViewBindings.findChildViewById(rootView, id);
      if (imgRedpan == null) {
        break missingId;
      }

      id = R.id.img_seven;
      ImageView imgSeven = ViewBindings.findChildViewById(rootView, id);
      if (imgSeven == null) {
        break missingId;
      }

      id = R.id.login_type_txt;
      ImageView loginTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeTxt == null) {
        break missingId;
      }

      // Last lookup; a view of another class under this ID throws ClassCastException on assignment
      // rather than breaking out.
      id = R.id.tv_newsfeed;
      TextView tvNewsfeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsfeed == null) {
        break missingId;
      }

      return new ActivityJoiningBinding((RelativeLayout) rootView, emailLoginForm, imgBlackpan,
          imgRedpan, imgSeven, loginTypeTxt, tvNewsfeed);
    }
    // Maps the leftover numeric ID to its resource name so the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
