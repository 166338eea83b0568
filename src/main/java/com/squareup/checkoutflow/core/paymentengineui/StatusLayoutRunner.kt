/*
 * Shows each StatusScreen rendering in the status_view layout, placed in the right spot. On
 * construction it looks up the action bar, glyph texts and primary button, then adds a spinner
 * glyph and a simple glyph to the glyph container and hides both. Each rendering updates the texts
 * and makes one glyph visible according to its state: the spinner for Processing and Processed, or
 * the simple glyph for Error. The button is shown only for an Error that carries an action. The
 * back handler does nothing, so back presses have no effect on this screen.
 */
package com.squareup.checkoutflow.core.paymentengineui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.squareup.checkout.PAYMENT_PROCESSING_PRIMARY_BUTTON_ID
import com.squareup.container.spot.Spots
import com.squareup.debounce.onClickDebounced
import com.squareup.glyph.GlyphTypeface
import com.squareup.glyph.SquareGlyphView
import com.squareup.marin.widgets.MarinSpinnerGlyph
import com.squareup.marketfont.MarketTextView
import com.squareup.sdk.reader.api.R
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.util.Strings
import com.squareup.util.Views
import com.squareup.util.exhaustive
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class StatusLayoutRunner(
  private val view: View
) : LayoutRunner<StatusScreen> {

  private val buyerActionBar: BuyerNohoActionBar = view.findViewById(R.id.buyer_action_bar)
  private val glyphMessage: MessageView = view.findViewById(R.id.glyph_message)
  private val glyphTitle: MarketTextView = view.findViewById(R.id.glyph_title)
  /**
   * Inflated without a parent; init adds it to the glyph container, and it is declared above init
   * so it already exists when init runs.
   */
  private val spinnerGlyph =
    (View.inflate(view.context, R.layout.auth_spinner_glyph, null) as MarinSpinnerGlyph)
  private val simpleGlyph =
    (View.inflate(view.context, R.layout.checkout_glyph_view, null) as SquareGlyphView)
  private val primaryAction = view.findViewById<Button>(PAYMENT_PROCESSING_PRIMARY_BUTTON_ID)
  private val context = view.context

  /**
   * Both glyphs start gone, so neither shows until the first rendering picks one.
   */
  init {
    val glyphContainer = Views.findById<ViewGroup>(view, R.id.glyph_container)
    glyphContainer.addView(spinnerGlyph)
    glyphContainer.addView(simpleGlyph)
    Views.setGone(spinnerGlyph)
    Views.setGone(simpleGlyph)

    view.setBackHandler { }
  }

  override fun showRendering(
    rendering: StatusScreen,
    viewEnvironment: ViewEnvironment
  ) {
    buyerActionBar.setTitle(rendering.title)
    if (rendering.subtitle == null) {
      buyerActionBar.hideSubtitle()
    } else {
      buyerActionBar.setSubtitle(rendering.subtitle)
    }
    buyerActionBar.hideUpGlyph()

    glyphTitle.text = rendering.glyphTitle.evaluate(context)
    // Runs even when glyphMessage is null, so the message view is refreshed on every rendering and
    // made visible only when its text is not blank.
    rendering.glyphMessage?.evaluate(context).also {
      glyphMessage.setText(it)
      if (!Strings.isBlank(it)) {
        glyphMessage.visibility = View.VISIBLE
      } else {
        glyphMessage.visibility = View.GONE
      }
    }

    // Every branch decides both which glyph is visible and whether the primary button shows.
    when (val state = rendering.state) {
      is StatusScreen.StatusScreenState.Processing -> {
        showSpinnerGlyph()
        hidePrimaryAction()
        // Processing and Processed both use the spinner; only the call made on it differs.
        spinnerGlyph.reset()
      }
      StatusScreen.StatusScreenState.Processed -> {
        showSpinnerGlyph()
        hidePrimaryAction()
        spinnerGlyph.transitionToSuccess()
      }
      is StatusScreen.StatusScreenState.Error -> {
        // The button is set up first, hidden or filled in depending on the error's action, and
        // then the spinner is swapped for the given glyph.
        setupPrimaryAction(state.errorStateAction, view.context)
        showSimpleGlyph(state.glyph)
      }
    }.exhaustive
  }

  private fun showSpinnerGlyph() {
    Views.setGone(simpleGlyph)
    Views.setVisible(spinnerGlyph)
  }

  private fun showSimpleGlyph(glyph: GlyphTypeface.Glyph) {
    Views.setGone(spinnerGlyph)
    Views.setVisible(simpleGlyph)
    simpleGlyph.setGlyph(glyph)
  }

  private fun setupPrimaryAction(
    errorStateAction: StatusScreen.StatusScreenState.Error.ErrorStateAction,
    context: Context
  ) {
    when (errorStateAction) {
      StatusScreen.StatusScreenState.Error.ErrorStateAction.NoErrorStateAction -> hidePrimaryAction()
      is StatusScreen.StatusScreenState.Error.ErrorStateAction.HasErrorStateAction -> {
        // The button label is evaluated against the view's context, the same way as the glyph
        // texts.
        primaryAction.text = errorStateAction.title.evaluate(context)
        primaryAction.onClickDebounced { errorStateAction.action() }
        Views.setVisible(primaryAction)
      }
    }.exhaustive
  }

  private fun hidePrimaryAction() {
    Views.setGone(primaryAction)
  }

  /**
   * The view factory registers this binding, which pairs StatusScreen with status_view and builds
   * one runner per inflated view.
   */
  companion object : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout1(
    StatusScreen::class,
    R.layout.status_view,
    ScreenHint(spot = Spots.RIGHT),
    runnerConstructor = { view -> StatusLayoutRunner(view) }
  )
}
