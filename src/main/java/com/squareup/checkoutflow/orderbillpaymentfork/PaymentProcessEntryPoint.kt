/*
 * Models the two ways the payment process can be entered: starting checkout with a tender
 * selection config, or processing a tender option already chosen.
 */
package com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.checkoutflow.core.orderpayment.TenderOption

sealed class PaymentProcessEntryPoint {
  data class CheckoutStart(val tenderSelectionConfig: TenderSelectionConfig) :
    PaymentProcessEntryPoint() {
    sealed class TenderSelectionConfig {
      object TerminalApiOnlyBuyerCheckout : TenderSelectionConfig()
    }
  }

  data class ProcessTender(val tenderOption: TenderOption) : PaymentProcessEntryPoint()
}
