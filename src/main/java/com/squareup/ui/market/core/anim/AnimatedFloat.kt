/*
 * Holds a float that reports each change after construction through onChange, either jumping at
 * once with setTo or easing from the current value over the fixed duration with animateTo.
 */
package com.squareup.ui.market.core.anim

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator

internal class AnimatedFloat(
  initialValue: Float,
  private val duration: Long,
  private val onChange: (Float) -> Unit
) {
  private var animator: ValueAnimator? = null

  var current: Float = initialValue
    private set(v) {
      field = v
      onChange(v)
    }

  fun setTo(value: Float) {
    cancel()
    current = value
  }

  private fun cancel() {
    animator?.cancel()
    animator = null
  }

  fun animateTo(value: Float) {
    // Cancelling first stops an earlier animation from overwriting current while the new one runs.
    cancel()
    animator = ValueAnimator().apply {
      interpolator = AccelerateDecelerateInterpolator()
      duration = this@AnimatedFloat.duration
      setFloatValues(current, value)
      addUpdateListener { current = it.animatedValue as Float }
      start()
    }
  }
}
