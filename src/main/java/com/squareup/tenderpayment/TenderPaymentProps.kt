/*
 * Bundles the inputs that TenderPaymentV2Workflow takes as its props: bill and remaining amounts,
 * transaction limits, split and order state, and the tip, signature and receipt settings, all held
 * as one immutable value.
 */
package com.squareup.tenderpayment

import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations
import com.squareup.payment.Order
import com.squareup.protos.common.Money

/**
 * Nothing is checked on construction, so paymentIsWithinRange is not derived from the limits here,
 * and tip, autoGratuity and billSwedishRoundingAdjustment may each be null.
 */
data class TenderPaymentProps(
  val tenderConfig: TenderPaymentConfig,
  val hasEditedSplit: Boolean,
  val billAmount: Money,
  val amountRemaining: Money,
  val transactionMaximum: Money,
  val transactionMinimum: Money,
  val hasSplitTenderBillPayment: Boolean,
  val hasFulfillmentCreationDetails: Boolean,
  val hasExchange: Boolean,
  val numSplitsTotal: Long,
  val order: Order,
  val tip: Money?,
  val autoGratuity: Money?,
  val billSwedishRoundingAdjustment: Money?,
  val hasTicket: Boolean,
  val paymentIsWithinRange: Boolean,
  val completedTendersCount: Int,
  val tipEnabled: Boolean,
  val customerDisplayNameOrBlank: String,
  val isTakingPaymentFromInvoice: Boolean,
  val tipConfiguration: CheckoutSettingConfigurations.TipConfiguration,
  val signatureConfiguration: CheckoutSettingConfigurations.SignatureConfiguration,
  val receiptConfiguration: CheckoutSettingConfigurations.ReceiptConfiguration
)
