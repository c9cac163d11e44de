/*
 * Binds the common_bottom_layout tree, a RelativeLayout holding five ImageViews, and exposes them
 * as final fields. inflate creates the tree from the layout resource, adds it to a parent when
 * asked, then passes it to bind. bind looks up the five images in order and either constructs the
 * binding or throws naming the first ID not found. An instance holds references to these views for
 * as long as it lives.
 */
package com.mk.kolkatafatafat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.kolkatafatafat.R;

/**
 * A view binding for the {@code common_bottom_layout.xml} layout file.
 */
public final class CommonBottomLayoutBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; the five image fields are descendants of this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView imgTransactionHistory;

  @NonNull
  public final ImageView imgWithdraw;

  @NonNull
  public final ImageView imgYourEarning;

  private CommonBottomLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgHome,
      @NonNull ImageView imgProfile, @NonNull ImageView imgTransactionHistory,
      @NonNull ImageView imgWithdraw, @NonNull ImageView imgYourEarning) {
    this.rootView = rootView;
    this.imgHome = imgHome;
    this.imgProfile = imgProfile;
    this.imgTransactionHistory = imgTransactionHistory;
    this.imgWithdraw = imgWithdraw;
    this.imgYourEarning = imgYourEarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree with no parent, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the layout's own root, which bind then
    // casts to RelativeLayout.
    View root = inflater.inflate(R.layout.common_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBottomLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Order matters only for the error message: with both img_home and img_profile absent, only
      // img_home is reported.
      id = R.id.img_home;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.img_transaction_history;
      ImageView imgTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgTransactionHistory == null) {
        break missingId;
      }

      id = R.id.img_withdraw;
      ImageView imgWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (imgWithdraw == null) {
        break missingId;
      }

      id = R.id.img_your_earning;
      ImageView imgYourEarning = ViewBindings.findChildViewById(rootView, id);
      if (imgYourEarning == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a RelativeLayout still
      // throws ClassCastException here.
      return new CommonBottomLayoutBinding((RelativeLayout) rootView, imgHome, imgProfile,
          imgTransactionHistory, imgWithdraw, imgYourEarning);
    }
    // id still holds the failing lookup's ID, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
