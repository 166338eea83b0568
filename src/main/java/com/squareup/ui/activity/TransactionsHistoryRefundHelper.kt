package com.squareup.ui.activity

import com.squareup.billhistory.model.BillHistory
import com.squareup.protos.client.bills.IssueRefundsResponse

/** What the history a refund was opened from learns of it. */
interface TransactionsHistoryRefundHelper {
  /** The refund of [bill] went through: the bill with it, as the server answered, now in the history. */
  fun ingestRefundsResponse(bill: BillHistory, response: IssueRefundsResponse): BillHistory

  fun canceledRefundFlow()

  fun finishedRefundFlow()
}
