/*
 * Draws an OrderErrorScreenWorkflowScreen onto an inflated error layout. The constructor looks up
 * the action bar, glyph text views and primary button, and the init block adds a warning glyph.
 * Each showRendering call then rewrites every view from the current rendering. The companion
 * object ties the screen class to the order_error_workflow layout for the view factory.
 */
package com.squareup.checkoutflow.core.error

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.checkout.PAYMENT_PROCESSING_BUYER_ACTION_BAR_ID
import com.squareup.checkout.PAYMENT_PROCESSING_PRIMARY_BUTTON_ID
import com.squareup.debounce.onClickDebounced
import com.squareup.glyph.GlyphTypeface.Glyph
import com.squareup.glyph.SquareGlyphView
import com.squareup.noho.NohoButton
import com.squareup.sdk.reader.api.R
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Preconditions
import com.squareup.util.Strings
import com.squareup.util.findById
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class OrderErrorScreenWorkflowLayoutRunner(view: View) :
    LayoutRunner<OrderErrorScreenWorkflowScreen> {

  private val view: View = view
  private val buyerActionBar: BuyerNohoActionBar =
      this.view.findById(PAYMENT_PROCESSING_BUYER_ACTION_BAR_ID)

  private val spinnerTitle: TextView = this.view.findById(R.id.glyph_title)
  private val spinnerMessage: MessageView = this.view.findById(R.id.glyph_message)
  private val actionButton: NohoButton = this.view.findById(PAYMENT_PROCESSING_PRIMARY_BUTTON_ID)

  private val context: Context = this.view.context

  /**
   * Runs once per runner, so later showRendering calls never add a second glyph view to
   * glyph_container.
   */
  init {
    View.inflate(this.view.context, R.layout.checkout_glyph_view, null)
      .let { it as SquareGlyphView }
      .apply { glyph = Glyph.CIRCLE_WARNING }
      .let { this.view.findById<ViewGroup>(R.id.glyph_container).addView(it) }
  }

  override fun showRendering(
    rendering: OrderErrorScreenWorkflowScreen,
    viewEnvironment: ViewEnvironment
  ) {
    with(rendering) {
      setTotal(rendering.buyerActionBarTitle)
      // The title must not be blank (Preconditions.nonBlank checks this), while the message may be
      // blank.
      setSpinnerTitleText(glyphTitle.evaluate(context))
      setSpinnerMessageText(glyphMessage.evaluate(context))
      setUpActionButton(rendering.action, context)
      // The hardware back press and the action bar's X glyph both call the same onBackPressed
      // callback.
      view.setBackHandler { onBackPressed.invoke() }
      buyerActionBar.setupUpGlyph(Glyph.X) { onBackPressed.invoke() }
      buyerActionBar.apply {
        // A null subtitle hides the subtitle row, so a subtitle from an earlier rendering is not
        // left showing.
        rendering.buyerActionSubtitle?.let { setSubtitle(it) } ?: hideSubtitle()
      }
    }
  }

  private fun setUpActionButton(action: Action, bravosContext: Context) {
    // Only HasAction shows the button; NoAction hides it with GONE, so it takes no layout space.
    when (action) {
      is Action.HasAction -> {
        with(actionButton) {
          text = action.title.evaluate(bravosContext)
          onClickDebounced { action.onClicked.invoke() }
        }
        actionButton.setVisible()
      }
      is Action.NoAction -> actionButton.setGone()
    }
  }

  private fun setTotal(total: TextModel<CharSequence>) {
    buyerActionBar.setTitle(total)
  }

  private fun setSpinnerTitleText(title: String) {
    Preconditions.nonBlank(title, "title")
    spinnerTitle.text = title
  }

  private fun setSpinnerMessageText(message: String) {
    if (!Strings.isBlank(message)) {
      spinnerMessage.visibility = View.VISIBLE
      spinnerMessage.text = message
    } else {
      // INVISIBLE keeps the message's space in the layout, unlike the GONE used for the button.
      spinnerMessage.visibility = View.INVISIBLE
    }
  }

  /**
   * Each view inflated from order_error_workflow gets its own runner bound to
   * OrderErrorScreenWorkflowScreen; RealOrderErrorScreenWorkflowViewFactory passes this companion
   * to AbstractPosViewBuilder.
   */
  companion object : AbstractPosViewBuilder.LayoutBinding by (
      AbstractPosViewBuilder.bindLayout1(
          OrderErrorScreenWorkflowScreen::class,
          R.layout.order_error_workflow
      ) { OrderErrorScreenWorkflowLayoutRunner(it) }
  )
}
