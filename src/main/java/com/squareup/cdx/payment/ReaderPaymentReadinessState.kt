/*
 * Pairs a combined payment readiness with the card readers it describes.
 */
package com.squareup.cdx.payment

import com.squareup.cardreaders.Cardreader
import com.squareup.cardreaders.PaymentReadiness

data class ReaderPaymentReadinessState(
  val combinedPaymentReadinessState: PaymentReadiness,
  val cardreaders: Collection<Cardreader>
)
