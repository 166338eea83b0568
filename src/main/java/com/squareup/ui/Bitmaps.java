package com.squareup.ui;

import android.graphics.Bitmap;

/** Bitmap helpers. */
public final class Bitmaps {
  private Bitmaps() {
  }

  /** Frees the pixels of {@code bitmap}, if there is one and it is not freed yet. */
  public static void safeRecycle(Bitmap bitmap) {
    if (bitmap != null && !bitmap.isRecycled()) {
      bitmap.recycle();
    }
  }
}
