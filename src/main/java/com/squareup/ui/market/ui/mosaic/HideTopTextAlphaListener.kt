package com.squareup.ui.market.ui.mosaic

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Use this to animate to the hidden state:
 *
 * ```
 * view.animate()
 *   .alpha(0f)
 *   .setDuration(fadeDuration)
 *   .setListener(
 *     // Applies the final alpha and makes the top text view invisible when the animation
 *     // finishes.
 *     HideTopTextAlphaListener(
 *       view = view,
 *       end = 0f,
 *       listener = listener
 *     )
 *   )
 * ```
 *
 * The given [view] and [end] states are passed in because the listener has no other way
 * of knowing the view ref or the alpha state where the animation ended.
 */
internal class HideTopTextAlphaListener(
  private val view: View,
  private val end: Float,
  private val listener: MarketHeader.Ref.OnHeaderLayoutChangeListener
) : AnimatorListenerAdapter() {

  override fun onAnimationEnd(animation: Animator) {
    super.onAnimationEnd(animation)
    // The final alpha is set explicitly, even if the animation ended early.
    view.alpha = end
    // INVISIBLE keeps the label's space, so the constraints around it do not shift. The listener's
    // current top text view is used, not the animated one.
    listener.view?.visibility = View.INVISIBLE
  }
}
