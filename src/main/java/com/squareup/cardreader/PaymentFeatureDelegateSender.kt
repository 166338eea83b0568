/*
 * Forwards payment feature output to the shared listeners. Each message is wrapped with this
 * reader's id so subscribers can tell readers apart. One instance exists per CardReaderScope.
 */
package com.squareup.cardreader

import com.squareup.dagger.SingleIn
import javax.inject.Inject

@SingleIn(CardReaderScope::class)
class PaymentFeatureDelegateSender @Inject constructor(
  private val realCardReaderListeners: RealCardReaderListeners,
  private val cardReaderId: CardReaderId
) : SendsToPos<ReaderMessage.ReaderOutput.PaymentFeatureOutput> {

  override fun sendResponseToPos(message: ReaderMessage.ReaderOutput.PaymentFeatureOutput) {
    realCardReaderListeners.publishPaymentFeatureMessage(
        PaymentFeatureMessageWrapper(
            cardReaderId,
            message
        )
    )
  }
}
