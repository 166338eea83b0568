/*
 * Installs a placeholder NFC listener on the card reader while a V2 payment is in progress, and
 * removes it when the payment state returns to idle. The subscription lasts as long as the Mortar
 * scope: it starts in onEnterScope and is disposed when the scope exits, so onExitScope has
 * nothing to clean up.
 */
package com.squareup.checkoutflow.readersdkintegration

import com.squareup.cardreader.CardReaderListeners
import com.squareup.cardreader.UnsetCardReaderListeners.UNSET_LISTENER
import com.squareup.cdx.payment.V2InPaymentState
import com.squareup.cdx.payment.V2InPaymentState.V2PaymentState
import shadow.com.squareup.mortar.disposeOnExit
import shadow.mortar.MortarScope
import shadow.mortar.Scoped
import javax.inject.Inject

class V2PaymentsCardReaderListenerOverrider @Inject constructor(
  private val paymentState: V2InPaymentState,
  private val cardReaderListeners: CardReaderListeners
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    // distinctUntilChanged keeps a repeated state from setting, or unsetting, the listener twice
    // in a row.
    paymentState.v2InPaymentState
        .distinctUntilChanged()
        .subscribe { state ->
          when (state) {
            V2PaymentState.InPayment -> setNoopNfcListener()
            V2PaymentState.Idle -> unsetNoopNfcListener()
          }
        }
        .disposeOnExit(scope)
  }

  /**
   * [CardReaderListeners.setNfcListener] and [CardReaderListeners.unsetNfcListener] need to be
   * called with an NfcListener; [UNSET_LISTENER] is passed to satisfy the method signature.
   */
  private fun setNoopNfcListener() {
    cardReaderListeners.setNfcListener(UNSET_LISTENER)
  }

  private fun unsetNoopNfcListener() {
    cardReaderListeners.unsetNfcListener(UNSET_LISTENER)
  }

  override fun onExitScope() {
  }
}
