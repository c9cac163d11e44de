/*
 * Binds the choose_game_popup layout, rooted in a RelativeLayout. It exposes six ImageViews named
 * btn, an ImageButton, a logo image, seven LinearLayout containers and four text views for name,
 * start time, end time and timer. An instance can be had only through inflate or bind. bind
 * performs nineteen lookups in a fixed order, builds the instance only when all succeed, and
 * otherwise throws with the first missing ID. Every field is final and checked non-null, so code
 * holding an instance can use any of them directly without null checks.
 */
package com.mk.kolkatafatafat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.kolkatafatafat.R;

/**
 * A view binding for the {@code choose_game_popup.xml} layout file.
 */
public final class ChooseGamePopupBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind, so getRoot returns it with that type and
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView, so the layout may hold an ImageView or any subclass such as ImageButton at
   * this ID; a view of another type fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final ImageView btnSinglePatti;

  @NonNull
  public final ImageView btnSinglePattiBijod;

  @NonNull
  public final ImageView btnSinglePattiHigh;

  @NonNull
  public final ImageView btnSinglePattiJod;

  @NonNull
  public final ImageView btnSinglePattiLow;

  @NonNull
  public final ImageView btnTeenPatti;

  /**
   * The only field typed ImageButton; a plain ImageView at img_close_btn would fail the cast in
   * bind even though the lookup found it.
   */
  @NonNull
  public final ImageButton imgCloseBtn;

  @NonNull
  public final ImageView ivAppLogo;

  /**
   * These containers are found by ID anywhere below the root, independently of the btn images, so
   * bind does not check that a container actually encloses its matching image.
   */
  @NonNull
  public final LinearLayout llSingleHigh;

  @NonNull
  public final LinearLayout llSingleLow;

  @NonNull
  public final LinearLayout llSinglePatti;

  @NonNull
  public final LinearLayout llSinglePattiBijod;

  @NonNull
  public final LinearLayout llSinglePattiJod;

  @NonNull
  public final LinearLayout llTeenPatti;

  @NonNull
  public final LinearLayout llTimeDetails;

  @NonNull
  public final TextView tvGameEndTime;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameStartTime;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private, so bind is the only source of instances, and bind has already rejected any null among
   * these nineteen arguments.
   */
  private ChooseGamePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnSinglePatti, @NonNull ImageView btnSinglePattiBijod,
      @NonNull ImageView btnSinglePattiHigh, @NonNull ImageView btnSinglePattiJod,
      @NonNull ImageView btnSinglePattiLow, @NonNull ImageView btnTeenPatti,
      @NonNull ImageButton imgCloseBtn, @NonNull ImageView ivAppLogo,
      @NonNull LinearLayout llSingleHigh, @NonNull LinearLayout llSingleLow,
      @NonNull LinearLayout llSinglePatti, @NonNull LinearLayout llSinglePattiBijod,
      @NonNull LinearLayout llSinglePattiJod, @NonNull LinearLayout llTeenPatti,
      @NonNull LinearLayout llTimeDetails, @NonNull TextView tvGameEndTime,
      @NonNull TextView tvGameName, @NonNull TextView tvGameStartTime, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnSinglePatti = btnSinglePatti;
    this.btnSinglePattiBijod = btnSinglePattiBijod;
    this.btnSinglePattiHigh = btnSinglePattiHigh;
    this.btnSinglePattiJod = btnSinglePattiJod;
    this.btnSinglePattiLow = btnSinglePattiLow;
    this.btnTeenPatti = btnTeenPatti;
    this.imgCloseBtn = imgCloseBtn;
    this.ivAppLogo = ivAppLogo;
    this.llSingleHigh = llSingleHigh;
    this.llSingleLow = llSingleLow;
    this.llSinglePatti = llSinglePatti;
    this.llSinglePattiBijod = llSinglePattiBijod;
    this.llSinglePattiJod = llSinglePattiJod;
    this.llTeenPatti = llTeenPatti;
    this.llTimeDetails = llTimeDetails;
    this.tvGameEndTime = tvGameEndTime;
    this.tvGameName = tvGameName;
    this.tvGameStartTime = tvGameStartTime;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseGamePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseGamePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overload, inflation never attaches here, so the returned view is the popup's
    // RelativeLayout and not the parent.
    View root = inflater.inflate(R.layout.choose_game_popup, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise addView throws and no
      // binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseGamePopupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The labeled block is exited at the first null, so views later in the sequence are not even
      // searched once one is missing.
      id = R.id.btn_single_patti;
      ImageView btnSinglePatti = ViewBindings.findChildViewById(rootView, id);
      if (btnSinglePatti == null) {
        break missingId;
      }

      id = R.id.btn_single_patti_bijod;
      ImageView btnSinglePattiBijod = ViewBindings.findChildViewById(rootView, id);
      if (btnSinglePattiBijod == null) {
        break missingId;
      }

      id = R.id.btn_single_patti_high;
      ImageView btnSinglePattiHigh = ViewBindings.findChildViewById(rootView, id);
      if (btnSinglePattiHigh == null) {
        break missingId;
      }

      id = R.id.btn_single_patti_jod;
      ImageView btnSinglePattiJod = ViewBindings.findChildViewById(rootView, id);
      if (btnSinglePattiJod == null) {
        break missingId;
      }

      id = R.id.btn_single_patti_low;
      ImageView btnSinglePattiLow = ViewBindings.findChildViewById(rootView, id);
      if (btnSinglePattiLow == null) {
        break missingId;
      }

      id = R.id.btn_teen_patti;
      ImageView btnTeenPatti = ViewBindings.findChildViewById(rootView, id);
      if (btnTeenPatti == null) {
        break missingId;
      }

      id = R.id.img_close_btn;
      ImageButton imgCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseBtn == null) {
        break missingId;
      }

      id = R.id.ivAppLogo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.ll_single_high;
      LinearLayout llSingleHigh = ViewBindings.findChildViewById(rootView, id);
      if (llSingleHigh == null) {
        break missingId;
      }

      id = R.id.ll_single_low;
      LinearLayout llSingleLow = ViewBindings.findChildViewById(rootView, id);
      if (llSingleLow == null) {
        break missingId;
      }

      id = R.id.ll_single_patti;
      LinearLayout llSinglePatti = ViewBindings.findChildViewById(rootView, id);
      if (llSinglePatti == null) {
        break missingId;
      }

      id = R.id.ll_single_patti_bijod;
      LinearLayout llSinglePattiBijod = ViewBindings.findChildViewById(rootView, id);
      if (llSinglePattiBijod == null) {
        break missingId;
      }

      id = R.id.ll_single_patti_jod;
      LinearLayout llSinglePattiJod = ViewBindings.findChildViewById(rootView, id);
      if (llSinglePattiJod == null) {
        break missingId;
      }

      id = R.id.ll_teen_patti;
      LinearLayout llTeenPatti = ViewBindings.findChildViewById(rootView, id);
      if (llTeenPatti == null) {
        break missingId;
      }

      // Like ivAppLogo, this ID is camel case while most others here are snake case; the lookup
      // works only if the layout uses exactly this name.
      id = R.id.llTimeDetails;
      LinearLayout llTimeDetails = ViewBindings.findChildViewById(rootView, id);
      if (llTimeDetails == null) {
        break missingId;
      }

      id = R.id.tv_game_end_time;
      TextView tvGameEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGameEndTime == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_start_time;
      TextView tvGameStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGameStartTime == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root cast comes last; a RelativeLayout or subclass passes, and any other root type
      // throws ClassCastException after all children were found.
      return new ChooseGamePopupBinding((RelativeLayout) rootView, btnSinglePatti,
          btnSinglePattiBijod, btnSinglePattiHigh, btnSinglePattiJod, btnSinglePattiLow,
          btnTeenPatti, imgCloseBtn, ivAppLogo, llSingleHigh, llSingleLow, llSinglePatti,
          llSinglePattiBijod, llSinglePattiJod, llTeenPatti, llTimeDetails, tvGameEndTime,
          tvGameName, tvGameStartTime, tvTimer);
    }
    // id keeps the value set just before the failing lookup. For example, if only tv_timer is
    // absent, the message names com.mk.kolkatafatafat:id/tv_timer after eighteen successful
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
