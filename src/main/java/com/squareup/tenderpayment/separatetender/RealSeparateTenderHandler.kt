/*
 * Applies the outcome of the separate-tender flow to the current Transaction. Even and custom
 * splits first drop the cancelled captured tenders. They then put a smart-card tender in edit for
 * the split amount and set numSplitsTotal from the captured tenders that remain. Cancellations
 * only drop tenders, or tell the seller screen runner to remove one. createSplitTender starts a
 * split-tender bill payment when none exists, and dropping a tender requires that bill payment to
 * exist.
 */
package com.squareup.tenderpayment.separatetender

import com.squareup.checkoutflow.separatetender.SeparateTenderCompletedTenderData
import com.squareup.checkoutflow.separatetender.SeparateTenderResult
import com.squareup.checkoutflow.separatetender.SeparateTenderResult.CancelSplitTender
import com.squareup.checkoutflow.separatetender.SeparateTenderResult.ConfirmCanceledSingleSplitTender
import com.squareup.checkoutflow.separatetender.SeparateTenderResult.CustomSplitEntered
import com.squareup.checkoutflow.separatetender.SeparateTenderResult.EvenSplitSelected
import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyMath
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.payment.tender.BaseTender
import com.squareup.payment.tender.TenderFactory
import com.squareup.protos.common.Money
import com.squareup.util.exhaustive
import com.squareup.x2.MaybeX2SellerScreenRunner

import javax.inject.Inject

internal class RealSeparateTenderHandler @Inject constructor(
  private val transaction: Transaction,
  private val tenderFactory: TenderFactory,
  private val tenderInEdit: TenderInEdit,
  private val x2SellerScreenRunner: MaybeX2SellerScreenRunner
) : SeparateTenderHandler {
  override fun pushToTransaction(result: SeparateTenderResult) {
    when (result) {
      is EvenSplitSelected -> {
        removeTenders(result.cancelledTenders)
        splitEven(result.numberOfSplits)
      }

      is CustomSplitEntered -> {
        // Dropping tenders first means the captured-tender count below leaves out the cancelled
        // ones.
        removeTenders(result.cancelledTenders)
        createSplitTender(result.splitAmount)
        val completedTenderCount = getCompletedTenders().size
        val paymentAmount = result.splitAmount
        val amountDue = if (transaction.hasSplitTenderBillPayment()) {
          transaction.requireBillPayment().remainingAmountDue
        } else {
          getBillAmount()
        }
        // The payment is final when it covers what is due: 10.00 due and 10.00 entered leaves
        // zero, so the total is completed + 1, while a smaller amount needs at least one more
        // tender, hence + 2.
        val isFinalPayment: Boolean = MoneyMath.isZero(MoneyMath.subtract(amountDue, paymentAmount))

        transaction.numSplitsTotal = when {
          isFinalPayment -> completedTenderCount + 1L
          else -> completedTenderCount + 2L
        }
      }

      is ConfirmCanceledSingleSplitTender -> {
        x2SellerScreenRunner.removeCompletedTender(result.tenderCancelled.amount)
      }

      is CancelSplitTender -> removeTenders(result.cancelledTenders)
    }.exhaustive
  }

  override fun createSplitTender(splitTenderAmount: Money) {
    if (!transaction.hasSplitTenderBillPayment()) {
      transaction.startSplitTenderBillPayment()
    }
    // A tender of another kind in edit is discarded, while a smart-card tender already in edit is
    // kept and only its amount is reset.
    if (tenderInEdit.isEditingTender && !tenderInEdit.isSmartCardTender) {
      tenderInEdit.clearBaseTender()
    }
    if (!tenderInEdit.isEditingTender) {
      tenderInEdit.editTender(tenderFactory.createSmartCard())
    }
    tenderInEdit.requireSmartCardTender().amount = splitTenderAmount
  }

  private fun splitEven(numSplits: Long) {
    val remainingDue = when {
      transaction.hasSplitTenderBillPayment() -> {
        transaction.requireBillPayment().remainingAmountDue
      }

      else -> {
        transaction.amountDue
      }
    }
    // Integer division drops the remainder, so 1000 due in 3 splits gives 333 per tender.
    createSplitTender(MoneyBuilder.of(remainingDue.amount / numSplits, remainingDue.currency_code))
    // With 1 captured tender and 3 splits, the total becomes 4.
    transaction.numSplitsTotal = getCompletedTenders().size + numSplits
  }

  /**
   * Each cancelled entry must match exactly one captured tender by clientId, because single throws
   * otherwise.
   */
  private fun removeTenders(canceledTenders: List<SeparateTenderCompletedTenderData>) {
    canceledTenders.forEach { tenderToCancel ->
      transaction.requireBillPayment()
        .dropCapturedTender(getCompletedTenders().single { it.clientId == tenderToCancel.clientId })
    }
  }

  private fun getCompletedTenders(): List<BaseTender> {
    return if (transaction.hasBillPayment()) {
      transaction.requireBillPayment().capturedTenders
    } else {
      emptyList()
    }
  }

  private fun getBillAmount(): Money = transaction.amountDue
}
