package com.mk.kolkatafatafat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.mk.kolkatafatafat.R;

/**
 * Concrete binding for R.layout.custom_version_checking_dialog, built by DataBinderMapperImpl. The
 * layout declares no variables, so there is nothing to bind beyond the three views.
 */
public class CustomVersionCheckingDialogBindingImpl extends CustomVersionCheckingDialogBinding {
  public CustomVersionCheckingDialogBindingImpl(@Nullable Object bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, findViews(root));
  }

  private CustomVersionCheckingDialogBindingImpl(Object bindingComponent, View root,
      View[] views) {
    super(bindingComponent, root, 0, (TextView) views[0], (TextView) views[1], (Button) views[2]);
  }

  /**
   * Checks dialogHeader, then dialogtext, then yes. The first missing one is reported.
   */
  @NonNull
  private static View[] findViews(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message below.
    int id;
    missingId: {
      id = R.id.dialogHeader;
      TextView dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.dialogtext;
      TextView dialogtext = ViewBindings.findChildViewById(rootView, id);
      if (dialogtext == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new View[] {dialogHeader, dialogtext, yes};
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
