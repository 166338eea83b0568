/*
 * Binds the privacy-notice layout to CcpaScreen renderings. The runner finds its views once, when
 * it is built. Each rendering then sets the text and rebinds both ways to dismiss.
 */
package com.squareup.checkoutflow.receipt.ccpa

import android.view.View
import android.widget.TextView
import com.squareup.sdk.reader.api.R
import com.squareup.ui.buyer.BuyerSpots
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow.ui.ContainerHints
import com.squareup.workflow.ui.LayoutRunner

/** Shows the privacy notice; its close button and back both dismiss it. */
class CcpaLayoutRunner(private val view: View) : LayoutRunner<CcpaScreen> {
  /**
   * Looked up once, so the layout given to bindLayout below must contain this id.
   */
  private val disclaimer: TextView = view.findViewById(R.id.ccpa_disclaimer)
  private val closeButton: View = view.findViewById(R.id.ccpa_close_button)

  override fun showRendering(rendering: CcpaScreen, containerHints: ContainerHints) {
    disclaimer.text = rendering.disclaimer.evaluate(view.context)
    closeButton.setOnClickListener { rendering.onDismiss() }
    // Rebinding on every rendering means back calls the newest onDismiss, not one from an earlier
    // rendering.
    view.setBackHandler { rendering.onDismiss() }
  }

  /**
   * Shows the screen in the buyer's right-hand spot.
   */
  companion object : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout(
      CcpaScreen::class,
      R.layout.ccpa_view,
      ScreenHint(spot = BuyerSpots.BUYER_RIGHT),
      runnerConstructor = ::CcpaLayoutRunner
  )
}
