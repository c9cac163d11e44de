/*
 * Holds typed references to the views of the activity_bid screen: a FrameLayout root, a bid amount
 * input, three image views, a logout icon, a header layout and an account balance text. inflate
 * inflates the layout, optionally adds it to a parent and passes the root to bind, which finds all
 * 10 child views by id before calling the private constructor. All public fields are therefore
 * non-null and never reassigned. A missing id makes bind throw rather than return a partial
 * binding.
 */
package com.mk.kolkatafatafat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.kolkatafatafat.R;

public final class ActivityBidBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot; it is not looked up by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edtBidAmount;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final ImageView imgBlackpan;

  @NonNull
  public final ImageView imgRedpan;

  @NonNull
  public final ImageView imgSeven;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final LinearLayout llAmount;

  /**
   * Despite the Txt suffix, this view is an ImageView, and rvHeaderMenu below is a RelativeLayout.
   */
  @NonNull
  public final ImageView loginTypeTxt;

  @NonNull
  public final RelativeLayout rvHeaderMenu;

  @NonNull
  public final TextView tvAccountBalance;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private ActivityBidBinding(@NonNull FrameLayout rootView, @NonNull EditText edtBidAmount,
      @NonNull LinearLayout emailLoginForm, @NonNull ImageView imgBlackpan,
      @NonNull ImageView imgRedpan, @NonNull ImageView imgSeven, @NonNull ImageView ivLogout,
      @NonNull LinearLayout llAmount, @NonNull ImageView loginTypeTxt,
      @NonNull RelativeLayout rvHeaderMenu, @NonNull TextView tvAccountBalance) {
    this.rootView = rootView;
    this.edtBidAmount = edtBidAmount;
    this.emailLoginForm = emailLoginForm;
    this.imgBlackpan = imgBlackpan;
    this.imgRedpan = imgRedpan;
    this.imgSeven = imgSeven;
    this.ivLogout = ivLogout;
    this.llAmount = llAmount;
    this.loginTypeTxt = loginTypeTxt;
    this.rvHeaderMenu = rvHeaderMenu;
    this.tvAccountBalance = tvAccountBalance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the root are not resolved against a container.
   */
  @NonNull
  public static ActivityBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned; parent only
    // supplies layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, and a break jumps past the return to the throw, carrying
    // the id of the first missing view.
    missingId: {
      id = R.id.edtBidAmount;
      EditText edtBidAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtBidAmount == null) {
        break missingId;
      }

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

      id = R.id.ivLogout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.llAmount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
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

      id = R.id.tvAccountBalance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; any other root type raises
      // ClassCastException here.
      return new ActivityBidBinding((FrameLayout) rootView, edtBidAmount, emailLoginForm,
          imgBlackpan, imgRedpan, imgSeven, ivLogout, llAmount, loginTypeTxt, rvHeaderMenu,
          tvAccountBalance);
    }
    // Converts the failing int id to its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
