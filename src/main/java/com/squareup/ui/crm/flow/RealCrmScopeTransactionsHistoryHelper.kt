package com.squareup.ui.crm.flow

import com.squareup.billhistory.model.BillHistory
import com.squareup.protos.client.bills.IssueRefundsResponse
import com.squareup.server.payment.RelatedBillHistory
import com.squareup.ui.activity.TransactionsHistoryRefundHelper
import com.squareup.util.Res
import javax.inject.Inject
import shadow.timber.log.Timber

/**
 * The refund helper of a customer profile's bills: a refund that went through becomes a related
 * refund bill of the bill, which the profile's bill history then shows.
 */
class RealCrmScopeTransactionsHistoryHelper @Inject constructor(
  private val refundBillHistoryWrapper: RefundBillHistoryWrapper,
  private val res: Res
) : TransactionsHistoryRefundHelper {
  override fun ingestRefundsResponse(bill: BillHistory, response: IssueRefundsResponse): BillHistory {
    val refundBillId = response.bill?.bill_id_pair ?: return bill
    val refunded = bill.buildUpon()
        .setRelatedBills(bill.allRelatedBills + RelatedBillHistory(refundBillId, true))
        .build()
    refundBillHistoryWrapper.refunded(refunded)
    return refunded
  }

  override fun canceledRefundFlow() {
    Timber.d("Refund from the customer profile canceled")
  }

  override fun finishedRefundFlow() {
    Timber.d("Refund from the customer profile finished")
  }
}
