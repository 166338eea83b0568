/*
 * Describes what a payment engine is given to work on: either a new payment to collect or an
 * existing payment id to complete, both passing the buyer's locale to the sealed base. Collection
 * can add optional first-party settings, such as a continuation carrying card data already read.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.sdk.reader2.payment.Card
import com.squareup.sdk.reader2.payment.PaymentParameters
import com.squareup.sdk.reader2.services.payment.PaymentAttribution
import java.util.Locale

/**
 * PaymentEngine Properties
 */
sealed class PaymentEngineProperties private constructor(
  /**
   * The buyer's locale.
   */
  open val buyerLocale: Locale
) {
  /**
   * Properties used by the PaymentEngine to collect a payment.
   */
  internal data class CreatePaymentProperties(
    val apiParameters: PaymentParameters,
    val idempotencyKey: String,
    val attribution: PaymentAttribution,
    override val buyerLocale: Locale,
    val firstPartyParameters: FirstPartyParameters? = null
  ) : PaymentEngineProperties(buyerLocale)

  /**
   * Carries only the payment id and locale, with no parameters or card data.
   */
  internal data class CompletePaymentProperties(
    val paymentId: String,
    override val buyerLocale: Locale
  ) : PaymentEngineProperties(buyerLocale)

  /**
   * Every field has a default, so FirstPartyParameters() means no continuation and all flags off.
   */
  internal data class FirstPartyParameters(
    val paymentContinuation: PaymentContinuation = PaymentContinuation.NoContinuation,
    val skipApprovedRendering: Boolean = false,
    val ignoreSwipes: Boolean = false,
    val enableSonicBrandingSounds: Boolean = false
  )

  internal sealed class PaymentContinuation private constructor() {
    /**
     * Default when no card data is carried over.
     */
    object NoContinuation : PaymentContinuation()
    /**
     * Generated equals and hashCode compare cardBytes by array reference, not by content.
     */
    data class SwipeContinuation(val card: Card, val cardBytes: ByteArray) : PaymentContinuation()
    /**
     * Same fields as the swipe case, so only the type tells the two card sources apart.
     */
    data class ManualCardContinuation(val card: Card, val cardBytes: ByteArray) :
      PaymentContinuation()
  }
}
