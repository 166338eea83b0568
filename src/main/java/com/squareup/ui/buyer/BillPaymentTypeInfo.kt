/*
 * Turns a receipt and, when given, a payment into the PaymentTypeInfo for that receipt. A payment
 * passed in takes the place of the receipt's own. Only a BillPayment has tenders, a remaining
 * amount due and a card-linked discount, so any other payment uses its own tip and tender amount.
 * A tender that returns change yields CashPaymentInfo, and every other case yields PaymentInfo.
 */
package com.squareup.ui.buyer

import com.squareup.checkoutflow.datamodels.PaymentTypeInfo
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.CashPaymentInfo
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.RemainingBalance
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.TipSelection
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.RemainingAmount
import com.squareup.payment.BillPayment
import com.squareup.payment.Payment
import com.squareup.payment.PaymentReceipt
import com.squareup.payment.tender.BaseTender
import com.squareup.protos.common.Money
import com.squareup.ui.model.resources.FixedText
import javax.inject.Inject

/**
 * What a receipt tells was paid: the tender's amount and what is left to pay, with the change a
 * cash tender gives back, or the tip, gratuity, gift card balance and card-linked discount of
 * any other tender.
 */
class BillPaymentTypeInfo @Inject constructor() {
  fun getPaymentTypeInfo(receipt: PaymentReceipt, payment: Payment?): PaymentTypeInfo {
    val paid = payment ?: receipt.payment
    val bill = paid as? BillPayment
    val tender = bill?.let { tenderOf(receipt, it) }
    // Only a positive remaining amount counts, so a bill with 0 left, or a payment that is not a
    // bill, gives NoRemainingAmount.
    val remaining = bill?.remainingAmountDue?.takeIf { it.amount > 0 }
        ?.let { RemainingAmount.HasRemainingAmount(it) } ?: RemainingAmount.NoRemainingAmount
    // A tender that returns change stops here, so its tip, auto gratuity, remaining balance and
    // discount are not reported.
    if (tender is BaseTender.ReturnsChange) {
      val change = tender.change
      return CashPaymentInfo(
          remaining, tender.tendered,
          if (change.positive()) CashPaymentInfo.Change.HasChange(change) else CashPaymentInfo.Change.NoChange
      )
    }
    // With no tender found, the payment's own tip and tenderAmount stand in for the tender's.
    val tip = tender?.tip ?: paid.tip
    val autoGratuity = paid.order.autoGratuityAmount
    return PaymentInfo(
        remaining,
        tender?.amount ?: paid.tenderAmount,
        receipt.remainingBalanceTextForHud?.let { RemainingBalance.HasRemainingBalance(FixedText(it)) }
            ?: RemainingBalance.NoRemainingBalance,
        if (tip.positive()) TipSelection.HasTip(tip) else TipSelection.NoTip,
        if (autoGratuity.positive()) AutoGratuity.HasAutoGratuity(autoGratuity) else AutoGratuity.NoAutoGratuity,
        bill?.postAuthDiscountedAmount?.let { CardLinkedDiscountedAmount.Discount(it) } ?: CardLinkedDiscountedAmount.NoDiscount
    )
  }

  /** The receipt's tender: the one it names, else the bill's tender in flight or last captured. */
  private fun tenderOf(receipt: PaymentReceipt, bill: BillPayment): BaseTender? {
    val tenders = bill.capturedTenders + listOfNotNull(bill.takeIf { it.hasLastAddedTender() }?.requireLastAddedTender())
    // A tender whose client id matches the receipt's wins. Otherwise the last one wins, which is
    // the last added tender when the bill has one. With no tenders this gives null.
    return tenders.firstOrNull { it.idPair.client_id == receipt.tenderIdPair?.client_id } ?: tenders.lastOrNull()
  }

  /**
   * Null Money, a null amount and zero all count as not positive, so a tip of 0 gives NoTip.
   */
  private fun Money?.positive() = this != null && amount != null && amount > 0
}
