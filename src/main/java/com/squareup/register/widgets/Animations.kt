package com.squareup.register.widgets

import android.view.animation.Animation
import android.view.animation.ScaleAnimation

object Animations {
  /**
   * Grows a view about its center by [scaleIncrease] (0.2 is 20%) over [durationMs] and shrinks it
   * back over the same time.
   */
  @JvmStatic fun buildPulseAnimation(scaleIncrease: Float, durationMs: Long): Animation {
    val scale = 1f + scaleIncrease
    return ScaleAnimation(
        1f, scale, 1f, scale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
      duration = durationMs
      repeatCount = 1
      repeatMode = Animation.REVERSE
    }
  }
}
