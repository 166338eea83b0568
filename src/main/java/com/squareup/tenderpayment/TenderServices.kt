/*
 * Wraps TenderCompleter, TenderFactory and TenderInEdit so that workflows can charge, record or
 * cancel tenders. Each method first stages the tender in edit when the bill is split, then either
 * hands off to the completer or starts manual card processing. The tender being edited is shared
 * state: a smart card tender or base tender is cleared before a new one replaces it.
 */
package com.squareup.tenderpayment

import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowEvent.OnRecordPaymentEvent
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowEvent.OnTenderReceivedEvent.OnChargeCardOnFileEvent
import com.squareup.checkoutflow.legacymanualcardentry.ManualCardEntryProcessingStarter
import com.squareup.payment.SwedishRounding
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.payment.tender.TenderFactory
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED
import com.squareup.protos.common.Money
import com.squareup.tenderpayment.TenderCompleter.CancelPaymentResult
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.START_BUYER_FLOW_AND_AUTHORIZE
import javax.inject.Inject
import shadow.com.squareup.Card

open class TenderServices @Inject constructor(
  private val completer: TenderCompleter,
  private val tenderFactory: TenderFactory,
  private val tenderInEdit: TenderInEdit,
  private val transaction: Transaction,
  private val manualCardEntryProcessingStarter: ManualCardEntryProcessingStarter
) {

  fun chargeManualCardEntry(
    card: Card,
    tenderAmount: Money
  ): CompleteTenderResult {

    // Starts processing with the auto-gratuity amount due alongside the tender amount; the
    // completer is not consulted here.
    manualCardEntryProcessingStarter.startPayment(
        tenderAmount,
        transaction.autoGratuityAmountDue,
        card
    )

    // Always reports buyer flow plus authorization, whatever the starter does.
    return START_BUYER_FLOW_AND_AUTHORIZE
  }

  fun recordCardPayment(
    event: OnRecordPaymentEvent,
    tenderAmount: Money
  ) {

    // Only split-tender bills get a staged "other" tender; otherwise this method changes nothing.
    if (transaction.hasSplitTenderBillPayment()) {
      if (tenderInEdit.isSmartCardTender()) {
        tenderInEdit.clearSmartCardTender()
      }
      tenderInEdit.editTender(
          tenderFactory.createOther(event.otherTenderType, null, tenderAmount)
      )
    }
  }

  fun chargeCardOnFile(
    chargeCardOnFileEvent: OnChargeCardOnFileEvent,
    splitTenderAmount: Money?
  ): CompleteTenderResult {

    val instrumentDetails = transaction.getInstrumentDetails(chargeCardOnFileEvent.instrumentToken)

    if (transaction.hasSplitTenderBillPayment()) {
      // A non-null split amount is required on split bills; a null amount throws here.
      splitTenderAmount!!.also { createCardOnFileInstrumentTender(it) }
      // Works only because the previous line just staged an instrument tender.
      tenderInEdit.requireInstrumentTender().setInstrument(instrumentDetails)
    }

    return completer.chargeCardOnFile(instrumentDetails)
  }

  fun payQuickCashSplitTender(tenderedAmount: Money): CompleteTenderResult {
    val tenderAmountDue = transaction.tenderAmountDue
    if (tenderInEdit.isSmartCardTender()) {
      tenderInEdit.clearSmartCardTender()
    }
    // The cash tender is built for the Swedish-rounded amount due, used as both of its amounts;
    // the tendered amount is passed separately to the completer.
    val money = SwedishRounding.apply(tenderAmountDue)
    tenderInEdit.editTender(tenderFactory.createCash(money, money))

    return completer.payCashTender(tenderedAmount)
  }

  fun payCashTender(tenderedAmount: Money): CompleteTenderResult = completer.payCashTender(tenderedAmount)

  fun createCardOnFileInstrumentTender(splitTenderAmount: Money) {
    // Drops any tender already in edit so the instrument tender replaces it.
    if (tenderInEdit.isEditingTender()) {
      tenderInEdit.clearBaseTender()
    }
    val builder = tenderFactory.createInstrument()
    builder.setAmount(splitTenderAmount)
    tenderInEdit.editTender(builder)

    // Attaches the customer's contact only when the transaction has one.
    if (transaction.hasCustomer()) {
      tenderInEdit.setContact(transaction.customerContact)
    }
  }

  fun cancelPaymentFlow(): CancelPaymentResult {
    // Cancels as human-initiated, tagging the request with this method's name.
    return completer.cancelPaymentFlow(
        CANCEL_BILL_HUMAN_INITIATED, "TenderServices#cancelPaymentFlow")
  }
}
