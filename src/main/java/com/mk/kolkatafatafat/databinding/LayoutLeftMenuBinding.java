/*
 * Binds the layout_left_menu layout to typed fields for its header image, menu ListView, progress
 * bar and user name and email texts. inflate creates the view tree from the layout resource, adds
 * it to a parent only when attachToParent is true, and always finishes in bind. bind finds each
 * child by id in a fixed order and stops at the first absent one; only when all five exist does it
 * build the instance on the RelativeLayout root. The fields are final, so a binding always points
 * at the views found when it was made.
 */
package com.mk.kolkatafatafat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.kolkatafatafat.R;

public final class LayoutLeftMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ListView menuItemsList;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userName;

  private LayoutLeftMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView header,
      @NonNull ListView menuItemsList, @NonNull ProgressBar progress, @NonNull TextView userEmail,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.header = header;
    this.menuItemsList = menuItemsList;
    this.progress = progress;
    this.userEmail = userEmail;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is a separate
    // addView step below.
    View root = inflater.inflate(R.layout.layout_left_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeftMenuBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message below.
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the view not
    // found; for example, if only userEmail is missing, header, menu_items_list and progress are
    // found and the message names userEmail.
    missingId: {
      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.menu_items_list;
      ListView menuItemsList = ViewBindings.findChildViewById(rootView, id);
      if (menuItemsList == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.userEmail;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes that root type; any other type throws
      // ClassCastException.
      return new LayoutLeftMenuBinding((RelativeLayout) rootView, header, menuItemsList, progress,
          userEmail, userName);
    }
    // The readable resource name makes the exception point at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
