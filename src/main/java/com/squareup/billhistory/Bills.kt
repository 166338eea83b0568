package com.squareup.billhistory

import com.squareup.billhistory.model.BillHistory
import com.squareup.billhistory.model.TenderHistory
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.transactionhistory.mappings.summaryAmount
import com.squareup.billhistory.model.BillHistory.ItemizationsNote
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Cart
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res
import java.math.BigDecimal

/** Helpers of the bills in the history. */
object Bills {
  /**
   * What a cart holds, in short: its items by name (unnamed ones as custom amounts), each with its
   * quantity when there is more than one, such as "Coffee × 2, Custom Amount".
   */
  @JvmStatic fun createBillNoteFromCart(cart: Cart, res: Res): ItemizationsNote {
    val items = cart.line_items?.itemization.orEmpty().map { itemization ->
      val name = itemization.write_only_backing_details?.item?.name
          ?.takeUnless { it.isBlank() }
          ?: res.getString(R.string.default_itemization_name)
      val quantity = itemization.quantity?.toBigDecimalOrNull()
      if (quantity == null || quantity.compareTo(BigDecimal.ONE) == 0) name
      else "$name × ${quantity.stripTrailingZeros().toPlainString()}"
    }
    return ItemizationsNote(items.joinToString(", "))
  }

  /** Posted on the bus when a bill's ids change, as when the server gives a pending bill its id. */
  class BillIdChanged(
    val oldBillId: IdPair,
    val newBillId: IdPair
  )

  /** The title of a bill on show: what it came to, a refund's given back (and named so). */
  @JvmStatic fun formatTitleOf(bill: BillHistory, res: Res, moneyFormatter: Formatter<Money>): CharSequence {
    val amount = moneyFormatter.format(bill.summaryAmount())
    return if (bill.isRefund) "${res.getString(R.string.refund)} $amount" else amount
  }

  /** A bill awaits tips while a tender was tipped on its paper receipt and the tip is not yet added. */
  @JvmStatic fun calculatePaymentState(tenders: Collection<TenderHistory>): PaymentState =
    if (tenders.any { it.didTipOnPaperReceipt() && it.tip() == null }) PaymentState.AWAITING_TIP
    else PaymentState.COMPLETE

  enum class PaymentState {
    AWAITING_TIP,
    COMPLETE;

    fun isAwaitingTip(): Boolean = this == AWAITING_TIP
  }
}
