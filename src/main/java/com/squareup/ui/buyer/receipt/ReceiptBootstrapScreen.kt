/*
 * Back-stack key that starts the buyer workflow on its receipt step under the buyer scope. The
 * public constructor packs the receipt and display options into a RunningBillReceipt input under
 * the same uniqueKey. The protected constructor lets a subclass pass null instead. doRegister
 * starts the workflow with the input and throws IllegalStateException when it is null, so a
 * subclass without an input has to override doRegister.
 */
package com.squareup.ui.buyer.receipt

import com.squareup.CountryCode
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.payment.PaymentReceipt
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.buyer.BuyerScopeInput
import com.squareup.ui.buyer.PaymentExempt
import com.squareup.ui.buyer.startBuyerWorkflow
import shadow.mortar.MortarScope

/**
 * Starts the buyer's receipt screen for the payment of [uniqueKey]. It carries its receipt, so it
 * shows after a completed payment has been reset (BuyerWorkflow.getReceiptScreen).
 */
open class ReceiptBootstrapScreen protected constructor(
  @JvmField val buyerPath: BuyerScope,
  @JvmField val uniqueKey: String,
  private val input: BuyerScopeInput.RunningBillReceipt?
) : BackStackedBootstrapTreeKey(), PaymentExempt {
  /**
   * Every argument but buyerPath goes into the input in the same order, and uniqueKey is kept both
   * on the key and in the input.
   */
  constructor(
    buyerPath: BuyerScope,
    uniqueKey: String,
    receipt: PaymentReceipt,
    merchantCountryCode: CountryCode,
    displayName: String?,
    supportsSms: Boolean,
    businessName: String,
    isPaymentComplete: Boolean,
    canClickAnywhereToContinue: Boolean,
    showCustomerButton: Boolean
  ) : this(
      buyerPath, uniqueKey,
      BuyerScopeInput.RunningBillReceipt(
          uniqueKey, receipt, merchantCountryCode, displayName, supportsSms, businessName,
          isPaymentComplete, canClickAnywhereToContinue, showCustomerButton
      )
  )

  override fun getParentKey(): Any = buyerPath

  override fun doRegister(scope: MortarScope) {
    // checkNotNull throws IllegalStateException with this key's text in the message, before any
    // workflow starts.
    startBuyerWorkflow(scope, checkNotNull(input) { "$this has no receipt to show" })
  }
}
