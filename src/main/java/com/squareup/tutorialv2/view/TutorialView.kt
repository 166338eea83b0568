/*
 * Defines the contract for a tutorial overlay. Callers set text, buttons, colors and an
 * interaction listener, then show the overlay against an optional anchor and position, and later
 * hide it.
 */
package com.squareup.tutorialv2.view

import android.content.res.Resources
import android.view.View
import com.squareup.tutorialv2.TutorialState

interface TutorialView {
  interface OnInteractionListener {
    fun onDismissed()
    fun onTapped()
  }

  fun setOnInteractionListener(listener: OnInteractionListener)

  fun setContentText(contentText: CharSequence)

  fun setContentText(contentResId: Int)

  fun setStepsText(stepsText: CharSequence)

  /**
   * Both arguments are nullable here, though TutorialTooltipView requires a non-null position.
   */
  fun show(
    anchor: View?,
    tooltipPosition: TutorialState.TooltipPosition?
  )

  fun hide()

  fun setPrimaryButton(
    buttonTextId: Int,
    listener: View.OnClickListener
  )

  fun hidePrimaryButton()

  fun setSecondaryButton(
    buttonTextId: Int,
    listener: View.OnClickListener
  )

  fun hideSecondaryButton()

  fun getViewResources(): Resources

  fun setViewBackgroundColor(color: Int)

  fun setViewBackgroundDrawable(drawable: Int)

  fun setCloseButtonColor(color: Int)
}
