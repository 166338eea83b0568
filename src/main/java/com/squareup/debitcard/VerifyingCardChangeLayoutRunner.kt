/*
 * Binds VerifyingCardChangeScreen to the verifying_card_change_view layout. The companion object
 * is the layout binding that builds a runner for each view.
 */
package com.squareup.debitcard

import android.view.View
import com.squareup.sdk.reader.api.R
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/** A spinner while the card change is confirmed; back waits for the answer. */
class VerifyingCardChangeLayoutRunner(
  private val view: View
) : LayoutRunner<VerifyingCardChangeScreen> {
  override fun showRendering(
    rendering: VerifyingCardChangeScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // An empty handler swallows back presses, so the screen stays up until the server answers.
    view.setBackHandler {}
  }

  companion object : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout1(
      VerifyingCardChangeScreen::class,
      R.layout.verifying_card_change_view,
      runnerConstructor = ::VerifyingCardChangeLayoutRunner
  )
}
