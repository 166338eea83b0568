/*
 * Binds a StoreAndForwardQuickEnableScreen rendering onto a DetailConfirmationView: help text with
 * a support link, the offline mode warning message and, when the rendering asks for it, a warning
 * banner. The confirm button, back handler and X up button each forward to the rendering's
 * callbacks, so every choice goes back to the workflow as an action.
 */
package com.squareup.ui.buyer.storeandforward

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.DetailConfirmationView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.sdk.reader.api.R
import com.squareup.text.Fonts
import com.squareup.ui.LinkSpan
import com.squareup.util.Res
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

internal class StoreAndForwardQuickEnableLayoutRunner @Inject constructor(
  view: View,
  private val res: Res
) : LayoutRunner<StoreAndForwardQuickEnableScreen> {

  /**
   * The injected view must be a DetailConfirmationView, or construction fails with a
   * ClassCastException.
   */
  private val view: DetailConfirmationView = view as DetailConfirmationView

  override fun showRendering(
    rendering: StoreAndForwardQuickEnableScreen,
    viewEnvironment: ViewEnvironment
  ) {
    view.setHelperText(
      LinkSpan.Builder(view.context)
        .pattern(
          R.string.offline_mode_for_more_information_quick_enable, "support_center")
        .url(R.string.offline_mode_url)
        .clickableText(R.string.support_center)
        .asCharSequence()
    )

    view.setMessage(
      Fonts.addSectionBreaks(
        view.resources, R.string.offline_mode_warning, R.dimen.message_new_line_spacing
      )
    )

    // The banner text is set only when the flag is true; the workflow sets it for merchants whose
    // country code is CA.
    if (rendering.showCaDebitWarning) {
      view.setWarningBannerText(res.getString(R.string.offline_mode_warning_banner))
    }

    // Confirming calls onEnableOfflinePayments, which moves the workflow into its permission
    // request state.
    view.setOnConfirmListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onEnableOfflinePayments()
      }
    })

    // Both system back and the X up button call onCancelPayment, so either one cancels the
    // payment.
    view.setBackHandler(rendering.onCancelPayment)

    val config = MarinActionBar.Config.Builder()
      .setUpButtonGlyphAndText(
        GlyphTypeface.Glyph.X,
        res.getString(R.string.enable_offline_mode)
      )
      .showUpButton { rendering.onCancelPayment() }
      .build()
    ActionBarView.findIn(view).setConfig(config)
  }

  /**
   * Holds Res so callers need only supply the inflated view for each runner.
   */
  class Factory @Inject constructor(private val res: Res) {
    fun create(view: View): StoreAndForwardQuickEnableLayoutRunner {
      return StoreAndForwardQuickEnableLayoutRunner(view, res)
    }
  }
}
