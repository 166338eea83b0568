/*
 * Reacts to chip card and reader attach events so that losing the card reader can cancel the
 * current bill payment. register builds an EMV insert/remove processor and a reader attach
 * listener, stores them in the two lateinit fields, and adds them to the dip screen handler and
 * the reader hub. unregister removes those same objects, so it must run after register.
 */
package com.squareup.ui.buyer.tip

import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.cardreader.dipper.DefaultEmvCardInsertRemoveProcessor
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink
import com.squareup.cardreader.ui.api.EmvDipScreenHandler
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest
import com.squareup.cardreader.ui.api.ReaderWarningParameters
import com.squareup.cardreader.ui.api.ReaderWarningType
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.protos.client.bills.CancelBillRequest
import com.squareup.sdk.reader.api.R
import javax.inject.Inject

/**
 * Defines what to do when card reader is attached or removed before tip is entered.
 */
class RealTipReaderHandler @Inject constructor(
  private val transaction: Transaction,
  private val emvDipScreenHandler: EmvDipScreenHandler,
  private val defaultEmvCardInsertRemoveProcessor: DefaultEmvCardInsertRemoveProcessor,
  private val cardReaderHub: CardReaderHub,
  private val activeCardReader: ActiveCardReader,
  private val tenderInEdit: TenderInEdit,
  private val readerIssueScreenRequestSink: ReaderIssueScreenRequestSink
) : TipReaderHandler {

  /**
   * Kept so unregister can pass the exact instance register added; reading it before register runs
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var emvCardInsertRemoveProcessor: EmvCardInsertRemoveProcessor
  /**
   * Same pairing as the processor field: assigned in register, removed in unregister.
   */
  private lateinit var cardReaderAttachListener: CardReaderHub.CardReaderAttachListener

  override fun unregister() {
    emvDipScreenHandler.removeEmvCardInsertRemoveProcessor(emvCardInsertRemoveProcessor)
    cardReaderHub.removeCardReaderAttachListener(cardReaderAttachListener)
  }

  override fun register() {
    // Insertions are ignored here, while removals are passed to the default processor, so only
    // card removal keeps its usual handling.
    emvCardInsertRemoveProcessor = object : EmvCardInsertRemoveProcessor {
      override fun processEmvCardInserted(cardReaderInfo: CardReaderInfo) {
        // Do nothing.
      }

      override fun processEmvCardRemoved(cardReaderInfo: CardReaderInfo) {
        defaultEmvCardInsertRemoveProcessor.processEmvCardRemoved(cardReaderInfo)
      }
    }

    emvDipScreenHandler.addEmvCardInsertRemoveProcessor(emvCardInsertRemoveProcessor)

    cardReaderAttachListener = object : CardReaderHub.CardReaderAttachListener {
      override fun onCardReaderRemoved(cardReader: CardReader) {
        // With an active reader set, only that reader's removal gets past this check; with none
        // set, every removal goes on to the checks below.
        if (activeCardReader.hasActiveCardReader()) {
          if (!activeCardReader.unsetActiveCardReader(cardReader.id)) {
            // The removed reader is not the active one.
            return
          }
        }

        // A removal is left alone in two swipe cases: a bill payment with a mag stripe tender in
        // flight, or a tender under edit that is a mag stripe tender.
        val isLegacyChargingWithMagStripeTender = transaction.hasBillPayment()
            && transaction.requireBillPayment().hasMagStripeTenderInFlight()
        val isMagStripeCardEditingTenderFlow =
          tenderInEdit.isEditingTender && tenderInEdit.isMagStripeTender

        if (isLegacyChargingWithMagStripeTender || isMagStripeCardEditingTenderFlow) {
          // Ignore card reader removals while a mag stripe tender is in flight or being edited.
          return
        }
        // Drop the payment only when no smart card tender is capturing.
        if (transaction.hasBillPayment() && !transaction.requireBillPayment()
              .hasSmartCardTenderWithCaptureArgs()
        ) {
          // The bill is cancelled as human-initiated, and this method's name is passed as the
          // string argument.
          transaction.dropPaymentOrTender(
              false,
              CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED,
              "TipReaderHandler#onCardReaderRemoved")

          // After the drop, a generic-error warning reports the disconnect; wireless readers get
          // the contactless title, others the EMV title, and both get the same message.
          readerIssueScreenRequestSink.requestReaderIssueScreen(
            ReaderIssueScreenRequest.ShowWarningScreen(
              ReaderWarningParameters.Builder()
                .warningType(ReaderWarningType.GENERIC_ERROR)
                .titleId(
                  if (cardReader.cardReaderInfo.isWireless) {
                    R.string.contactless_reader_disconnected_title
                  } else {
                    R.string.emv_reader_disconnected_title
                  }
                )
                .messageId(R.string.emv_reader_disconnected_msg)
                .build()
            )
          )
        }
      }

      override fun onCardReaderAdded(cardReader: CardReader) {
        // Do nothing.
      }
    }

    // From here on, each reader removal reported by the hub runs onCardReaderRemoved until
    // unregister is called.
    cardReaderHub.addCardReaderAttachListener(cardReaderAttachListener)
  }
}
