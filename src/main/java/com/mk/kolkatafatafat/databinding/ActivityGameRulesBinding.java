/*
 * Binds the activity_game_rules layout, whose root is a FrameLayout, to typed fields for two
 * TextViews, an ImageView, a RelativeLayout and a WebView. Both inflate methods route through
 * bind, which either finds every child or throws, so each public field is non-null once an
 * instance exists.
 */
package com.mk.kolkatafatafat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.kolkatafatafat.R;

public final class ActivityGameRulesBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; a root that is not a FrameLayout makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView gameRules;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final WebView wvHelp;

  private ActivityGameRulesBinding(@NonNull FrameLayout rootView, @NonNull TextView gameRules,
      @NonNull ImageView ivLogout, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvAccountBalance, @NonNull WebView wvHelp) {
    this.rootView = rootView;
    this.gameRules = gameRules;
    this.ivLogout = ivLogout;
    this.rlHeader = rlHeader;
    this.tvAccountBalance = tvAccountBalance;
    this.wvHelp = wvHelp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add the root somewhere, as an
    // activity does with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_game_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameRulesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that after a break it identifies the missing view; a layout
    // lacking only wv_help passes four lookups and then reports wv_help.
    missingId: {
      id = R.id.gameRules;
      TextView gameRules = ViewBindings.findChildViewById(rootView, id);
      if (gameRules == null) {
        break missingId;
      }

      id = R.id.ivLogout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvAccountBalance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.wv_help;
      WebView wvHelp = ViewBindings.findChildViewById(rootView, id);
      if (wvHelp == null) {
        break missingId;
      }

      return new ActivityGameRulesBinding((FrameLayout) rootView, gameRules, ivLogout, rlHeader,
          tvAccountBalance, wvHelp);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
