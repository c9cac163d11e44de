/*
 * Binds the logout_dialog layout, which holds cancel and ok buttons, an alert icon and a message
 * text, to typed fields. inflate builds the view tree, adds it to a parent only on request, and
 * passes the root to bind. bind resolves the four children by id in field order and constructs the
 * binding on the RelativeLayout root. A missing child ends bind with a NullPointerException naming
 * its id, so a binding never holds a null view.
 */
package com.mk.kolkatafatafat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.kolkatafatafat.R;

public final class LogoutDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot, narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelDialog;

  @NonNull
  public final Button btnOkDialog;

  @NonNull
  public final ImageView icAlert;

  @NonNull
  public final TextView textDialog;

  private LogoutDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancelDialog,
      @NonNull Button btnOkDialog, @NonNull ImageView icAlert, @NonNull TextView textDialog) {
    this.rootView = rootView;
    this.btnCancelDialog = btnCancelDialog;
    this.btnOkDialog = btnOkDialog;
    this.icAlert = icAlert;
    this.textDialog = textDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the attach step comes after inflation through
    // addView.
    View root = inflater.inflate(R.layout.logout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message below.
    int id;
    // All lookups sit in one labeled block, so every failure shares the single throw after it.
    missingId: {
      id = R.id.btn_cancel_dialog;
      Button btnCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDialog == null) {
        break missingId;
      }

      id = R.id.btn_ok_dialog;
      Button btnOkDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnOkDialog == null) {
        break missingId;
      }

      // OkDialogBinding looks up the icAlert and text_dialog ids too; each search stays under the
      // root it is given, so each binding finds the views of its own layout.
      id = R.id.icAlert;
      ImageView icAlert = ViewBindings.findChildViewById(rootView, id);
      if (icAlert == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      TextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      return new LogoutDialogBinding((RelativeLayout) rootView, btnCancelDialog, btnOkDialog,
          icAlert, textDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
