/*
 * Binds the card_transaction_history layout, exposing a card, a status image, a details container
 * and six text views as final typed fields. Callers either inflate, which creates the tree and may
 * attach it before delegating to bind, or call bind on a tree they already hold. bind resolves the
 * nine children in declaration order and throws naming the first ID it cannot find, so a returned
 * instance never has a null field. The root must be a LinearLayout, because bind casts it when
 * constructing.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.kolkatafatafat.R;

/**
 * A view binding for the {@code card_transaction_history.xml} layout file.
 */
public final class CardTransactionHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; the nine child fields all sit somewhere below this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardTransactionDetails;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout llTransactionDetails;

  @NonNull
  public final TextView tvBidStatus;

  @NonNull
  public final TextView tvBidTime;

  @NonNull
  public final TextView tvBidValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGameMarker;

  @NonNull
  public final TextView tvGameName;

  private CardTransactionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardTransactionDetails, @NonNull ImageView imgStatus,
      @NonNull LinearLayout llTransactionDetails, @NonNull TextView tvBidStatus,
      @NonNull TextView tvBidTime, @NonNull TextView tvBidValue, @NonNull TextView tvDate,
      @NonNull TextView tvGameMarker, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.cardTransactionDetails = cardTransactionDetails;
    this.imgStatus = imgStatus;
    this.llTransactionDetails = llTransactionDetails;
    this.tvBidStatus = tvBidStatus;
    this.tvBidTime = tvBidTime;
    this.tvBidValue = tvBidValue;
    this.tvDate = tvDate;
    this.tvGameMarker = tvGameMarker;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that will place the view themselves; with no parent, the root's layout
    // attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of the parent; attaching is done
    // separately below so bind gets the right view.
    View root = inflater.inflate(R.layout.card_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTransactionHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Children are checked in this order, so when several are absent the reported ID is always
      // the earliest in the sequence, starting with cardTransactionDetails.
      id = R.id.cardTransactionDetails;
      CardView cardTransactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardTransactionDetails == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.llTransactionDetails;
      LinearLayout llTransactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionDetails == null) {
        break missingId;
      }

      id = R.id.tvBidStatus;
      TextView tvBidStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBidStatus == null) {
        break missingId;
      }

      id = R.id.tvBidTime;
      TextView tvBidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBidTime == null) {
        break missingId;
      }

      id = R.id.tvBidValue;
      TextView tvBidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBidValue == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGameMarker;
      TextView tvGameMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvGameMarker == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a root of the wrong ViewGroup type
      // surfaces as ClassCastException rather than as a missing-ID error.
      return new CardTransactionHistoryBinding((LinearLayout) rootView, cardTransactionDetails,
          imgStatus, llTransactionDetails, tvBidStatus, tvBidTime, tvBidValue, tvDate,
          tvGameMarker, tvGameName);
    }
    // getResourceName yields the package-qualified name, for example
    // com.mk.kolkatafatafat:id/tvDate when only tvDate is absent, so the message needs no decoding
    // of the integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
