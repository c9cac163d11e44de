package com.mk.kolkatafatafat;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mk.kolkatafatafat.databinding.CustomVersionCheckingDialogBindingImpl;

/**
 * Maps a layout id to its data binding class, as the data binding compiler's generated mapper
 * does. DataBindingUtil asks it; custom_version_checking_dialog is the only data binding layout.
 */
public class DataBinderMapperImpl {
  public ViewDataBinding getDataBinder(Object component, View view, int layoutId) {
    if (layoutId == R.layout.custom_version_checking_dialog) {
      return new CustomVersionCheckingDialogBindingImpl(component, view);
    }
    return null;
  }
}
