/*
 * Fades and scales a view at once: alpha and both scale axes jump to the start fractions, and then
 * a view property animation moves them to the end fractions over the given duration.
 */
package com.squareup.ui.market.ui.views.animations

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.squareup.ui.market.core.theming.theme.market.styles.UnitFraction

fun View.alphaAndScaleAnimate(
  alphaStart: UnitFraction,
  alphaEnd: UnitFraction,
  sizeStart: UnitFraction,
  sizeEnd: UnitFraction,
  duration: Long,
  animationEnd: (Animator) -> Unit = {}
) {
  alpha = alphaStart.value
  scaleX = sizeStart.value
  scaleY = sizeStart.value
  animate().alpha(alphaEnd.value).scaleX(sizeEnd.value).scaleY(sizeEnd.value)
    .setDuration(duration)
    .setListener(object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // Writes the end values again so the view ends on them before the caller's callback runs.
        this@alphaAndScaleAnimate.alpha = alphaEnd.value
        this@alphaAndScaleAnimate.scaleX = sizeEnd.value
        this@alphaAndScaleAnimate.scaleY = sizeEnd.value
        animationEnd(animation)
      }
    })
}
