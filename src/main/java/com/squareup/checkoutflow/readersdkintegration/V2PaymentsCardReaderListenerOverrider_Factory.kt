/*
 * Supplies V2PaymentsCardReaderListenerOverrider to Dagger from the in-payment state and the card
 * reader listeners. Both are held as Providers until get() runs.
 */
package com.squareup.checkoutflow.readersdkintegration

import com.squareup.cardreader.CardReaderListeners
import com.squareup.cdx.payment.V2InPaymentState
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Dagger factory that resolves every Provider on each get(), so each call yields a new
 * V2PaymentsCardReaderListenerOverrider.
 */
class V2PaymentsCardReaderListenerOverrider_Factory(
  private val paymentState: Provider<V2InPaymentState>,
  private val cardReaderListeners: Provider<CardReaderListeners>
) : Factory<V2PaymentsCardReaderListenerOverrider> {
  override fun get(): V2PaymentsCardReaderListenerOverrider =
    newInstance(paymentState.get(), cardReaderListeners.get())

  companion object {
    @JvmStatic
    fun create(
      paymentState: Provider<V2InPaymentState>,
      cardReaderListeners: Provider<CardReaderListeners>
    ): V2PaymentsCardReaderListenerOverrider_Factory =
      V2PaymentsCardReaderListenerOverrider_Factory(paymentState, cardReaderListeners)

    // Builds the overrider directly from resolved values, with no Provider involved.
    @JvmStatic
    fun newInstance(
      paymentState: V2InPaymentState,
      cardReaderListeners: CardReaderListeners
    ): V2PaymentsCardReaderListenerOverrider =
      V2PaymentsCardReaderListenerOverrider(paymentState, cardReaderListeners)
  }
}
