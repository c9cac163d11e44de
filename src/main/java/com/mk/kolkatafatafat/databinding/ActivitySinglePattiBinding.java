/*
 * Holds typed references to the views of the activity_single_patti layout, so callers can reach
 * them without looking up ids themselves. Both inflate overloads build the view tree and pass it
 * to bind. bind can also take a tree inflated elsewhere. It looks up each required child by id in
 * a fixed order and fills the private constructor, so a returned binding has every field set. The
 * bottomLay entry is kept as a nested CommonBottomLayoutBinding rather than a plain view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.kolkatafatafat.R;

public final class ActivitySinglePattiBinding implements ViewBinding {
  /**
   * The top of the tree the other fields live in, exposed through getRoot. It has to be a
   * FrameLayout because bind casts the given root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Made by CommonBottomLayoutBinding.bind from the view with id bottomLay, so the views inside it
   * are reached through this nested binding.
   */
  @NonNull
  public final CommonBottomLayoutBinding bottomLay;

  @NonNull
  public final EditText edtBidAmount;

  @NonNull
  public final EditText edtBidValue;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final LinearLayout llBidHeader;

  @NonNull
  public final LinearLayout llDigitLay;

  @NonNull
  public final RecyclerView rvBitList;

  @NonNull
  public final RelativeLayout rvHeaderMenu;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvBidAmnt;

  @NonNull
  public final TextView tvBidNo;

  @NonNull
  public final TextView tvBidNow;

  @NonNull
  public final TextView tvSlNo;

  @NonNull
  public final TextView tvTypeBid;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what makes
   * the NonNull markings on the fields hold.
   */
  private ActivitySinglePattiBinding(@NonNull FrameLayout rootView,
      @NonNull CommonBottomLayoutBinding bottomLay, @NonNull EditText edtBidAmount,
      @NonNull EditText edtBidValue, @NonNull ImageView ivLogout,
      @NonNull LinearLayout llBidHeader, @NonNull LinearLayout llDigitLay,
      @NonNull RecyclerView rvBitList, @NonNull RelativeLayout rvHeaderMenu,
      @NonNull TextView tvAccountBalance, @NonNull TextView tvBidAmnt, @NonNull TextView tvBidNo,
      @NonNull TextView tvBidNow, @NonNull TextView tvSlNo, @NonNull TextView tvTypeBid) {
    this.rootView = rootView;
    this.bottomLay = bottomLay;
    this.edtBidAmount = edtBidAmount;
    this.edtBidValue = edtBidValue;
    this.ivLogout = ivLogout;
    this.llBidHeader = llBidHeader;
    this.llDigitLay = llDigitLay;
    this.rvBitList = rvBitList;
    this.rvHeaderMenu = rvHeaderMenu;
    this.tvAccountBalance = tvAccountBalance;
    this.tvBidAmnt = tvBidAmnt;
    this.tvBidNo = tvBidNo;
    this.tvBidNow = tvBidNow;
    this.tvSlNo = tvSlNo;
    this.tvTypeBid = tvTypeBid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySinglePattiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout parameters have nothing to resolve against, and
    // the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySinglePattiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout parameters; attachToRoot is false and
    // attaching is done by the explicit addView instead. A true attachToParent needs a non-null
    // parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_single_patti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySinglePattiBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks out to the exception code below it, and success
    // returns from inside. Code past the block therefore runs only when a view is missing.
    missingId: {
      id = R.id.bottomLay;
      View bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }
      // Wrapped right after its lookup, before any later id is checked.
      CommonBottomLayoutBinding bottomLayBinding = CommonBottomLayoutBinding.bind(bottomLay);

      id = R.id.edtBidAmount;
      EditText edtBidAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtBidAmount == null) {
        break missingId;
      }

      id = R.id.edtBidValue;
      EditText edtBidValue = ViewBindings.findChildViewById(rootView, id);
      if (edtBidValue == null) {
        break missingId;
      }

      id = R.id.ivLogout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.llBidHeader;
      LinearLayout llBidHeader = ViewBindings.findChildViewById(rootView, id);
      if (llBidHeader == null) {
        break missingId;
      }

      // Snake-case ids such as ll_digit_lay map to camel-case fields such as llDigitLay.
      id = R.id.ll_digit_lay;
      LinearLayout llDigitLay = ViewBindings.findChildViewById(rootView, id);
      if (llDigitLay == null) {
        break missingId;
      }

      id = R.id.rvBitList;
      RecyclerView rvBitList = ViewBindings.findChildViewById(rootView, id);
      if (rvBitList == null) {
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

      id = R.id.tv_bid_amnt;
      TextView tvBidAmnt = ViewBindings.findChildViewById(rootView, id);
      if (tvBidAmnt == null) {
        break missingId;
      }

      id = R.id.tv_bid_no;
      TextView tvBidNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBidNo == null) {
        break missingId;
      }

      id = R.id.tvBidNow;
      TextView tvBidNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBidNow == null) {
        break missingId;
      }

      id = R.id.tv_sl_no;
      TextView tvSlNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSlNo == null) {
        break missingId;
      }

      id = R.id.tv_type_bid;
      TextView tvTypeBid = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeBid == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException here even
      // though every child was found.
      return new ActivitySinglePattiBinding((FrameLayout) rootView, bottomLayBinding, edtBidAmount,
          edtBidValue, ivLogout, llBidHeader, llDigitLay, rvBitList, rvHeaderMenu,
          tvAccountBalance, tvBidAmnt, tvBidNo, tvBidNow, tvSlNo, tvTypeBid);
    }
    // Reached only through a break, with id holding the first id not found. For example, if
    // tv_bid_no is absent, the message ends with a name of the form package:id/tv_bid_no, and the
    // lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
