/*
 * Gives typed access to the custom_version_checking_dialog layout through the data binding library
 * rather than through direct child lookups. Every inflate and bind overload ends in a
 * ViewDataBinding call that builds the binding for this layout id. The overloads without a
 * component argument fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads that take it as Object. The three view fields are final and set by the protected
 * constructor, which also hands the root and the local field count to ViewDataBinding.
 */
package com.mk.kolkatafatafat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mk.kolkatafatafat.R;

public abstract class CustomVersionCheckingDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogHeader;

  @NonNull
  public final TextView dialogtext;

  @NonNull
  public final Button yes;

  protected CustomVersionCheckingDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dialogHeader, TextView dialogtext, Button yes) {
    // ViewDataBinding keeps the binding component, the root view and the count of observed local
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogHeader = dialogHeader;
    this.dialogtext = dialogtext;
    this.yes = yes;
  }

  @NonNull
  public static CustomVersionCheckingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomVersionCheckingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding the library maps to it,
    // adding the view to root only when attachToRoot is true.
    return ViewDataBinding.<CustomVersionCheckingDialogBinding>inflateInternal(inflater, R.layout.custom_version_checking_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CustomVersionCheckingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomVersionCheckingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view tree is inflated on its own and left unattached.
    return ViewDataBinding.<CustomVersionCheckingDialogBinding>inflateInternal(inflater, R.layout.custom_version_checking_dialog, null, false, component);
  }

  @NonNull
  public static CustomVersionCheckingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CustomVersionCheckingDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for this layout id on a view that is already
    // inflated; the cast narrows its general result to this type.
    return (CustomVersionCheckingDialogBinding)bind(component, view, R.layout.custom_version_checking_dialog);
  }
}
