package com.squareup.activity

import com.squareup.billhistory.Bills
import com.squareup.billhistory.model.BillHistory
import com.squareup.billhistory.model.BillHistoryId
import com.squareup.money.MoneyMath
import com.squareup.papersignature.TenderStatusCache
import com.squareup.protos.client.IdPair
import com.squareup.protos.common.Money
import com.squareup.quantity.PerUnitFormatter
import com.squareup.server.payment.RelatedBillHistory
import com.squareup.transactionhistory.TransactionAndTenderIds
import com.squareup.transactionhistory.TransactionIds
import com.squareup.transactionhistory.TransactionType.SALE
import com.squareup.transactionhistory.atLeastOneIdIsEqual
import com.squareup.transactionhistory.historical.transactionIds
import com.squareup.transactionhistory.historical.HistoricalTransaction
import com.squareup.transactionhistory.historical.HistoricalTransactionSummary
import com.squareup.transactionhistory.mappings.hasRefund
import com.squareup.transactionhistory.mappings.transactionType
import com.squareup.transactionhistory.mappings.pending.toPendingTransactionSummary
import com.squareup.util.Res

fun IdPair.toTransactionIds(): TransactionIds = TransactionIds(client_id.orEmpty(), server_id.orEmpty())

fun IdPair.toTransactionAndTenderIds(): TransactionAndTenderIds =
  TransactionAndTenderIds(toTransactionIds())

/** [amount] with [tip] added, if there is one. */
fun withTip(amount: Money, tip: Money?): Money = if (tip == null) amount else MoneyMath.sum(amount, tip)

/**
 * The transaction with the tips entered on its paper-signature tenders (kept in [cache] until the
 * server's history shows them) added to its bill's tip.
 */
fun HistoricalTransaction.withCachedTips(cache: TenderStatusCache): HistoricalTransaction {
  val bill = billHistory as BillHistory
  val cachedTips = bill.tenders.filter { it.tip() == null }
      .mapNotNull { tender -> (tender.id.server_id ?: tender.id.client_id)?.let { cache.cachedTip(it) } }
  if (cachedTips.isEmpty()) return this
  val tip = cachedTips.fold(bill.tip) { sum, it -> if (sum == null) it else MoneyMath.sum(sum, it) }
  return copy(billHistory = bill.rebuilt(tip = tip))
}

/** A copy of the bill under [id], with [tip]. */
fun BillHistory.rebuilt(id: BillHistoryId = this.id, tip: Money? = this.tip): BillHistory =
  BillHistory.Builder(id, tenders, tip, time, note, pending)
      .setCart(cart)
      .setStoreAndForward(storeAndForward)
      .setRelatedBills(allRelatedBills)
      .setOrder(order)
      .build()

fun List<HistoricalTransaction>.transactionsWithCachedTips(cache: TenderStatusCache): List<HistoricalTransaction> =
  map { it.withCachedTips(cache) }

/** The row of the history of this transaction. */
fun HistoricalTransaction.toHistoricalTransactionSummary(
  res: Res,
  perUnitFormatter: PerUnitFormatter,
  expiryCalculator: ExpiryCalculator
): HistoricalTransactionSummary {
  val bill = billHistory as BillHistory
  val pending = bill.toPendingTransactionSummary(res, perUnitFormatter)
  return HistoricalTransactionSummary(
      clientId = clientId,
      serverId = serverId,
      unitToken = bill.unitToken,
      date = pending.date,
      amount = pending.amount,
      description = pending.description,
      transactionType = transactionType,
      tenderInformation = pending.tenderInformation,
      storeAndForwardState = pending.storeAndForwardState,
      hasRefund = bill.hasRefund(),
      isAwaitingTipBackingField = Bills.calculatePaymentState(bill.tenders).isAwaitingTip(),
      hasExpiringTip = bill.tenders.hasExpiringTip(expiryCalculator)
  )
}

fun List<HistoricalTransaction>.toHistoricalTransactionSummaries(
  res: Res,
  perUnitFormatter: PerUnitFormatter,
  expiryCalculator: ExpiryCalculator
): List<HistoricalTransactionSummary> =
  map { it.toHistoricalTransactionSummary(res, perUnitFormatter, expiryCalculator) }

/** The bill as a transaction of the history, related to the bills it refunds or is refunded by. */
fun BillHistory.toHistoricalTransaction(): HistoricalTransaction {
  val ids = id.id.toTransactionIds()
  return HistoricalTransaction(
      clientId = ids.clientId,
      serverId = ids.serverId,
      transactionType = transactionType(),
      relatedTransactionIds = allRelatedBills.map { it.billId.toTransactionIds() },
      billHistory = this
  )
}

/**
 * This transaction with [refund] (a refund or an exchange) among its bill's related bills, if it is
 * one of those [refund] gives back and its bill doesn't have it yet; else null.
 */
fun HistoricalTransaction.withRelatedRefund(refund: HistoricalTransaction): HistoricalTransaction? {
  if (refund.transactionType == SALE || refund.relatedTransactionIds.none { it.atLeastOneIdIsEqual(transactionIds) }) {
    return null
  }
  val bill = billHistory as BillHistory
  val refundId = IdPair(refund.serverId.ifEmpty { null }, refund.clientId.ifEmpty { null })
  if (bill.allRelatedBills.any { it.billId == refundId }) return null
  return copy(
      billHistory = bill.buildUpon().setRelatedBills(bill.allRelatedBills + RelatedBillHistory(refundId, true)).build()
  )
}
