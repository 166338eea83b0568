package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionLists
import com.squareup.protos.common.Money

/**
 * What the select method workflow shows the seller for one tender.
 *
 * @param amountDue what this tender collects.
 * @param transactionAmountDue what the whole bill comes to.
 * @param readerPaymentsEnabled whether the account takes card payments through readers here.
 * @param hasTenderedPayment whether the bill already has tenders, so that backing out cancels
 * them too.
 * @param isHodor whether this runs on a device with a buyer display of its own.
 */
data class SelectPaymentMethodProps(
  val tenderOptions: TenderOptionLists,
  val readerPaymentsEnabled: Boolean,
  val splitTenderEnabled: Boolean,
  val numSplitsTotal: Long,
  val transactionAmountDue: Money,
  val amountDue: Money,
  val transactionMaximum: Money,
  val transactionMinimum: Money,
  val restartSelectMethodData: RestartSelectMethodWorkflowData,
  val hasEditedSplit: Boolean,
  val hasSplitTenderBillPayment: Boolean,
  val hasFulfillmentCreationDetails: Boolean,
  val hasExchange: Boolean,
  val completedTendersCount: Int,
  val readerCapabilities: Set<ConnectedReaderCapabilities>,
  val nfcState: NfcState,
  val tipEnabled: Boolean,
  val customerDisplayNameOrBlank: String,
  val isTakingPaymentFromInvoice: Boolean,
  val primaryTutorialString: String,
  val hasTenderedPayment: Boolean,
  val customerGiftCards: List<CardOnFileSummary>,
  val customerNonGiftCards: List<CardOnFileSummary>,
  val orderIdentifier: String,
  val isHodor: Boolean,
  val invoicingSupported: Boolean
)
