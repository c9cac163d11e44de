/*
 * Wraps the auto_text_select_dialog_item layout, whose root is itself a single TextView. bind
 * needs no child lookups: it checks for null and exposes that root as both getRoot and text1.
 */
package com.mk.kolkatafatafat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mk.kolkatafatafat.R;

public final class AutoTextSelectDialogItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private AutoTextSelectDialogItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoTextSelectDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoTextSelectDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auto_text_select_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoTextSelectDialogItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null view is rejected here with a
    // clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and rootView are the same object. A change to the layout's root type breaks this cast
    // with a ClassCastException.
    TextView text1 = (TextView) rootView;

    return new AutoTextSelectDialogItemBinding((TextView) rootView, text1);
  }
}
