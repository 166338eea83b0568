package com.squareup.ui.buyer.receipt

import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.loyalty.LoyaltySettings
import com.squareup.loyalty.MissedLoyaltyEnqueuer
import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.PaymentReceipt
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Tender.LoyaltyDetails.ReasonForNoStars
import com.squareup.ui.buyer.receiptlegacy.ReceiptEmailCollectionHelper
import com.squareup.ui.main.TransactionMetrics
import javax.inject.Inject

/** What the end of the receipt screen does for the payment: metrics, loyalty and email collection. */
class ReceiptResultHelper @Inject constructor(
  private val offlineModeMonitor: OfflineModeMonitor,
  private val loyaltySettings: LoyaltySettings,
  private val receiptEmailCollectionHelper: ReceiptEmailCollectionHelper,
  private val transactionMetrics: TransactionMetrics,
  private val checkoutInformationEventLogger: CheckoutInformationEventLogger,
  private val customerManagementSettings: CustomerManagementSettings,
  private val missedLoyaltyEnqueuer: MissedLoyaltyEnqueuer
) {
  /** The transaction's metrics end when it succeeded, that is when no payment is left in it. */
  fun endTransaction(transactionSucceeded: Boolean, uniqueKey: String) {
    if (transactionSucceeded) transactionMetrics.endTransaction(uniqueKey)
  }

  /** A payment of an active loyalty program that earned no stars is told to the server. */
  fun checkAndEnqueueMissedOpportunity(tenderIdPair: IdPair) {
    if (!loyaltySettings.isLoyaltyProgramActive) return
    val reason = if (offlineModeMonitor.isInOfflineMode) ReasonForNoStars.OFFLINE_MODE else ReasonForNoStars.BUYER_DECLINED
    missedLoyaltyEnqueuer.enqueueMissedLoyaltyOpportunity(reason, tenderIdPair)
  }

  /** The buyer is done with the receipt: email collection ends, with the checkout's end time. */
  fun finish(receipt: PaymentReceipt) {
    receiptEmailCollectionHelper.terminate()
    if (customerManagementSettings.isAfterCheckoutEnabled && receipt.payment?.isComplete == true) {
      checkoutInformationEventLogger.updateTentativeEndTime()
    }
  }
}
