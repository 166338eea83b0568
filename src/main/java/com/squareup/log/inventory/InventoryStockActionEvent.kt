package com.squareup.log.inventory

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.protos.client.InventoryAdjustment

/** Logged for each change to the stock of an item variation. */
class InventoryStockActionEvent private constructor(
  @Suppress("unused") private val stock_action: String,
  @Suppress("unused") private val item_token: String?,
  @Suppress("unused") private val variation_token: String?,
  @Suppress("unused") private val reason: String?,
  @Suppress("unused") private val adjust_count: Long?,
  @Suppress("unused") private val adjust_quantity_decimal: String?
) : EventStreamEvent(EventStream.Name.ACTION, "Inventory Stock Action") {
  companion object {
    /** Stock put back by an itemized refund, for the item that [adjustment]'s variation is of. */
    @JvmStatic
    fun restockOnItemizedRefund(
      adjustment: InventoryAdjustment,
      itemToken: String?
    ) = InventoryStockActionEvent(
        "Restock On Itemized Refund",
        itemToken,
        adjustment.variation_token,
        adjustment.reason?.name,
        adjustment.adjust_count,
        adjustment.adjust_quantity_decimal
    )
  }
}
