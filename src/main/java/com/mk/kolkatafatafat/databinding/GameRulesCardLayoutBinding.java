/*
 * Wraps the game_rules_card_layout root in a binding. inflate builds the view tree, adds it to a
 * parent only when asked, and hands the root to bind. The only exposed view, llHeader, is the root
 * LinearLayout itself, so no child lookup can fail here.
 */
package com.mk.kolkatafatafat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mk.kolkatafatafat.R;

public final class GameRulesCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  private GameRulesCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeader) {
    this.rootView = rootView;
    this.llHeader = llHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameRulesCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameRulesCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; the
    // attach is done by addView below when requested.
    View root = inflater.inflate(R.layout.game_rules_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameRulesCardLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the casts below, since casting null does not throw, and
    // would end up stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llHeader is the root view itself, so both fields refer to the same LinearLayout; a root of
    // another type throws ClassCastException here.
    LinearLayout llHeader = (LinearLayout) rootView;

    return new GameRulesCardLayoutBinding((LinearLayout) rootView, llHeader);
  }
}
