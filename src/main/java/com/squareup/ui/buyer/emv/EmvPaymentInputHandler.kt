package com.squareup.ui.buyer.emv

import com.squareup.cardreader.CardReaderHubUtils
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.DippedCardTracker
import com.squareup.cardreader.dipper.ReaderHudManager
import com.squareup.cardreader.dipper.ReaderIssueNavigator
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink
import com.squareup.cardreader.dipper.RealEmvDipScreenHandler
import com.squareup.giftcard.GiftCards
import com.squareup.payment.Transaction
import com.squareup.swipe.SwipeValidator
import com.squareup.thread.executor.MainThread
import com.squareup.ui.NfcProcessor
import com.squareup.ui.main.SmartPaymentFlowStarter
import com.squareup.ui.main.errors.PaymentInputHandler
import com.squareup.ui.tender.RealTenderStarter
import com.squareup.wavpool.swipe.SwipeBusWhenVisible
import javax.inject.Inject

/**
 * The payment inputs of a warning shown inside a chip payment (the reader asks for a swipe, a dip
 * or a tap after a fallback): a chip card put in goes on with the same payment from the EMV
 * scope's preparing screen.
 */
class EmvPaymentInputHandler @Inject constructor(
  nfcProcessor: NfcProcessor,
  mainThread: MainThread,
  badBus: SwipeBusWhenVisible,
  emvDipScreenHandler: RealEmvDipScreenHandler,
  smartPaymentFlowStarter: SmartPaymentFlowStarter,
  private val emvRunner: EmvScope.Runner,
  readerHudManager: ReaderHudManager,
  dippedCardTracker: DippedCardTracker,
  cardReaderHubUtils: CardReaderHubUtils,
  transaction: Transaction,
  tenderStarter: RealTenderStarter,
  readerIssueScreenRequestSink: ReaderIssueScreenRequestSink,
  readerIssueNavigator: ReaderIssueNavigator,
  swipeValidator: SwipeValidator,
  giftCards: GiftCards
) : PaymentInputHandler(
    nfcProcessor, mainThread, badBus, emvDipScreenHandler, smartPaymentFlowStarter, readerHudManager,
    dippedCardTracker, cardReaderHubUtils, transaction, tenderStarter, readerIssueScreenRequestSink,
    readerIssueNavigator, swipeValidator, giftCards
) {
  override fun navigateForEmvPayment(cardReaderInfo: CardReaderInfo) {
    emvRunner.goToPreparingPaymentScreen()
  }
}
