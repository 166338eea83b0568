/*
 * Inflates the success layout and routes both the back action and the message view's primary
 * button to the current rendering's onDone callback.
 */
package com.squareup.debitcard

import android.view.View
import com.squareup.debounce.Debouncers
import com.squareup.noho.NohoMessageView
import com.squareup.sdk.reader.api.R
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class VerifyCardChangeSuccessLayoutRunner(
  private val view: View
) : LayoutRunner<VerifyCardChangeSuccessScreen> {

  private val messageView =
      view.findViewById<NohoMessageView>(R.id.verify_card_change_success_message)

  override fun showRendering(
    rendering: VerifyCardChangeSuccessScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Handlers are set again on each rendering, so they always call the latest onDone instead of
    // one captured earlier.
    view.setBackHandler { rendering.onDone() }
    // The click goes through Debouncers.debounce, which filters quick repeated taps.
    messageView.setPrimaryButtonOnClickListener(Debouncers.debounce { rendering.onDone() })
  }

  companion object : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout1(
      VerifyCardChangeSuccessScreen::class,
      R.layout.verify_card_change_success_view,
      runnerConstructor = { view -> VerifyCardChangeSuccessLayoutRunner(view) }
  )
}
