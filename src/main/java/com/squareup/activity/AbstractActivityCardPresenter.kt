package com.squareup.activity

/** The cards of the activity applet that act on the bill on show. */
abstract class AbstractActivityCardPresenter {
  /** What the cards do with the bill on show. */
  interface Runner {
    fun continueToRefund()

    fun showFirstIssueReceiptScreen()

    fun reprintTicket()

    fun startPrintGiftReceiptFlow()
  }
}
