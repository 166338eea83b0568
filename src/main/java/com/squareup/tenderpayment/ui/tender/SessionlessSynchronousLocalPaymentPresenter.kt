package com.squareup.tenderpayment.ui.tender

import com.squareup.payment.BillPayment
import com.squareup.payment.SwedishRounding
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.payment.tender.CashTender
import com.squareup.payment.tender.TenderFactory
import com.squareup.protos.common.Money
import com.squareup.server.account.status.OtherTenderType
import javax.inject.Inject

/**
 * Readies a local tender (cash, other), one that pays at once with no server in between, as the
 * tender in edit: of a split bill's tender when one is split, else of what the new single tender
 * bill has due.
 */
class SessionlessSynchronousLocalPaymentPresenter @Inject constructor(
  private val transaction: Transaction,
  private val tenderFactory: TenderFactory,
  private val tenderInEdit: TenderInEdit
) {
  /** Cash of [tendered] for the amount due, rounded as cash is. */
  fun editCashTender(tendered: Money) {
    val inEdit = if (tenderInEdit.isEditingTender) tenderInEdit.requireBaseTender() else null
    if (transaction.hasSplitTenderBillPayment() && inEdit is CashTender.Builder) {
      inEdit.setTendered(tendered)
      return
    }
    val requested = SwedishRounding.apply(billPayment().remainingAmountDue)
    tenderInEdit.editTender(tenderFactory.createCash(requested, tendered))
  }

  /** A tender of the seller's [type] for [requested]; a split bill's tender takes no tip. */
  fun editOtherTender(note: String?, type: OtherTenderType, requested: Money, tip: Money?) {
    val split = transaction.hasSplitTenderBillPayment()
    billPayment()
    tenderInEdit.editTender(tenderFactory.createOther(type, note, requested).apply {
      if (!split && tip != null) setTip(tip, null)
    })
  }

  private fun billPayment(): BillPayment =
    if (transaction.hasSplitTenderBillPayment()) transaction.requireBillPayment()
    else transaction.startSingleTenderBillPayment()
}
