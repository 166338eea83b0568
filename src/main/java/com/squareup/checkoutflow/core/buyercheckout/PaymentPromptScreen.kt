/*
 * Rendering for the payment prompt layer: preformatted amount and transaction-type text,
 * connectivity state, buyer locale, and a callback that receives buyer checkout events.
 */
package com.squareup.checkoutflow.core.buyercheckout

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import java.util.Locale

data class PaymentPromptScreen(
  /** Includes any tips. */
  val formattedAmount: TextModel<CharSequence>,
  val transactionTypeText: TextModel<CharSequence>?,
  val connectivityState: PaymentPromptConnectivityState,
  val buyerLocale: Locale,
  val onEvent: (BuyerCheckoutEvent) -> Unit
) : LayerRendering
