/*
 * Holds typed references to the views of the activity_tin_patti layout. The inflate overloads
 * create the tree and pass it to bind, which looks up each required child by id, in declaration
 * order, before building an instance. The first missing child ends the lookups with an exception
 * naming that id, so a returned binding never has an empty field. The bottomLay child is wrapped
 * in its own CommonBottomLayoutBinding.
 */
package com.mk.kolkatafatafat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

public final class ActivityTinPattiBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot. bind only accepts a FrameLayout here, because it
   * casts the root.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding built from the view with id bottomLay, rather than the plain view.
   */
  @NonNull
  public final CommonBottomLayoutBinding bottomLay;

  @NonNull
  public final EditText edtBidAmount;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final LinearLayout llBidHeader;

  @NonNull
  public final RecyclerView rvBitList;

  @NonNull
  public final RelativeLayout rvHeaderMenu;

  @NonNull
  public final TextView tvAccountBalance;

  /**
   * The generic lookup result is cast on assignment, so the view found for tvAutoBidValue must be
   * an AutoCompleteTextView or bind fails with ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView tvAutoBidValue;

  @NonNull
  public final TextView tvBidNow;

  /**
   * Reached only from bind once all ten references are known to be non-null.
   */
  private ActivityTinPattiBinding(@NonNull FrameLayout rootView,
      @NonNull CommonBottomLayoutBinding bottomLay, @NonNull EditText edtBidAmount,
      @NonNull ImageView ivLogout, @NonNull LinearLayout llBidHeader,
      @NonNull RecyclerView rvBitList, @NonNull RelativeLayout rvHeaderMenu,
      @NonNull TextView tvAccountBalance, @NonNull AutoCompleteTextView tvAutoBidValue,
      @NonNull TextView tvBidNow) {
    this.rootView = rootView;
    this.bottomLay = bottomLay;
    this.edtBidAmount = edtBidAmount;
    this.ivLogout = ivLogout;
    this.llBidHeader = llBidHeader;
    this.rvBitList = rvBitList;
    this.rvHeaderMenu = rvHeaderMenu;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAutoBidValue = tvAutoBidValue;
    this.tvBidNow = tvBidNow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTinPattiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTinPattiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout parameters
    // without adding it. The addView below then attaches it only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_tin_patti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTinPattiBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Each break jumps past this block to the exception code, and the normal path returns from
    // inside it.
    missingId: {
      id = R.id.bottomLay;
      View bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, so the nested binding exists before the remaining lookups
      // run.
      CommonBottomLayoutBinding bottomLayBinding = CommonBottomLayoutBinding.bind(bottomLay);

      id = R.id.edtBidAmount;
      EditText edtBidAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtBidAmount == null) {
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

      id = R.id.tvAutoBidValue;
      AutoCompleteTextView tvAutoBidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoBidValue == null) {
        break missingId;
      }

      id = R.id.tvBidNow;
      TextView tvBidNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBidNow == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ActivityTinPattiBinding((FrameLayout) rootView, bottomLayBinding, edtBidAmount,
          ivLogout, llBidHeader, rvBitList, rvHeaderMenu, tvAccountBalance, tvAutoBidValue,
          tvBidNow);
    }
    // id still holds the lookup that failed. If tvAutoBidValue were absent, for example, the
    // message would carry its full resource name of the form package:id/tvAutoBidValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
