/*
 * Stand-in for androidx.viewbinding.ViewBinding (view binding runtime), which no registry here
 * serves. The checked-in bindings implement it.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
