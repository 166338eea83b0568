/*
 * Shows the e-money payment processing screen in the buyer's right-hand spot with the status bar
 * hidden. The runner hands all of its LayoutRunner work to an EmoneyPaymentProcessingLayoutRunner
 * built from the same view, formatter and glyph text factory. Binding ties
 * EmoneyPaymentProcessingScreen renderings to the emoney_payment_validation layout and creates a
 * runner through Factory.create for each inflated view.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import android.view.View
import com.squareup.checkoutflow.emoney.NightModeInflater
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.ui.buyer.BuyerSpots
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.ui.LayoutRunner
import javax.inject.Inject

/**
 * The e-money payment processing screen on the T2: the same screen as
 * [EmoneyPaymentProcessingLayoutRunner] shows, inflated in night mode.
 */
class T2EmoneyPaymentProcessingLayoutRunner(
  view: View,
  moneyFormatter: Formatter<Money>,
  emoneyGlyphTextFactory: EmoneyGlyphTextFactory
) : LayoutRunner<EmoneyPaymentProcessingScreen> by EmoneyPaymentProcessingLayoutRunner(
    view, moneyFormatter, emoneyGlyphTextFactory
) {

  class Factory @Inject constructor(
    private val moneyFormatter: Formatter<Money>,
    private val emoneyGlyphTextFactory: EmoneyGlyphTextFactory
  ) {
    /**
     * Passed to Binding as runnerConstructor, so it runs once for each view the binding inflates.
     */
    fun create(view: View) =
      T2EmoneyPaymentProcessingLayoutRunner(view, moneyFormatter, emoneyGlyphTextFactory)
  }

  class Binding(
    factory: Factory
  ) : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout(
      type = EmoneyPaymentProcessingScreen::class,
      layoutId = R.layout.emoney_payment_validation,
      hint = ScreenHint(spot = BuyerSpots.BUYER_RIGHT, hideStatusBar = true),
      inflater = NightModeInflater,
      runnerConstructor = factory::create
  )
}
