/*
 * Wraps the content_joining layout root, a ConstraintLayout, without binding any children, so
 * getRoot is the only accessor. Callers get an instance from inflate, which inflates and may
 * attach to a parent, or from bind on a view they already have.
 */
package com.mk.kolkatafatafat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mk.kolkatafatafat.R;

/**
 * A view binding for the {@code content_joining.xml} layout file.
 */
public final class ContentJoiningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentJoiningBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentJoiningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentJoiningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; a given parent still provides layout
    // params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.content_joining, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentJoiningBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException whose message is just rootView, since there is no child ID
    // to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the layout root is a ConstraintLayout; any other view type throws
    // ClassCastException.
    return new ContentJoiningBinding((ConstraintLayout) rootView);
  }
}
