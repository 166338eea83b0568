/*
 * Shows an InstrumentChangedScreen in the instrument_changed_view layout. The companion pairs that
 * screen class with the layout and this constructor. The action bar and message view are looked up
 * once when the runner is built. Each showRendering call then rewires the back handler, the up
 * button and both message buttons to the newest rendering's callbacks, so taps always reach the
 * current lambdas.
 */
package com.squareup.instantdeposit

import android.view.View
import com.squareup.debounce.Debouncers
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButtonType
import com.squareup.noho.NohoMessageView
import com.squareup.noho.UpIcon
import com.squareup.phrase.Phrase
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Warns seller that the instrument tied to this balance account has changed,
 * allows continuing or linking a different account.
 */
class InstrumentChangedLayoutRunner(private val view: View) : LayoutRunner<InstrumentChangedScreen> {
  private val actionBar = NohoActionBar.findIn(view)
  private val messageView: NohoMessageView = view.findViewById(R.id.instrument_changed_warning)

  override fun showRendering(
    rendering: InstrumentChangedScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Back press and the X up button both call onCancel, so either way out behaves the same.
    view.setBackHandler { rendering.onCancel() }
    configureActionBar(rendering)
    configureMessageView(rendering)
  }

  private fun configureActionBar(rendering: InstrumentChangedScreen) {
    actionBar.config =
      NohoActionBar.Config.Builder()
        .setTitle(ResourceString(R.string.confirm_transfer))
        .setUpButton(
          UpIcon.X,
          { rendering.onCancel() }
        )
        .build()
  }

  private fun configureMessageView(rendering: InstrumentChangedScreen) {
    // The put keys must match the placeholders in the instrument_changed_title resource exactly,
    // or Phrase throws when formatting.
    val title: CharSequence = Phrase.from(view.resources, R.string.instrument_changed_title)
      .put("bank_name", rendering.props.bankName)
      .put("account_number_suffix", rendering.props.accountNumberSuffix)
      .format()
    messageView.setTitle(title)
    // The primary button calls onContinue and the secondary button calls onLinkADifferentAccount,
    // each wrapped by Debouncers.debounce.
    messageView.setPrimaryButtonOnClickListener(Debouncers.debounce { rendering.onContinue() })
    messageView.setSecondaryButtonOnClickListener(Debouncers.debounce { rendering.onLinkADifferentAccount() })
    messageView.setSecondaryButtonType(NohoButtonType.SECONDARY)
  }

  /**
   * The companion delegates to the binding built by bindLayout1, so it can be registered as this
   * screen's view binding.
   */
  companion object : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout1(
    InstrumentChangedScreen::class,
    R.layout.instrument_changed_view,
    runnerConstructor = ::InstrumentChangedLayoutRunner
  )
}
