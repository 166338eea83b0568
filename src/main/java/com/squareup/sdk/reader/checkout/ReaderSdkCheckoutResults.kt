/*
 * Turns a BillPayment's captured tenders into the public CheckoutResult. Totals and tips are
 * summed over the tenders, the earliest tender time becomes the result's creation time, and each
 * tender becomes a card, cash or other Tender.
 */
package com.squareup.sdk.reader.checkout

import com.squareup.payment.BillPayment
import com.squareup.payment.tender.BaseTender
import com.squareup.payment.tender.CashTender
import com.squareup.sdk.reader.ReaderSdkConversionUtils.builderFrom
import com.squareup.sdk.reader.ReaderSdkConversionUtils.from
import java.util.Date
import com.squareup.protos.common.Money as MoneyType

/** A payment the SDK took, as its host app receives it at the end of a checkout. */
object ReaderSdkCheckoutResults {
  /**
   * The result of [payment]'s captured tenders, taken at [locationId]: the bill by its client id,
   * and by its server id once the server holds it.
   */
  @JvmStatic
  fun checkoutResultOf(payment: BillPayment, locationId: String): CheckoutResult {
    val tenders = payment.capturedTenders
    // The first tender's currency is used for the sums; with no captured tenders, the payment's
    // tender amount supplies it.
    val currency = tenders.firstOrNull()?.total?.currency_code
        ?: payment.tenderAmount.currency_code
    val result = CheckoutResult.newBuilder(
        locationId, from(sum(tenders.map { it.total }), currency), payment.uniqueClientId
    )
        .createdAt(tenders.mapNotNull { createdAt(it) }.minOrNull() ?: Date())
        .totalTipMoney(from(sum(tenders.mapNotNull { it.tip }), currency))
        .transactionId(payment.billId.server_id)
    tenders.forEach { result.addTender(tenderOf(it)) }
    return result.build()
  }

  private fun tenderOf(tender: BaseTender): Tender {
    val proto = tender.requireTender()
    val total = from(tender.total)
    val card = proto.method?.card_tender
    val builder = when {
      // A tender counts as a card tender only when its card is present; its id is the server id,
      // else the client id, else an empty id.
      card?.card != null -> Tender.newCardTenderBuilder(
          proto.tender_id_pair?.server_id ?: proto.tender_id_pair?.client_id ?: "",
          total,
          TenderCardDetails.newBuilder(
              builderFrom(card.card).build(), from(card.card.entry_method), from(card)
          ).build()
      )
      // Cash tenders carry the amount handed over and the change given back.
      tender is CashTender -> Tender.newCashTenderBuilder(
          total,
          TenderCashDetails.newBuilder(from(tender.tendered))
              .changeBackMoney(from(tender.change))
              .build()
      )
      else -> Tender.newOtherTenderBuilder(total)
    }
    // Tip and time are set only when the tender has them, so otherwise the builder keeps its
    // defaults.
    tender.tip?.let { builder.tipMoney(from(it)) }
    createdAt(tender)?.let { builder.createdAt(it) }
    return builder.build()
  }

  private fun createdAt(tender: BaseTender): Date? =
    tender.requireTender().tendered_at?.let { from(it) }

  private fun sum(amounts: List<MoneyType>): MoneyType? =
    amounts.reduceOrNull { a, b -> MoneyType(a.amount + b.amount, a.currency_code) }
}
