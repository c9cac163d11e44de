/*
 * Gathers the four TextViews of the bid_item_layout layout under a LinearLayout root. The inflate
 * overloads build the tree and call bind. bind requires all four views, and on the first missing
 * one it throws a NullPointerException naming that view's resource.
 */
package com.mk.kolkatafatafat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.kolkatafatafat.R;

public final class BidItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBidAmount;

  @NonNull
  public final TextView tvBidNo;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvSerialNo;

  private BidItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBidAmount,
      @NonNull TextView tvBidNo, @NonNull TextView tvRemove, @NonNull TextView tvSerialNo) {
    this.rootView = rootView;
    this.tvBidAmount = tvBidAmount;
    this.tvBidNo = tvBidNo;
    this.tvRemove = tvRemove;
    this.tvSerialNo = tvSerialNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching happens next when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.bid_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and id is set before each one, so the reported view is the
    // first missing one in that order. For example, if tvRemove and tvSerialNo are both absent,
    // the error names tvRemove.
    missingId: {
      id = R.id.tvBidAmount;
      TextView tvBidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBidAmount == null) {
        break missingId;
      }

      id = R.id.tvBidNo;
      TextView tvBidNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBidNo == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvSerialNo;
      TextView tvSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BidItemLayoutBinding((LinearLayout) rootView, tvBidAmount, tvBidNo, tvRemove,
          tvSerialNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
