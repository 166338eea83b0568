/*
 * Derives list-row data from a BillHistory: its transaction type, a signed summary amount, whether
 * a related bill marks it as refunded, and a TenderInfo for each tender.
 */
package com.squareup.transactionhistory.mappings

import com.squareup.billhistory.model.BillHistory
import com.squareup.billhistory.model.CreditCardTenderHistory
import com.squareup.billhistory.model.TenderHistory
import com.squareup.money.MoneyMath
import com.squareup.protos.common.Money
import com.squareup.server.payment.RelatedBillHistory
import com.squareup.transactionhistory.TenderInfo
import com.squareup.transactionhistory.TransactionType

/**
 * Exchange is checked before refund, so a bill flagged as both is an EXCHANGE.
 */
fun BillHistory.transactionType(): TransactionType = when {
  isExchange -> TransactionType.EXCHANGE
  isRefund -> TransactionType.REFUND
  else -> TransactionType.SALE
}

fun BillHistory.summaryAmount(): Money = when {
  isExchange -> when {
    // An exchange with a nonzero refund shows the refund as negative, e.g. a refundAmount of 500
    // becomes -500; with a zero refund it shows the total.
    !MoneyMath.isZero(refundAmount) -> ensureNegative(refundAmount)
    else -> total
  }
  isRefund -> ensureNegative(refundAmount)
  else -> total
}

private fun ensureNegative(money: Money): Money = when {
  MoneyMath.greaterThanZero(money) -> MoneyMath.negate(money)
  else -> money
}

/**
 * True only when a related bill whose billId equals this bill's id exists and is a refund; no
 * match gives false.
 */
fun BillHistory.hasRefund(): Boolean {
  val relatedBill: RelatedBillHistory? = allRelatedBills.find { it.billId == id.id }
  return relatedBill?.isRefund == true
}

fun BillHistory.extractTenderInfo(): List<TenderInfo> = tenders.toTenderInfo()

fun List<TenderHistory>.toTenderInfo(): List<TenderInfo> {
  return this.map {
    // Only credit card tenders carry brand, FeliCa brand and entry method; other tenders set just
    // the tender type.
    when (it) {
      is CreditCardTenderHistory -> TenderInfo(
          tenderType = it.type.toTenderType(),
          cardBrand = it.brand?.toCardBrand(),
          felicaBrand = it.felicaBrand?.toFelicaBrand(),
          entryMethod = it.entryMethod?.toCardEntryMethod()
      )
      else -> TenderInfo(tenderType = it.type.toTenderType())
    }
  }
}
