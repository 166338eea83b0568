/*
 * Turns a RouteThroughOrders decision into an Order whose location id is the user token and whose
 * ticket name comes from the cart's kitchen printing details, or null if those are absent. Line
 * items are derived from the bills cart's itemizations only when the cart is not sent alongside
 * the request. Otherwise the order's line item list is empty.
 */
package com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessDecision.RouteThroughOrders
import com.squareup.money.v2.toMoneyV2
import com.squareup.orders.model.Order
import com.squareup.orders.model.Order.LineItem
import com.squareup.orders.model.Order.LineItem.ItemType
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.client.bills.Itemization.Configuration.BackingType
import javax.inject.Inject

/** Constructs [Order]s from a bills cart. */
internal class RealOrderFactory @Inject constructor() : OrderFactory {
  override fun createOrder(userToken: String, routeThroughOrders: RouteThroughOrders): Order {
    return Order.Builder()
        .location_id(userToken)
        .line_items(
            if (routeThroughOrders.includeBillsCartInRequest) {
              // The bills cart is sent with the request, so no line items are built here.
              listOf()
            } else {
              // Each itemization becomes one line item, kept in the same order. line_items and its
              // itemization list are read without null checks.
              createLineItemList(routeThroughOrders.checkoutCart.billsCartProto)
            }
        )
        .ticket_name(routeThroughOrders.checkoutCart.billsCartProto.feature_details?.kitchen_printing?.name)
        .build()
  }

  private fun createLineItemList(cart: Cart): List<LineItem> {
    return cart.line_items.itemization.map { createLineItem(it) }
  }

  // Only custom amount itemizations are supported.
  private fun createLineItem(itemization: Itemization): LineItem {
    val builder = LineItem.Builder()
    // A CUSTOM_AMOUNT backing type copies the quantity and takes the base price from the
    // itemization's total money converted to the v2 money type. A missing total throws
    // IllegalArgumentException.
    when (itemization.configuration?.backing_type) {
      BackingType.CUSTOM_AMOUNT ->
        builder.item_type(ItemType.CUSTOM_AMOUNT).quantity(itemization.quantity)
            .base_price_money(
                itemization.amounts?.total_money?.toMoneyV2()
                    ?: throw IllegalArgumentException(
                        "Itemization total amount was unexpectedly null."
                    )
            )
      else -> TODO("MPLAT-2858 Support additional cart item backing types")
    }
    // The custom note is copied onto the line item after the price branch.
    return builder.note(itemization.custom_note).build()
  }
}
