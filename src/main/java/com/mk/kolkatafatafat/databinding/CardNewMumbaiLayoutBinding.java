/*
 * Wraps the card_new_mumbai_layout view tree so callers reach its header row and six text views as
 * typed, non-null fields instead of repeated lookups. Both inflate overloads end in bind. bind
 * casts the root to LinearLayout, finds each child by ID in a fixed order, and then either builds
 * the instance through the private constructor or throws naming the first absent ID. All fields
 * are final, so an instance keeps the same views for its whole life.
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

public final class CardNewMumbaiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns it from the root cast rather than from
   * a child lookup; anything done to it affects the whole card.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvGameDate;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameTime;

  @NonNull
  public final TextView tvSpWinnerNo;

  @NonNull
  public final TextView tvTotalWinningAmount;

  @NonNull
  public final TextView tvTpWinnerNo;

  private CardNewMumbaiLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHeader,
      @NonNull TextView tvGameDate, @NonNull TextView tvGameName, @NonNull TextView tvGameTime,
      @NonNull TextView tvSpWinnerNo, @NonNull TextView tvTotalWinningAmount,
      @NonNull TextView tvTpWinnerNo) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.tvGameDate = tvGameDate;
    this.tvGameName = tvGameName;
    this.tvGameTime = tvGameTime;
    this.tvSpWinnerNo = tvSpWinnerNo;
    this.tvTotalWinningAmount = tvTotalWinningAmount;
    this.tvTpWinnerNo = tvTpWinnerNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNewMumbaiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's own layout attributes are not resolved against
    // any container and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNewMumbaiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params while leaving attachment to the
    // explicit addView below, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.card_new_mumbai_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNewMumbaiLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The root itself doubles as the header, so a root that is not a LinearLayout fails with
      // ClassCastException before any child is checked.
      LinearLayout llHeader = (LinearLayout) rootView;

      id = R.id.tv_game_date;
      TextView tvGameDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDate == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_time;
      TextView tvGameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTime == null) {
        break missingId;
      }

      id = R.id.tv_sp_winner_no;
      TextView tvSpWinnerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSpWinnerNo == null) {
        break missingId;
      }

      id = R.id.tv_total_winning_amount;
      TextView tvTotalWinningAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWinningAmount == null) {
        break missingId;
      }

      id = R.id.tv_tp_winner_no;
      TextView tvTpWinnerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTpWinnerNo == null) {
        break missingId;
      }

      return new CardNewMumbaiLayoutBinding((LinearLayout) rootView, llHeader, tvGameDate,
          tvGameName, tvGameTime, tvSpWinnerNo, tvTotalWinningAmount, tvTpWinnerNo);
    }
    // Reached only through a break, with id still holding the ID that failed. For example, if
    // tv_game_date exists but tv_game_name does not, the message ends with a name such as
    // com.mk.kolkatafatafat:id/tv_game_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
