/*
 * Binds the nav_header_base layout to typed fields for a profile image and for username, email,
 * mobile and change-password texts. inflate turns the layout resource into views, adds the root to
 * a parent only on request, and always ends in bind. bind resolves the five children by id in
 * declaration order and constructs the binding on the LinearLayout root; the first child not found
 * stops it with a NullPointerException naming that resource. All fields are final and set in the
 * private constructor, so callers get instances only through inflate or bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.kolkatafatafat.R;

public final class NavHeaderBaseBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final TextView txtChangePass;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtUserMobile;

  @NonNull
  public final TextView txtUsername;

  private NavHeaderBaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageProfile,
      @NonNull TextView txtChangePass, @NonNull TextView txtEmail, @NonNull TextView txtUserMobile,
      @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.imageProfile = imageProfile;
    this.txtChangePass = txtChangePass;
    this.txtEmail = txtEmail;
    this.txtUserMobile = txtUserMobile;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation; attaching is a separate addView step.
    View root = inflater.inflate(R.layout.nav_header_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBaseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message below.
    int id;
    // The labeled block gives all five lookups one error exit; only a full set of views reaches
    // the return.
    missingId: {
      id = R.id.image_profile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.txt_change_pass;
      TextView txtChangePass = ViewBindings.findChildViewById(rootView, id);
      if (txtChangePass == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_userMobile;
      TextView txtUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtUserMobile == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new NavHeaderBaseBinding((LinearLayout) rootView, imageProfile, txtChangePass,
          txtEmail, txtUserMobile, txtUsername);
    }
    // For example, if txt_email is absent, image_profile and txt_change_pass are found first, id
    // holds R.id.txt_email at the break, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
