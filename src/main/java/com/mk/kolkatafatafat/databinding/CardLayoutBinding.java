/*
 * Gathers the views of the card_layout layout, whose root is a LinearLayout. bind looks up two
 * child views and exposes the root itself a second time as llHeader. A missing child stops binding
 * with a NullPointerException naming that child's resource.
 */
package com.mk.kolkatafatafat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.kolkatafatafat.R;

public final class CardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBidImage;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvNewsfeed;

  private CardLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBidImage,
      @NonNull LinearLayout llHeader, @NonNull TextView tvNewsfeed) {
    this.rootView = rootView;
    this.imgBidImage = imgBidImage;
    this.llHeader = llHeader;
    this.tvNewsfeed = tvNewsfeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params. Attaching happens on the next line and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_bid_image;
      ImageView imgBidImage = ViewBindings.findChildViewById(rootView, id);
      if (imgBidImage == null) {
        break missingId;
      }

      // llHeader is the root view itself, so there is no lookup and id is left unchanged. If
      // tv_newsfeed is then missing, id is R.id.tv_newsfeed at the break, and the error names it.
      LinearLayout llHeader = (LinearLayout) rootView;

      id = R.id.tv_newsfeed;
      TextView tvNewsfeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsfeed == null) {
        break missingId;
      }

      // llHeader and rootView refer to the same LinearLayout, so layout changes made through
      // either field affect both.
      return new CardLayoutBinding((LinearLayout) rootView, imgBidImage, llHeader, tvNewsfeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
