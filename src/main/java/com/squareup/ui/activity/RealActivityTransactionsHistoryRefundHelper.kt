package com.squareup.ui.activity

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.activity.TransactionHistory
import com.squareup.activity.toHistoricalTransaction
import com.squareup.billhistory.model.BillHistory
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.bills.IssueRefundsResponse
import com.squareup.server.payment.RelatedBillHistory
import io.reactivex.Observable
import javax.inject.Inject
import shadow.timber.log.Timber

/**
 * The refund helper of the activity applet: a refund that went through becomes a related refund
 * bill of the bill, which the transaction history then shows, and the refund is told of.
 */
@SingleIn(ActivityAppletScope::class)
class RealActivityTransactionsHistoryRefundHelper @Inject constructor(
  private val transactionHistory: TransactionHistory
) : TransactionsHistoryRefundHelper, RefundMonitor {
  private val refunds = PublishRelay.create<Unit>()

  override fun ingestRefundsResponse(bill: BillHistory, response: IssueRefundsResponse): BillHistory {
    val refundBillId = response.bill?.bill_id_pair ?: return bill
    val refunded = bill.buildUpon()
        .setRelatedBills(bill.allRelatedBills + RelatedBillHistory(refundBillId, true))
        .build()
    transactionHistory.updateTransaction(refunded.toHistoricalTransaction())
    refunds.accept(Unit)
    return refunded
  }

  override fun canceledRefundFlow() {
    Timber.d("Refund from the activity applet canceled")
  }

  override fun finishedRefundFlow() {
    Timber.d("Refund from the activity applet finished")
  }

  override fun onSuccessfulRefund(): Observable<Unit> = refunds
}
