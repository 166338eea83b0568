/*
 * Models the two kinds of Reader SDK input as one closed type: one starts a checkout for a single
 * amount, the other completes a checkout from a list of payments.
 */
package com.squareup.checkoutflow.readersdkintegration

import com.squareup.orders.model.Order
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.common.Money
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties
import com.squareup.sdk.reader2.services.payment.PaymentAttribution
import java.util.Locale

/**
 * Because the class is sealed, a when over its inputs can cover both subclasses without an else
 * branch.
 */
internal sealed class ReaderSdkInput {
  /**
   * Holds a single amountMoney and tip, unlike the completion input, which puts tips on each entry
   * of its payments list.
   */
  data class ReaderSdkCheckoutInput(
    val idempotencyKey: String,
    val autocomplete: Boolean,
    val order: Order,
    val amountMoney: Money,
    val tipMoney: Money?,
    val note: String?,
    val referenceId: String?,
    val billsCartProto: Cart?,
    val paymentAttribution: PaymentAttribution,
    val paymentContinuation: PaymentEngineProperties.PaymentContinuation,
    val buyerLocale: Locale,
    val ignoreSwipes: Boolean,
  ) : ReaderSdkInput()

  data class ReaderSdkCompleteCheckoutInput(
    val idempotencyKey: String,
    val order: Order,
    val payments: List<ReaderSdkCompleteCheckoutPayment>,
    val buyerLocale: Locale,
  ) : ReaderSdkInput() {
    /**
     * Each entry pairs a payment id with its own nullable tip and nullable EMV data string.
     */
    data class ReaderSdkCompleteCheckoutPayment(
      val paymentId: String,
      val tipMoney: Money?,
      val emvData: String?,
    )
  }
}
