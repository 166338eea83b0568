package com.squareup.sdk.reader2.payment.engine

import com.squareup.payment.CardConverter

/**
 * What the payment engine looks up in the component of the signed-in scope: the converter that
 * encrypts a card entered by hand.
 */
interface PaymentEngineLoggedInComponent {
  fun cardConverter(): CardConverter
}
