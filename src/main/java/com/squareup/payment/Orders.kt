/*
 * Extension functions on Order that split and rejoin stacked line items, merge incoming items with
 * their cart-scoped discounts, and derive tax and surcharge collections. explodeStackedItems turns
 * an item of whole quantity n into n quantity-one copies, and rejoinExplodedItems groups items by
 * idPair.client_id and sums each group's quantities back into one item. Unit-priced items are
 * never exploded, and rejoining throws if a multi-item group holds one. The reshaping functions
 * copy the order through Order.Builder, then set a new item list.
 */
@file:JvmName("Orders")

package com.squareup.payment

import com.squareup.checkout.CartItem
import com.squareup.checkout.Discount
import com.squareup.checkout.Surcharge
import com.squareup.checkout.Tax
import com.squareup.protos.client.Employee
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Itemization
import java.math.BigDecimal
import java.util.Date

fun Order.explodeStackedItems(): Order {
  return Order.Builder.fromOrder(this)
      .items(
          items.flatMap {
            // Unit-priced items are checked first, so their possibly fractional quantities never
            // reach intValueExact, which throws ArithmeticException on a fractional or
            // out-of-range value.
            if (it.selectedVariation.isUnitPriced || it.quantity.intValueExact() <= 1) {
              listOf(it)
            } else {
              // Quantity 3 yields three copies built from the same item, each with quantity 1.
              it.quantity.intValueExact()
                  .let { quantity ->
                    List(quantity) { _ ->
                      it.buildUpon()
                          .quantity(BigDecimal.ONE)
                          .build()
                    }
                  }
            }
          })
      .build()
}

/**
 * Collects the discount events of [incomingItems] whose discount in
 * [incomingCartScopedDiscounts] is cart-scoped, keyed by the event reason.
 */
fun getIncomingCartScopedDiscountEvents(
  incomingItems: List<CartItem>,
  incomingCartScopedDiscounts: Map<String, Discount>
): Map<String, Itemization.Event> {
  // When several events share a reason, associateBy keeps the last one.
  return incomingItems.flatMap { incomingItem ->
    incomingItem.events.filter { event -> event.event_type == Itemization.Event.EventType.DISCOUNT }
        .filter { discountEvent ->
          incomingCartScopedDiscounts[discountEvent.reason]?.scope?.atItemScope?.not() == true
        }
  }.associateBy { it.reason }
}

/**
 * Construct an Order with incoming cart items and cart-level discounts and surcharges.
 *
 * @param incomingItems The cart items to add to the order.
 * @param incomingCartAmountDiscounts The cart amount discounts to add to the order.
 * @param surcharges The surcharges to add to the order.
 */
fun Order.buildOrderWithItemsAndDiscounts(
  incomingItems: List<CartItem>,
  incomingCartAmountDiscounts: List<Discount>,
  surcharges: List<Surcharge.CustomSurcharge> = emptyList()
): Order {
  // Only discounts that are not item-scoped are kept, and a discount applied to several items
  // collapses to one entry per id, the last seen winning.
  val discountsById =
      incomingItems.flatMap { it.appliedDiscounts.values }
          .filterNot { it.scope.atItemScope }
          .associateBy { it.id }
  val incomingCartScopedDiscountEvents =
      getIncomingCartScopedDiscountEvents(incomingItems, discountsById)

  return Order.Builder.cloneState(this)
      .items(incomingItems.sortedWith(DefaultCartSort.Comparator))
      .addedCouponsAndCartScopeDiscountsById(discountsById)
      .addedCouponsAndCartScopeDiscountEventsById(incomingCartScopedDiscountEvents)
      .build()
      .apply {
        // Cart amount discounts and surcharges are added to the already built order, not set
        // through the builder.
        incomingCartAmountDiscounts.forEach(this::addDiscount)
        surcharges.forEach(this::addSurcharge)
      }
}

fun Order.hasCartOrItemLevelBlocklistedTaxes(): Boolean {
  return blocklistedTaxes.isNotEmpty() || items.any { it.blocklistedTaxes.isNotEmpty() }
}

fun Order.rejoinExplodedItems(): Order {
  return items.groupBy { it.idPair.client_id }
      .map { it.value }
      .map { itemAndSiblings ->
        when {
          // A lone item is kept unchanged, even if it is unit-priced.
          itemAndSiblings.size == 1 -> itemAndSiblings.first()
          itemAndSiblings.any { it.selectedVariation.isUnitPriced } -> error(
              "Shouldn't have exploded unit priced variation into $itemAndSiblings")
          else -> {
            itemAndSiblings.first()
                .buildUpon()
                .quantity(
                    itemAndSiblings.foldRight(BigDecimal.ZERO) { item, acc ->
                      acc.plus(item.quantity)
                    })
                .build()
          }
        }
      }
      .let {
        Order.Builder.fromOrder(this)
            .items(it)
            .build()
      }
}

fun Order.withSortedItems(): Order {
  return Order.Builder.fromOrder(this)
      .items(items.sortedWith(DefaultCartSort.Comparator))
      .build()
}

/**
 * Records a VOID cover-count event that sets seats to 0, stamped with the current time.
 */
fun Order.resetSeatCountOnVoid(employee: Employee) {
  seatingHandler.setSeatCount(
      0,
      Cart.FeatureDetails.CoverCountEvent.EventType.VOID,
      employee,
      Date()
  )
}

val Order.allSurcharges: List<Surcharge>
  get() = surcharges + customSurcharges

val Order.allNonVoidedSurcharges: List<Surcharge>
  get() = allSurcharges.filterNot { it.isDeleted }

/**
 * On a key clash, the available tax replaces the applied one, because the right-hand map wins in
 * Map plus.
 */
fun Order.availableAndCustomTaxes(): Map<String, Tax> = allAppliedTaxes + getAvailableTaxes()
