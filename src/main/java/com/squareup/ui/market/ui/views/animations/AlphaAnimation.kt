/*
 * Fades a view from the start alpha to the end alpha over the given duration, then sets the end
 * alpha and hands the animator to the optional callback.
 */
package com.squareup.ui.market.ui.views.animations

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

fun View.alphaAnimate(
  start: Float,
  end: Float,
  duration: Long,
  animationEnd: (Animator) -> Unit = {}
) {
  alpha = start
  animate().alpha(end).setDuration(duration).setListener(object : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
      super.onAnimationEnd(animation)
      this@alphaAnimate.alpha = end
      animationEnd(animation)
    }
  })
}
