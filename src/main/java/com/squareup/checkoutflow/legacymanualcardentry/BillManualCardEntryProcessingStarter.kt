/*
 * Starts a bills-based, card-not-present payment for a card entered by hand. startPayment first
 * logs a checkout-started analytics event, then offers the payment to the secondary seller
 * display. If tenderKeyedCard returns true, that path owns the payment and nothing else runs.
 * Otherwise the card is stored on the transaction. Only when the swipe handler reports it is ready
 * to authorize are payments on other card readers cancelled and authorization begun.
 */
package com.squareup.checkoutflow.legacymanualcardentry

import com.squareup.analytics.Analytics
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.checkoutflow.analytics.CheckoutflowAnalytics
import com.squareup.payment.Transaction
import com.squareup.protos.common.Money
import com.squareup.ui.payment.SwipeHandler
import com.squareup.x2.MaybeX2SellerScreenRunner

import javax.inject.Inject

import shadow.com.squareup.Card

class BillManualCardEntryProcessingStarter @Inject constructor(
  private val transaction: Transaction,
  private val x2ScreenRunner: MaybeX2SellerScreenRunner,
  private val swipeHandler: SwipeHandler,
  private val activeCardReader: ActiveCardReader,
  private val analytics: Analytics
) : ManualCardEntryProcessingStarter {
  override fun startPayment(
    amountDue: Money,
    autoGratuityAmount: Money?,
    card: Card?
  ) {
    analytics.logEvent(
        CheckoutflowAnalytics.CheckoutStatus(
            CheckoutflowAnalytics.CheckoutActionEvent.CheckoutStarted,
            CheckoutflowAnalytics.AnalyticsTenderType.CardNotPresent,
            CheckoutflowAnalytics.ChosenApi.Bills
        )
    )
    val tenderKeyedCard = x2ScreenRunner.tenderKeyedCard(amountDue, autoGratuityAmount, card)

    if (tenderKeyedCard) {
      return
    }

    transaction.setCard(card)
    if (swipeHandler.readyToAuthorize()) {
      activeCardReader.cancelPaymentsOnNonActiveCardReaders()
      swipeHandler.authorize()
    }
  }
}
