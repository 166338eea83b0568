/*
 * Starts refund, receipt, reprint and gift receipt flows for the bill on show in the activity
 * applet. Each action first hands BillHistoryFlow the bill, taken from the selected transaction
 * when it has one and otherwise from the current bill, and then starts its flow.
 */
package com.squareup.ui.activity

import com.squareup.activity.AbstractActivityCardPresenter
import com.squareup.activity.CurrentBill
import com.squareup.activity.SelectedTransaction
import com.squareup.billhistory.model.BillHistory
import com.squareup.dagger.SingleIn
import com.squareup.ui.crm.flow.BillHistoryFlow
import javax.inject.Inject

/**
 * Refunds, receipts and reprints of the bill the activity applet shows: the selected transaction's,
 * or in the legacy history the current bill.
 */
@SingleIn(ActivityAppletScope::class)
class BillHistoryRunner @Inject constructor(
  private val billHistoryFlow: BillHistoryFlow,
  private val selectedTransaction: SelectedTransaction,
  private val currentBill: CurrentBill
) : AbstractActivityCardPresenter.Runner {
  override fun continueToRefund() = showing { billHistoryFlow.startRefundOfBill(ActivityAppletScope.INSTANCE) }

  override fun showFirstIssueReceiptScreen() = showing { billHistoryFlow.startReceipt(ActivityAppletScope.INSTANCE) }

  override fun reprintTicket() = showing { billHistoryFlow.reprintTicket() }

  override fun startPrintGiftReceiptFlow() = showing { billHistoryFlow.startGiftReceipt(ActivityAppletScope.INSTANCE) }

  private fun showing(action: () -> Unit) {
    // A null backing transaction or bill makes the cast yield null, which falls back to the
    // current bill.
    val bill = selectedTransaction.backingTransaction?.billHistory as BillHistory? ?: currentBill.get()
    // The bill is set before the action, so the flow that starts acts on this bill.
    billHistoryFlow.showBill(bill)
    action()
  }
}
