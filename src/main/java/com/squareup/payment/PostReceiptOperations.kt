package com.squareup.payment

import com.squareup.adanalytics.AdAnalytics
import com.squareup.analytics.EventStreamAnalytics
import com.squareup.experiments.ExperimentEvent
import com.squareup.experiments.ExperimentsClient
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.tickets.Ticket
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.tutorialv2.TutorialCore
import javax.inject.Inject

/**
 * Ends a completed payment once its receipt is built, before the receipt screen shows: the
 * payment is reported (analytics, ad attribution, experiments, a running tutorial), its open
 * ticket is closed, and the transaction is reset for the next sale. A payment with an amount still
 * due (a split tender) goes on.
 */
class PostReceiptOperations @Inject constructor(
  private val transaction: Transaction,
  private val analytics: EventStreamAnalytics,
  private val tutorialCore: TutorialCore,
  private val adAnalytics: AdAnalytics,
  private val settings: AccountStatusSettings,
  private val experimentsClient: ExperimentsClient
) {
  fun resetTransactionBeforeReceiptScreen() {
    val payment = transaction.payment ?: return
    if (!payment.isComplete) return

    val tenders = (payment as? BillPayment)?.capturedTenders.orEmpty()
    analytics.logPaymentFinished(
        tenders.singleOrNull()?.tenderType?.name ?: if (tenders.isEmpty()) NO_TENDER else SPLIT_TENDER
    )
    adAnalytics.recordTakePayment(settings.merchantLocationSettings.token, transaction.grandTotal)
    experimentsClient.trackEvent(PaymentTaken)
    tutorialCore.post(PAYMENT_COMPLETE)

    if (transaction.hasTicket()) {
      transaction.closeCurrentTicketBeforeReset(
          IdPair.Builder().client_id(payment.uniqueClientId).build(),
          if (payment.isStoreAndForward) Ticket.CloseEvent.CloseReason.OFFLINE_CHARGE
          else Ticket.CloseEvent.CloseReason.CHARGE
      )
    }
    transaction.reset("PostReceiptOperations#resetTransactionBeforeReceiptScreen")
  }

  /** An experiment's event: the merchant completed a payment. */
  object PaymentTaken : ExperimentEvent

  private companion object {
    const val NO_TENDER = "NO_TENDER"
    const val SPLIT_TENDER = "SPLIT_TENDER"
    const val PAYMENT_COMPLETE = "Payment Complete Before Receipt"
  }
}
