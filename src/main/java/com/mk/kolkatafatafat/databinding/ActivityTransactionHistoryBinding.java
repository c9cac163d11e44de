/*
 * Holds typed references to the views of the activity_transaction_history layout. The inflate
 * methods create the tree and pass it to bind, which resolves each of the five children by id in
 * order. Any child that cannot be found stops the process with an exception naming its id. A
 * returned binding therefore always holds all five views.
 */
package com.mk.kolkatafatafat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.kolkatafatafat.R;

public final class ActivityTransactionHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it is given to FrameLayout, so this is always that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvTransactionList;

  /**
   * A ProgressBar, so the view found under transactionProgress must be of that type for the cast
   * on assignment to succeed.
   */
  @NonNull
  public final ProgressBar transactionProgress;

  @NonNull
  public final TextView tvAccountBalance;

  private ActivityTransactionHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLogout, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvTransactionList, @NonNull ProgressBar transactionProgress,
      @NonNull TextView tvAccountBalance) {
    this.rootView = rootView;
    this.ivLogout = ivLogout;
    this.rlHeader = rlHeader;
    this.rvTransactionList = rvTransactionList;
    this.transactionProgress = transactionProgress;
    this.tvAccountBalance = tvAccountBalance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout parameters here. When attachToParent is true, the
    // explicit addView attaches the root, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Failed lookups break to the exception code past this block, and success returns from within.
    missingId: {
      id = R.id.ivLogout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      // Ids written in snake case, such as rl_header, map to camel-case fields such as rlHeader.
      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvTransactionList;
      RecyclerView rvTransactionList = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionList == null) {
        break missingId;
      }

      id = R.id.transactionProgress;
      ProgressBar transactionProgress = ViewBindings.findChildViewById(rootView, id);
      if (transactionProgress == null) {
        break missingId;
      }

      id = R.id.tvAccountBalance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The root must still be a FrameLayout for
      // the cast to pass.
      return new ActivityTransactionHistoryBinding((FrameLayout) rootView, ivLogout, rlHeader,
          rvTransactionList, transactionProgress, tvAccountBalance);
    }
    // Reports the id held in id, which is the first one missing; lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
