package com.squareup.container

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes

/** The backgrounds the containers paint behind windows and card screens. */
interface ContainerBackgroundsProvider {
  fun getWindowBackground(context: Context): Drawable?

  fun getCardScreenBackground(context: Context): Drawable?

  @ColorRes fun getCardScreenScrimColor(context: Context): Int
}
