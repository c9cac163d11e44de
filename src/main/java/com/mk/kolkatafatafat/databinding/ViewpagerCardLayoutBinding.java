/*
 * Binds the viewpager_card_layout layout. inflate creates the views, adds them to a parent only
 * when asked, and hands the root to bind, which builds the binding. The image and the newsfeed
 * text are found by id under the root, while llHeader is the root LinearLayout itself, so llHeader
 * and getRoot return the same view. A missing image or text makes bind throw a
 * NullPointerException naming that id.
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

public final class ViewpagerCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBidImage;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvNewsfeed;

  private ViewpagerCardLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBidImage,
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
  public static ViewpagerCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation; attaching happens in the addView
    // step below.
    View root = inflater.inflate(R.layout.viewpager_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerCardLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message below.
    int id;
    // The labeled block gives both lookups one error exit.
    missingId: {
      id = R.id.img_bid_image;
      ImageView imgBidImage = ViewBindings.findChildViewById(rootView, id);
      if (imgBidImage == null) {
        break missingId;
      }

      // llHeader is the root itself, so it is cast instead of looked up and cannot be missing; id
      // is not changed for it, so a later error still names a looked-up view.
      LinearLayout llHeader = (LinearLayout) rootView;

      id = R.id.tv_newsfeed;
      TextView tvNewsfeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsfeed == null) {
        break missingId;
      }

      // The root and llHeader arguments are the same view; the cast needs a LinearLayout root.
      return new ViewpagerCardLayoutBinding((LinearLayout) rootView, imgBidImage, llHeader,
          tvNewsfeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
