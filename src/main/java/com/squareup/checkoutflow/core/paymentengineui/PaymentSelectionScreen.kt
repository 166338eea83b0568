package com.squareup.checkoutflow.core.paymentengineui

import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import java.util.Locale

/**
 * Instruct the buyer to make a selection from [options].
 */
data class PaymentSelectionScreen(
  val actionBarRendering: BuyerNohoActionBar.BuyerNohoActionBarRendering,
  val callToAction: TextModel<CharSequence>,
  val options: List<TextModel<CharSequence>>,
  val locale: Locale,
  val onBuyerLanguageClicked: () -> Unit,
  val onIndexSelected: (index: Int) -> Unit,
  val onCancel: () -> Unit
) : LayerRendering
