/*
 * Shows a DialogMarketDialogRunner frame in a dialog that back presses and outside touches cannot
 * cancel. Each time the dialog is shown, the frame's dim backdrop fades from clear to full over
 * 300 ms.
 */
package com.squareup.ui.market.ui.modals

import android.app.Dialog
import android.content.Context
import com.squareup.sdk.reader.api.R
import com.squareup.ui.market.core.anim.AnimatedFloat

internal class DialogImpl(
  context: Context,
  val view: DialogMarketDialogRunner
) : Dialog(context, R.style.MarketDialog) {
  private val opacityPercentage: AnimatedFloat

  init {
    setContentView(view)
    setCancelable(false)
    setCanceledOnTouchOutside(false)
    @Suppress("LeakingThis")
    opacityPercentage = AnimatedFloat(
        initialValue = 0f,
        duration = 300L,
        onChange = view::updateBackgroundOpacity
    )
  }

  override fun show() {
    // Reset before animating so that a repeat show fades in from zero.
    opacityPercentage.setTo(0f)
    opacityPercentage.animateTo(1f)
    super.show()
  }

  override fun dismiss() {
    super.dismiss()
    opacityPercentage.setTo(0f)
  }
}
