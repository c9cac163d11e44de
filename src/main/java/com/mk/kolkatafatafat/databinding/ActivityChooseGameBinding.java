/*
 * Gives the activity_choose_game layout's child views typed final fields, so callers reach each
 * one without looking it up by ID. Callers either call inflate, which inflates the layout and
 * hands the root to bind, or call bind on a root they already hold. bind looks up every public
 * view field's ID in a fixed order and runs the private constructor only once all lookups have
 * succeeded. A single miss means no binding is built, and a NullPointerException names the first
 * resource that could not be found. The root view must be a FrameLayout for the final cast to
 * pass.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.kolkatafatafat.R;

public final class ActivityChooseGameBinding implements ViewBinding {
  /**
   * The root passed to bind, exposed only through getRoot. bind casts it to FrameLayout, so a
   * layout whose top element is another type fails with a ClassCastException, and only after every
   * child lookup has already succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so its lookup accepts whatever widget carries that ID, while the
   * ImageView, LinearLayout, RelativeLayout and TextView fields below require a matching type at
   * assignment.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView btnBid;

  @NonNull
  public final ImageView btnLucky100;

  @NonNull
  public final ImageView btnNewMumbai;

  @NonNull
  public final ImageView btnNoBid;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnProfile;

  @NonNull
  public final ImageView btnTansactionHistory;

  @NonNull
  public final ImageView btnWallet;

  @NonNull
  public final ImageView btnWithdraw;

  @NonNull
  public final ImageView btnYourEarning;

  @NonNull
  public final ImageView icMenu;

  @NonNull
  public final ImageView ivISymbol;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final LinearLayout llAddMoney;

  @NonNull
  public final LinearLayout llCallUs;

  @NonNull
  public final LinearLayout llContactLayout;

  @NonNull
  public final LinearLayout llLucky100;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llReferEarn;

  @NonNull
  public final LinearLayout llSinglePatti;

  @NonNull
  public final LinearLayout llTansactionHistory;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final LinearLayout llWhatsapp;

  @NonNull
  public final LinearLayout llWithdraw;

  @NonNull
  public final LinearLayout llYourEarning;

  /**
   * Despite its suffix this is an ImageView, so a TextView under login_type_txt would make the
   * assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final ImageView loginTypeTxt;

  @NonNull
  public final RelativeLayout rvHeaderMenu;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvGameStart;

  @NonNull
  public final TextView tvLuckyNotification;

  @NonNull
  public final TextView tvLuckyNotificationSecond;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvReferralNo;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup returned non-null, which is what keeps the NonNull markers on the fields true.
   */
  private ActivityChooseGameBinding(@NonNull FrameLayout rootView, @NonNull View bottomView,
      @NonNull ImageView btnBid, @NonNull ImageView btnLucky100, @NonNull ImageView btnNewMumbai,
      @NonNull ImageView btnNoBid, @NonNull ImageView btnPlay, @NonNull ImageView btnProfile,
      @NonNull ImageView btnTansactionHistory, @NonNull ImageView btnWallet,
      @NonNull ImageView btnWithdraw, @NonNull ImageView btnYourEarning, @NonNull ImageView icMenu,
      @NonNull ImageView ivISymbol, @NonNull ImageView ivLogout, @NonNull LinearLayout llAddMoney,
      @NonNull LinearLayout llCallUs, @NonNull LinearLayout llContactLayout,
      @NonNull LinearLayout llLucky100, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llProfile, @NonNull LinearLayout llReferEarn,
      @NonNull LinearLayout llSinglePatti, @NonNull LinearLayout llTansactionHistory,
      @NonNull LinearLayout llTimer, @NonNull LinearLayout llWhatsapp,
      @NonNull LinearLayout llWithdraw, @NonNull LinearLayout llYourEarning,
      @NonNull ImageView loginTypeTxt, @NonNull RelativeLayout rvHeaderMenu,
      @NonNull TextView tvAccountBalance, @NonNull TextView tvGameStart,
      @NonNull TextView tvLuckyNotification, @NonNull TextView tvLuckyNotificationSecond,
      @NonNull TextView tvProfileName, @NonNull TextView tvReferralNo) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnBid = btnBid;
    this.btnLucky100 = btnLucky100;
    this.btnNewMumbai = btnNewMumbai;
    this.btnNoBid = btnNoBid;
    this.btnPlay = btnPlay;
    this.btnProfile = btnProfile;
    this.btnTansactionHistory = btnTansactionHistory;
    this.btnWallet = btnWallet;
    this.btnWithdraw = btnWithdraw;
    this.btnYourEarning = btnYourEarning;
    this.icMenu = icMenu;
    this.ivISymbol = ivISymbol;
    this.ivLogout = ivLogout;
    this.llAddMoney = llAddMoney;
    this.llCallUs = llCallUs;
    this.llContactLayout = llContactLayout;
    this.llLucky100 = llLucky100;
    this.llMain = llMain;
    this.llProfile = llProfile;
    this.llReferEarn = llReferEarn;
    this.llSinglePatti = llSinglePatti;
    this.llTansactionHistory = llTansactionHistory;
    this.llTimer = llTimer;
    this.llWhatsapp = llWhatsapp;
    this.llWithdraw = llWithdraw;
    this.llYourEarning = llYourEarning;
    this.loginTypeTxt = loginTypeTxt;
    this.rvHeaderMenu = rvHeaderMenu;
    this.tvAccountBalance = tvAccountBalance;
    this.tvGameStart = tvGameStart;
    this.tvLuckyNotification = tvLuckyNotification;
    this.tvLuckyNotificationSecond = tvLuckyNotificationSecond;
    this.tvProfileName = tvProfileName;
    this.tvReferralNo = tvReferralNo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root object that bind was given, typed as FrameLayout.
    return rootView;
  }

  @NonNull
  public static ActivityChooseGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed at false even when the caller asks to attach; the parent is still
    // passed so the inflater can build layout params of the right type for it.
    View root = inflater.inflate(R.layout.activity_choose_game, parent, false);
    // Attaches by hand after inflation; with attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root means a layout lacking any required ID fails right at this
    // call.
    return bind(root);
  }

  @NonNull
  public static ActivityChooseGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks past the constructor call to the throw below, with
    // id still holding the ID that was not found.
    missingId: {
      // id is set before each lookup so the error can name it. Lookups run in this order and stop
      // at the first miss: if btn_bid is found but btn_lucky_100 is not, the block exits with id
      // equal to R.id.btn_lucky_100, and the later IDs are never checked.
      id = R.id.bottomView;
      // findChildViewById searches the views below rootView rather than rootView itself, so the
      // root's own ID is not one of those required.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_bid;
      ImageView btnBid = ViewBindings.findChildViewById(rootView, id);
      if (btnBid == null) {
        break missingId;
      }

      id = R.id.btn_lucky_100;
      ImageView btnLucky100 = ViewBindings.findChildViewById(rootView, id);
      if (btnLucky100 == null) {
        break missingId;
      }

      id = R.id.btn_new_mumbai;
      ImageView btnNewMumbai = ViewBindings.findChildViewById(rootView, id);
      if (btnNewMumbai == null) {
        break missingId;
      }

      id = R.id.btn_no_bid;
      ImageView btnNoBid = ViewBindings.findChildViewById(rootView, id);
      if (btnNoBid == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      ImageView btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btn_tansaction_history;
      ImageView btnTansactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnTansactionHistory == null) {
        break missingId;
      }

      id = R.id.btn_wallet;
      ImageView btnWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnWallet == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      ImageView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.btn_your_earning;
      ImageView btnYourEarning = ViewBindings.findChildViewById(rootView, id);
      if (btnYourEarning == null) {
        break missingId;
      }

      id = R.id.icMenu;
      ImageView icMenu = ViewBindings.findChildViewById(rootView, id);
      if (icMenu == null) {
        break missingId;
      }

      id = R.id.ivISymbol;
      ImageView ivISymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivISymbol == null) {
        break missingId;
      }

      id = R.id.ivLogout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.ll_add_money;
      LinearLayout llAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (llAddMoney == null) {
        break missingId;
      }

      id = R.id.ll_call_us;
      LinearLayout llCallUs = ViewBindings.findChildViewById(rootView, id);
      if (llCallUs == null) {
        break missingId;
      }

      id = R.id.llContactLayout;
      LinearLayout llContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContactLayout == null) {
        break missingId;
      }

      id = R.id.ll_lucky_100;
      LinearLayout llLucky100 = ViewBindings.findChildViewById(rootView, id);
      if (llLucky100 == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.ll_refer_earn;
      LinearLayout llReferEarn = ViewBindings.findChildViewById(rootView, id);
      if (llReferEarn == null) {
        break missingId;
      }

      id = R.id.ll_single_patti;
      LinearLayout llSinglePatti = ViewBindings.findChildViewById(rootView, id);
      if (llSinglePatti == null) {
        break missingId;
      }

      id = R.id.ll_tansaction_history;
      LinearLayout llTansactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (llTansactionHistory == null) {
        break missingId;
      }

      id = R.id.ll_timer;
      LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.ll_whatsapp;
      LinearLayout llWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsapp == null) {
        break missingId;
      }

      id = R.id.ll_withdraw;
      LinearLayout llWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (llWithdraw == null) {
        break missingId;
      }

      id = R.id.ll_your_earning;
      LinearLayout llYourEarning = ViewBindings.findChildViewById(rootView, id);
      if (llYourEarning == null) {
        break missingId;
      }

      id = R.id.login_type_txt;
      ImageView loginTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeTxt == null) {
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

      id = R.id.tvGameStart;
      TextView tvGameStart = ViewBindings.findChildViewById(rootView, id);
      if (tvGameStart == null) {
        break missingId;
      }

      id = R.id.tvLuckyNotification;
      TextView tvLuckyNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyNotification == null) {
        break missingId;
      }

      id = R.id.tvLuckyNotificationSecond;
      TextView tvLuckyNotificationSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyNotificationSecond == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tvReferralNo;
      TextView tvReferralNo = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralNo == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the FrameLayout cast on the root happens here,
      // last of all.
      return new ActivityChooseGameBinding((FrameLayout) rootView, bottomView, btnBid, btnLucky100,
          btnNewMumbai, btnNoBid, btnPlay, btnProfile, btnTansactionHistory, btnWallet, btnWithdraw,
          btnYourEarning, icMenu, ivISymbol, ivLogout, llAddMoney, llCallUs, llContactLayout,
          llLucky100, llMain, llProfile, llReferEarn, llSinglePatti, llTansactionHistory, llTimer,
          llWhatsapp, llWithdraw, llYourEarning, loginTypeTxt, rvHeaderMenu, tvAccountBalance,
          tvGameStart, tvLuckyNotification, tvLuckyNotificationSecond, tvProfileName, tvReferralNo);
    }
    // getResourceName turns the int ID into its package:type/entry form, for example
    // com.mk.kolkatafatafat:id/btn_lucky_100, so the message names the resource instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so a caller never receives an instance with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
