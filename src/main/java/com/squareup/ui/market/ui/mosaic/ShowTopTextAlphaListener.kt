package com.squareup.ui.market.ui.mosaic

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Use this to animate to the visible state:
 *
 * ```
 * view.visibility = View.VISIBLE
 * view.animate()
 *   .alpha(1f)
 *   .setDuration(fadeDuration)
 *   .setListener(
 *     // Applies the final alpha when the animation finishes.
 *     ShowTopTextAlphaListener(
 *       view = view,
 *       end =  1f
 *     )
 *   )
 * ```
 *
 * The given [view] and [end] states are passed in because the listener has no other way
 * of knowing the view ref or the alpha state where the animation ended.
 */
internal class ShowTopTextAlphaListener(
  private val view: View,
  private val end: Float
) : AnimatorListenerAdapter() {

  override fun onAnimationEnd(animation: Animator) {
    super.onAnimationEnd(animation)
    // Only alpha is needed, because show() already made the view visible.
    view.alpha = end
  }
}
