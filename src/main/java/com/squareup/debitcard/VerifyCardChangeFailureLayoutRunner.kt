/*
 * Binds VerifyCardChangeFailureScreen to its layout. It shows the rendering's title and message
 * and routes both back navigation and the primary button to onDone.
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

class VerifyCardChangeFailureLayoutRunner(
  private val view: View
) : LayoutRunner<VerifyCardChangeFailureScreen> {
  private val messageView: NohoMessageView =
    view.findViewById(R.id.verify_card_change_failure_message)

  override fun showRendering(
    rendering: VerifyCardChangeFailureScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // The handlers are replaced on every showRendering, so they call onDone from the most recent
    // rendering.
    view.setBackHandler { rendering.onDone() }
    messageView.setTitle(rendering.title)
    messageView.setMessage(rendering.message)
    // Debouncing keeps rapid repeated taps from calling onDone more than once in quick succession.
    messageView.setPrimaryButtonOnClickListener(Debouncers.debounce { rendering.onDone() })
  }

  companion object : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout1(
      VerifyCardChangeFailureScreen::class,
      R.layout.verify_card_change_failure_view,
      runnerConstructor = ::VerifyCardChangeFailureLayoutRunner
  )
}
