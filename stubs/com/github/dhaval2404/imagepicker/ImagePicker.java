/*
 * Stand-in for com.github.dhaval2404.imagepicker.ImagePicker (an image picker library served only
 * by JitPack). It stands in for the device's picker: start() asks Android, with
 * startActivityForResult, for an image; whichever app answers sends the picked image back to the
 * activity's onActivityResult as the Uri in the result's data. This stand-in does not crop.
 */
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

public class ImagePicker {
  private static final int REQUEST_CODE = 200;

  private ImagePicker() {
  }

  @NonNull
  public static Builder with(@NonNull Activity activity) {
    return new Builder(activity);
  }

  public static class Builder {
    private final Activity activity;

    Builder(Activity activity) {
      this.activity = activity;
    }

    /** Accepted for the callers' chain; the picked image comes back uncropped. */
    @NonNull
    public Builder crop() {
      return this;
    }

    public void start() {
      Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.setType("image/*");
      activity.startActivityForResult(intent, REQUEST_CODE);
    }
  }
}
