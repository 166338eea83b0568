/*
 * Starts a fling on a bare float holder instead of a view property, so the caller gets each value
 * and velocity from the update callback and applies them itself. The started animation is returned
 * so the caller can control it.
 */
package com.squareup.ui.market.ui.views.animations

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.FlingAnimation
import androidx.dynamicanimation.animation.FloatValueHolder

fun startFlingAnimationWith(
  startVelocity: Float = 1000f,
  startValue: Int = 0,
  endValue: Int,
  onUpdate: (DynamicAnimation<*>, value: Float, velocity: Float) -> Unit
): FlingAnimation {
  val fling = FlingAnimation(FloatValueHolder(startValue.toFloat()))
  fling.addUpdateListener { animation, value, velocity -> onUpdate(animation, value, velocity) }
  // Keeps the value between startValue and endValue.
  fling.setMinValue(startValue.toFloat())
  fling.setMaxValue(endValue.toFloat())
  fling.setStartVelocity(startVelocity)
  fling.start()
  return fling
}
