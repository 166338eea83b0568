/*
 * Pairs a payment feature output with the id of its card reader.
 */
package com.squareup.cardreader

class PaymentFeatureMessageWrapper(val cardReaderId: CardReaderId,
  val message: ReaderMessage.ReaderOutput.PaymentFeatureOutput)
