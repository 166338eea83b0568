/*
 * Converts between ReturnTip and the ReturnTipLineItem proto, in both directions.
 * toReturnTipLineItem nests the amount, id pair and tender token inside a TipLineItem. The
 * companion reads those same fields back out. The source tip id pair is optional both ways.
 */
package com.squareup.checkout

import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.ReturnTipLineItem
import com.squareup.protos.client.bills.TipLineItem
import com.squareup.protos.common.Money

data class ReturnTip(
  val idPair: IdPair,
  val amount: Money,
  val tenderServerToken: String,
  val sourceTipLineItemIdPair: IdPair?
) {
  /**
   * Builds the [ReturnTipLineItem] proto for this tip, wrapping a [TipLineItem] with the amount,
   * id pair and tender token, and referencing the source tip line item if there is one.
   */
  fun toReturnTipLineItem(): ReturnTipLineItem {
    // Of the TipLineItem amounts, only applied_money is set.
    return ReturnTipLineItem.Builder()
        .tip_line_item(
            TipLineItem.Builder()
                .amounts(
                    TipLineItem.Amounts.Builder()
                        .applied_money(amount)
                        .build()
                )
                .tip_line_item_id_pair(idPair)
                .tender_server_token(tenderServerToken)
                .build()
        )
        .source_tip_line_item_id_pair(sourceTipLineItemIdPair)
        .build()
  }

  companion object {
    /**
     * Maps one tip per line item, keeping the input order.
     */
    fun fromReturnTipLineItems(lineItems: List<ReturnTipLineItem>): List<ReturnTip> {
      return lineItems.map { fromReturnTipLineItem(it) }
    }

    fun fromReturnTipLineItem(lineItem: ReturnTipLineItem): ReturnTip {
      // The id pair, applied_money and tender token must all be present, or `!!` throws
      // NullPointerException. Only the source id pair may be absent.
      return ReturnTip(
          lineItem.tip_line_item.tip_line_item_id_pair!!,
          lineItem.tip_line_item.amounts!!.applied_money!!,
          lineItem.tip_line_item.tender_server_token!!,
          lineItem.source_tip_line_item_id_pair
      )
    }
  }
}
