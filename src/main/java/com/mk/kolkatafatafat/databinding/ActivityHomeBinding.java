/*
 * Gives typed access to the activity_home layout: a FrameLayout root plus 31 child views, namely
 * 14 ImageViews, 11 LinearLayouts, three TextViews, one EditText, one ViewPager and one
 * RelativeLayout. Callers get an instance from one of the two inflate methods or from bind on an
 * existing view, and every route ends in bind. bind looks each child up in declaration order and
 * throws on the first one absent, so the private constructor only ever receives non-null views.
 * The fields are final and public, and the same instances stay in place for the life of the
 * binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mk.kolkatafatafat.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot; bind casts the incoming view to
   * FrameLayout, so any other root class throws ClassCastException there.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field order, the constructor parameter order and the lookup order in bind all match, which
   * keeps the long positional constructor call readable; adding a view means touching all three
   * places.
   */
  @NonNull
  public final ImageView btnAddMoney;

  @NonNull
  public final ImageView btnBid;

  @NonNull
  public final ImageView btnNoBid;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnProfile;

  @NonNull
  public final ImageView btnTansactionHistory;

  @NonNull
  public final ImageView btnWithdraw;

  @NonNull
  public final ImageView btnYourEarning;

  @NonNull
  public final EditText edtBidAmount;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final ImageView imgBlackpan;

  @NonNull
  public final ImageView imgRedpan;

  @NonNull
  public final ImageView imgSeven;

  @NonNull
  public final ImageView ivISymbol;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final LinearLayout llAddMoney;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llCallUs;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llProfile;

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

  @NonNull
  public final ImageView loginTypeTxt;

  /**
   * Typed as the androidx ViewPager, so the view carrying this ID in the layout must be that class
   * or a subclass, or the assignment in bind throws ClassCastException instead of reaching the
   * missingId path.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rvHeaderMenu;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvGameStart;

  @NonNull
  public final TextView tvLuckyNotification;

  /**
   * Only bind calls this. Many neighbouring parameters share a type, such as the run of ImageViews
   * and then of LinearLayouts, so swapping two of them here or in the call would bind views to the
   * wrong fields without any exception.
   */
  private ActivityHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnAddMoney,
      @NonNull ImageView btnBid, @NonNull ImageView btnNoBid, @NonNull ImageView btnPlay,
      @NonNull ImageView btnProfile, @NonNull ImageView btnTansactionHistory,
      @NonNull ImageView btnWithdraw, @NonNull ImageView btnYourEarning,
      @NonNull EditText edtBidAmount, @NonNull LinearLayout emailLoginForm,
      @NonNull ImageView imgBlackpan, @NonNull ImageView imgRedpan, @NonNull ImageView imgSeven,
      @NonNull ImageView ivISymbol, @NonNull ImageView ivLogout, @NonNull LinearLayout llAddMoney,
      @NonNull LinearLayout llAmount, @NonNull LinearLayout llCallUs, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llProfile, @NonNull LinearLayout llTansactionHistory,
      @NonNull LinearLayout llTimer, @NonNull LinearLayout llWhatsapp,
      @NonNull LinearLayout llWithdraw, @NonNull LinearLayout llYourEarning,
      @NonNull ImageView loginTypeTxt, @NonNull ViewPager pager,
      @NonNull RelativeLayout rvHeaderMenu, @NonNull TextView tvAccountBalance,
      @NonNull TextView tvGameStart, @NonNull TextView tvLuckyNotification) {
    this.rootView = rootView;
    this.btnAddMoney = btnAddMoney;
    this.btnBid = btnBid;
    this.btnNoBid = btnNoBid;
    this.btnPlay = btnPlay;
    this.btnProfile = btnProfile;
    this.btnTansactionHistory = btnTansactionHistory;
    this.btnWithdraw = btnWithdraw;
    this.btnYourEarning = btnYourEarning;
    this.edtBidAmount = edtBidAmount;
    this.emailLoginForm = emailLoginForm;
    this.imgBlackpan = imgBlackpan;
    this.imgRedpan = imgRedpan;
    this.imgSeven = imgSeven;
    this.ivISymbol = ivISymbol;
    this.ivLogout = ivLogout;
    this.llAddMoney = llAddMoney;
    this.llAmount = llAmount;
    this.llCallUs = llCallUs;
    this.llMain = llMain;
    this.llProfile = llProfile;
    this.llTansactionHistory = llTansactionHistory;
    this.llTimer = llTimer;
    this.llWhatsapp = llWhatsapp;
    this.llWithdraw = llWithdraw;
    this.llYourEarning = llYourEarning;
    this.loginTypeTxt = loginTypeTxt;
    this.pager = pager;
    this.rvHeaderMenu = rvHeaderMenu;
    this.tvAccountBalance = tvAccountBalance;
    this.tvGameStart = tvGameStart;
    this.tvLuckyNotification = tvLuckyNotification;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout given to bind, typed as FrameLayout instead of View so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, for callers that set the root as
    // content themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters to the root here; adding the root to
    // the parent happens just below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, while a
    // full pass returns from inside. Because id is overwritten before every lookup, it always
    // holds the ID of the last view searched, which after a break is the missing one.
    missingId: {
      // Lookups go through the R.id constant, not the field name, so renaming a field alone does
      // not change which view is found; the constant must match an ID declared in the layout
      // resources.
      id = R.id.btn_add_money;
      ImageView btnAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoney == null) {
        break missingId;
      }

      id = R.id.btn_bid;
      ImageView btnBid = ViewBindings.findChildViewById(rootView, id);
      if (btnBid == null) {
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

      // Constant naming is mixed: some are camelCase like this one and ivISymbol, others
      // snake_case like btn_bid, and each one must be written exactly as the layout declares it.
      id = R.id.edtBidAmount;
      EditText edtBidAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtBidAmount == null) {
        break missingId;
      }

      id = R.id.email_login_form;
      LinearLayout emailLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.img_blackpan;
      ImageView imgBlackpan = ViewBindings.findChildViewById(rootView, id);
      if (imgBlackpan == null) {
        break missingId;
      }

      id = R.id.img_redpan;
      ImageView imgRedpan = ViewBindings.findChildViewById(rootView, id);
      if (imgRedpan == null) {
        break missingId;
      }

      id = R.id.img_seven;
      ImageView imgSeven = ViewBindings.findChildViewById(rootView, id);
      if (imgSeven == null) {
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

      id = R.id.llAmount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_call_us;
      LinearLayout llCallUs = ViewBindings.findChildViewById(rootView, id);
      if (llCallUs == null) {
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

      // A view found with the right ID but the wrong class does not break to missingId; the
      // generic return is cast to ViewPager on assignment and throws ClassCastException.
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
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

      // Reached only after all 31 lookups returned non-null. For example, if only
      // tvLuckyNotification were missing, the first 30 lookups would pass, the break would skip
      // this line, and the message would name tvLuckyNotification.
      return new ActivityHomeBinding((FrameLayout) rootView, btnAddMoney, btnBid, btnNoBid, btnPlay,
          btnProfile, btnTansactionHistory, btnWithdraw, btnYourEarning, edtBidAmount,
          emailLoginForm, imgBlackpan, imgRedpan, imgSeven, ivISymbol, ivLogout, llAddMoney,
          llAmount, llCallUs, llMain, llProfile, llTansactionHistory, llTimer, llWhatsapp,
          llWithdraw, llYourEarning, loginTypeTxt, pager, rvHeaderMenu, tvAccountBalance,
          tvGameStart, tvLuckyNotification);
    }
    // Converts the leftover numeric id into a readable resource name so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
