/*
 * Bundles as one immutable value everything needed to take payment for an order: the order itself,
 * the amount due, buyer locale and country, tip, signature and receipt settings, attribution, and
 * which step to start at.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.CountryCode
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations
import com.squareup.orders.model.Order
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.common.Money
import com.squareup.sdk.reader2.services.payment.PaymentAttribution
import java.util.Locale

/**
 * Data-class equality compares all sixteen fields, so changing any one setting yields unequal
 * props; note, referenceId and billsCartProto are the only nullable fields.
 */
data class OrderPaymentProps(
  val order: Order,
  val amountDue: Money,
  val note: String?,
  val referenceId: String?,
  val defaultBuyerLocale: Locale,
  val countryCode: CountryCode,
  val tipConfiguration: CheckoutSettingConfigurations.TipConfiguration,
  val signatureConfiguration: CheckoutSettingConfigurations.SignatureConfiguration,
  val receiptConfiguration: CheckoutSettingConfigurations.ReceiptConfiguration,
  val paymentAttribution: PaymentAttribution,
  val showCcpaNotice: Boolean,
  val merchantCanEditTipAmountAfterApproved: Boolean,
  val tipBehavior: SposTipBehavior,
  val signatureBehavior: SposSignatureBehavior,
  val billsCartProto: Cart?,
  val startAtStep: PaymentType.StartAtStep
)
