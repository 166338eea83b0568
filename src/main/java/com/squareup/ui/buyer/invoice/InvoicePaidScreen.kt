package com.squareup.ui.buyer.invoice

import com.squareup.cardreader.CardReaderId
import com.squareup.protos.common.Money
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.buyer.receipt.ReceiptBootstrapScreen
import shadow.mortar.MortarScope

/**
 * The receipt step of a payment taken for an invoice: the invoice is paid ([isPaymentComplete]) or
 * has [remainingAmountOnTotalBill] left. Invoices are not taken in this app, so nothing starts it.
 */
class InvoicePaidScreen(
  buyerPath: BuyerScope,
  uniqueKey: String,
  @JvmField val remainingAmountOnTotalBill: Money,
  @JvmField val cardReaderId: CardReaderId?,
  @JvmField val isPaymentComplete: Boolean
) : ReceiptBootstrapScreen(buyerPath, uniqueKey, null) {
  override fun doRegister(scope: MortarScope) {
    throw UnsupportedOperationException("Invoice payments are not taken in this app")
  }

  interface Component {
    fun inject(view: InvoicePaidView)
  }
}
