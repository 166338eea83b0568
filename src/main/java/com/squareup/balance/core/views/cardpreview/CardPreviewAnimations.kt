package com.squareup.balance.core.views.cardpreview

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat

/** One masked block of four digits. */
internal const val OBFUSCATED_PAN_BLOCK = "\u2022\u2022\u2022\u2022"

/** The three masked blocks shown before the last four digits. */
internal const val PAN_PREFIX = "$OBFUSCATED_PAN_BLOCK $OBFUSCATED_PAN_BLOCK $OBFUSCATED_PAN_BLOCK "

/** How long one fade of the card preview between enabled and disabled lasts, in ms. */
internal fun Context.getCardPreviewAnimDuration(): Long =
  resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()

/** Fades this view to [opacity], at once unless [animate]. */
internal fun View.fadeCardPreview(opacity: Float, animate: Boolean) {
  ViewCompat.animate(this).cancel()
  if (animate) {
    ViewCompat.animate(this)
      .alpha(opacity)
      .setDuration(context.getCardPreviewAnimDuration())
      .start()
  } else {
    alpha = opacity
  }
}
