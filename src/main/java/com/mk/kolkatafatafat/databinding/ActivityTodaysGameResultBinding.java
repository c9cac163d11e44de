/*
 * Holds typed references to the views of the activity_todays_game_result layout, including two
 * separate RecyclerViews. Either inflate overload builds the tree and passes it to bind, which
 * finds each required child by id in a fixed order. bind stops at the first missing one and throws
 * an exception naming it. Otherwise it builds an instance whose fields are all non-null.
 */
package com.mk.kolkatafatafat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityTodaysGameResultBinding implements ViewBinding {
  /**
   * The root bind received, returned unchanged by getRoot. bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final LinearLayout llButtonHeader;

  @NonNull
  public final RelativeLayout rvHeader;

  @NonNull
  public final RecyclerView rvTodaysGameList;

  /**
   * Looked up separately from rvTodaysGameList, with its own id, so the two lists are distinct
   * views.
   */
  @NonNull
  public final RecyclerView rvTodaysGameListNewMumbai;

  @NonNull
  public final TextView tvLucky100;

  @NonNull
  public final TextView tvNewMumbai;

  /**
   * Only bind calls this, after all seven lookups have succeeded.
   */
  private ActivityTodaysGameResultBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLogout, @NonNull LinearLayout llButtonHeader,
      @NonNull RelativeLayout rvHeader, @NonNull RecyclerView rvTodaysGameList,
      @NonNull RecyclerView rvTodaysGameListNewMumbai, @NonNull TextView tvLucky100,
      @NonNull TextView tvNewMumbai) {
    this.rootView = rootView;
    this.ivLogout = ivLogout;
    this.llButtonHeader = llButtonHeader;
    this.rvHeader = rvHeader;
    this.rvTodaysGameList = rvTodaysGameList;
    this.rvTodaysGameListNewMumbai = rvTodaysGameListNewMumbai;
    this.tvLucky100 = tvLucky100;
    this.tvNewMumbai = tvNewMumbai;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodaysGameResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodaysGameResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so only the parent's layout parameters are applied. Attaching
    // happens through addView, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_todays_game_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodaysGameResultBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // A break from any lookup leaves this labeled block and reaches the throw after it. A full set
    // of views returns from inside instead.
    missingId: {
      id = R.id.ivLogout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      // Snake-case ids such as ll_button_header become camel-case fields such as llButtonHeader.
      id = R.id.ll_button_header;
      LinearLayout llButtonHeader = ViewBindings.findChildViewById(rootView, id);
      if (llButtonHeader == null) {
        break missingId;
      }

      id = R.id.rvHeader;
      RelativeLayout rvHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvHeader == null) {
        break missingId;
      }

      id = R.id.rvTodaysGameList;
      RecyclerView rvTodaysGameList = ViewBindings.findChildViewById(rootView, id);
      if (rvTodaysGameList == null) {
        break missingId;
      }

      id = R.id.rvTodaysGameListNewMumbai;
      RecyclerView rvTodaysGameListNewMumbai = ViewBindings.findChildViewById(rootView, id);
      if (rvTodaysGameListNewMumbai == null) {
        break missingId;
      }

      id = R.id.tv_lucky_100;
      TextView tvLucky100 = ViewBindings.findChildViewById(rootView, id);
      if (tvLucky100 == null) {
        break missingId;
      }

      id = R.id.tv_new_mumbai;
      TextView tvNewMumbai = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMumbai == null) {
        break missingId;
      }

      // Casting to FrameLayout makes a root of any other type fail here with ClassCastException.
      return new ActivityTodaysGameResultBinding((FrameLayout) rootView, ivLogout, llButtonHeader,
          rvHeader, rvTodaysGameList, rvTodaysGameListNewMumbai, tvLucky100, tvNewMumbai);
    }
    // id names the first view not found. For example, a missing tv_new_mumbai yields a name of the
    // form package:id/tv_new_mumbai.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
