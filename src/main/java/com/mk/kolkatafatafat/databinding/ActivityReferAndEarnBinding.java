/*
 * Gives typed access to the four views of the activity_refer_and_earn layout: a back image, a
 * header container and two text views for the referral code and the share action. The inflate
 * overloads inflate the layout and then call bind. bind resolves each id in order, throws at the
 * first one that is absent, and otherwise builds a binding whose root is a FrameLayout.
 */
package com.mk.kolkatafatafat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.kolkatafatafat.R;

public final class ActivityReferAndEarnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so every instance comes from bind with views already found. The constructor only
   * stores them.
   */
  private ActivityReferAndEarnBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBack,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvReferralCode,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.rlHeader = rlHeader;
    this.tvReferralCode = tvReferralCode;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferAndEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferAndEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off here so the call returns the layout's own root, which bind needs.
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_refer_and_earn, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferAndEarnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvReferralCode;
      TextView tvReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast requires the bound view to be the layout's FrameLayout root.
      return new ActivityReferAndEarnBinding((FrameLayout) rootView, imgBack, rlHeader,
          tvReferralCode, tvShare);
    }
    // id holds the first id whose lookup returned null. Example: with imgBack present and
    // rl_header absent, the message names rl_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
