/*
 * Gathers the views of the app_bar_base layout, whose root is a CoordinatorLayout, into typed
 * final fields. The inflate overloads build the tree and call bind, which looks up eight required
 * views in a fixed order. If any view is absent, bind throws a NullPointerException naming the
 * first one missing, and no binding is returned. The container field is a FrameLayout, and toolbar
 * is the androidx appcompat Toolbar type rather than the framework one, so callers must use that
 * type with it.
 */
package com.mk.kolkatafatafat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.kolkatafatafat.R;

public final class AppBarBaseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout icNav;

  @NonNull
  public final ImageView imgMenuAddCart;

  @NonNull
  public final ImageView imgMenuOption;

  @NonNull
  public final LinearLayout linearCart;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCardValue;

  @NonNull
  public final TextView txtMenuTitle;

  private AppBarBaseBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout container,
      @NonNull LinearLayout icNav, @NonNull ImageView imgMenuAddCart,
      @NonNull ImageView imgMenuOption, @NonNull LinearLayout linearCart, @NonNull Toolbar toolbar,
      @NonNull TextView txtCardValue, @NonNull TextView txtMenuTitle) {
    this.rootView = rootView;
    this.container = container;
    this.icNav = icNav;
    this.imgMenuAddCart = imgMenuAddCart;
    this.imgMenuOption = imgMenuOption;
    this.linearCart = linearCart;
    this.toolbar = toolbar;
    this.txtCardValue = txtCardValue;
    this.txtMenuTitle = txtMenuTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params but is not attached to here. That step follows
    // only when attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed check jump straight to the error code after it, carrying
    // the last ID assigned. For example, if toolbar is missing, the six earlier lookups succeed,
    // id is R.id.toolbar at the break, and the message names toolbar.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ic_nav;
      LinearLayout icNav = ViewBindings.findChildViewById(rootView, id);
      if (icNav == null) {
        break missingId;
      }

      id = R.id.img_menu_add_cart;
      ImageView imgMenuAddCart = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuAddCart == null) {
        break missingId;
      }

      id = R.id.img_menuOption;
      ImageView imgMenuOption = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuOption == null) {
        break missingId;
      }

      id = R.id.linear_cart;
      LinearLayout linearCart = ViewBindings.findChildViewById(rootView, id);
      if (linearCart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_card_value;
      TextView txtCardValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCardValue == null) {
        break missingId;
      }

      id = R.id.txt_menuTitle;
      TextView txtMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMenuTitle == null) {
        break missingId;
      }

      // The layout's root must be a CoordinatorLayout, or this cast throws a ClassCastException.
      return new AppBarBaseBinding((CoordinatorLayout) rootView, container, icNav, imgMenuAddCart,
          imgMenuOption, linearCart, toolbar, txtCardValue, txtMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
