/*
 * Turns server cart protos from open tickets, invoices and estimates into editable Order objects.
 * Each public entry point funnels into forTicketFromCartProto or makeOrderFromCartProto. These
 * convert itemizations to CartItems through toCartItems, collect taxes from the items, keep the
 * cart-scope and coupon discounts with their DISCOUNT events, and pass it all to Order.Builder.
 * The invoice and estimate paths then set or clear the customer on the built order. No state is
 * shared between calls, since every map and list is created fresh.
 */
@file:JvmName("OrderProtoConversions")

package com.squareup.payment

import com.squareup.api.items.Item
import com.squareup.calc.constants.RoundingType
import com.squareup.checkout.CartItem
import com.squareup.checkout.DiningOption
import com.squareup.checkout.Discount
import com.squareup.checkout.OrderDestination
import com.squareup.checkout.Surcharge
import com.squareup.checkout.Tax
import com.squareup.invoices.estimates.getCart
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.client.invoice.toRolodexContact
import com.squareup.protos.common.CurrencyCode
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.tickets.OpenTicket
import com.squareup.util.Res

/**
 * Rebuilds an order for the ticket, reusing the user id, currency, rounding type, taxes, tax rules
 * and discount flag of the given order. Its items are not reused: items always come from the
 * ticket's cart proto, and a null default dining option means only the proto's own default can
 * apply.
 */
fun forTicketFromOrder(
  order: Order,
  ticket: OpenTicket,
  res: Res,
  readVoidedItems: Boolean,
  categoryFactory: CatalogModelCategoryFactory
): Order {
  return forTicketFromCartProto(
      ticket,
      order.userId,
      order.cart.currencyCode,
      order.roundingType,
      order.getAvailableTaxes(),
      order.availableTaxRules,
      null,
      res,
      readVoidedItems,
      order.discountApplicationIdEnabled,
      categoryFactory = categoryFactory
  )
}

/**
 * Translates cart protos from the server into [Order]s that can be edited by the app.
 */
@JvmOverloads
fun forTicketFromCartProto(
  ticket: OpenTicket,
  userId: String,
  currency: CurrencyCode,
  roundingType: RoundingType,
  cartAvailableTaxes: Map<String, Tax>,
  cartAvailableTaxRules: List<OrderTaxRule>,
  defaultDiningOption: DiningOption?,
  res: Res,
  readVoidedItems: Boolean,
  discountApplicationIdEnabled: Boolean,
  defaultLockConfiguration: Boolean = true,
  categoryFactory: CatalogModelCategoryFactory
): Order {
  val cart = ticket.cart
  // A missing line_items block becomes an empty one, so the later null checks on the itemization
  // lists are what guard the loops.
  val lineItems = cart.line_items ?: Cart.LineItems.Builder().build()
  // The proto's default dining option wins, and defaultDiningOption is used only when the proto
  // has none.
  val lineItemsDiningOption =
    lineItems.default_dining_option?.let { DiningOption.of(it) } ?: defaultDiningOption
  // cartAvailableTaxes reaches toCartItems but is used there only for voided items, because live
  // itemizations get an empty tax map.
  val cartItems =
    toCartItems(
        lineItems = lineItems,
        res = res,
        readVoidedItems = readVoidedItems,
        cartAvailableTaxes = cartAvailableTaxes,
        defaultLockConfiguration = defaultLockConfiguration,
        discountApplicationIdEnabled = discountApplicationIdEnabled,
        seats = OrderDestination.seatsFromFeatureDetails(cart.feature_details),
        categoryFactory = categoryFactory
    )
  // No surcharges are passed here, so surcharge fee taxes are not collected on the ticket path,
  // unlike makeOrderFromCartProto.
  val taxes = getTaxesFromCart(cartItems, null)
  // putAll lets caller-supplied taxes replace item taxes with the same id. For example, if an item
  // carries tax "t1" and cartAvailableTaxes also has "t1", the cartAvailableTaxes entry is kept.
  taxes.putAll(cartAvailableTaxes)
  val surcharges = Surcharge.fromProto(lineItems.surcharge)
  val customerSummary = cart.feature_details?.buyer_info
  val cardDetails = customerSummary?.available_instrument_details
  val seating = cart.feature_details?.seating
  val coursing = cart.feature_details?.coursing_options

  // Missing feature details, pricing state or id list all give an empty blacklist.
  val pricingEngineBlacklistedDiscountId = cart.feature_details
      ?.pricing_engine_state
      ?.blacklisted_discount_ids
      ?: emptyList()
  val blacklist = pricingEngineBlacklistedDiscountId.toSet()
  // The events below are filtered against this same map, so only events whose reason is a kept
  // discount id are recorded.
  val addedCouponsAndCartScopeDiscounts =
    deriveAddedCouponsAndCartScopeDiscounts(cartItems)

  val order = Order.Builder.forPayment(userId, currency, roundingType)
      .ticketIdPair(ticket.idPair)
      .items(cartItems)
      .availableTaxes(taxes)
      .availableTaxRules(cartAvailableTaxRules)
      .addedCouponsAndCartScopeDiscountsById(addedCouponsAndCartScopeDiscounts)
      .addedCouponsAndCartScopeDiscountEventsById(
          deriveAddedCouponsAndCartScopeDiscountEvents(
              cartItems,
              addedCouponsAndCartScopeDiscounts
          )
      )
      .blacklistedDiscounts(blacklist)
      .surcharges(surcharges)
      .openTicketName(ticket.name)
      .openTicketNote(ticket.note)
      .predefinedTicket(ticket.predefinedTicket)
      .productsOpenTicketOpenedOn(ticket.productsOpenedOn)
      .employeeToken(ticket.employeeToken)
      .employeeFirstName(ticket.employeeFirstName)
      .employeeLastName(ticket.employeeLastName)
      .customerSummary(customerSummary)
      .customerInstruments(cardDetails)
      .diningOption(lineItemsDiningOption)
      .seating(seating)
      .coursing(coursing)
      .discountApplicationIdEnabled(discountApplicationIdEnabled)
      .build()

  return order
}

/**
 * Generates an order from the original [invoice], assuming it has not
 * been modified by the user.
 */
fun makeOrderFromInvoiceProto(
  invoice: Invoice,
  roundingType: RoundingType,
  lockConfiguration: Boolean,
  res: Res,
  discountApplicationIdEnabled: Boolean,
  categoryFactory: CatalogModelCategoryFactory
): Order {
  val cart = invoice.cart
  return makeOrderFromCartAndInvoiceContact(
      cart,
      invoice.payer,
      roundingType,
      lockConfiguration,
      res,
      discountApplicationIdEnabled,
      categoryFactory
  )
}

/**
 * Generates an order from the original [estimate], assuming it has not
 * been modified by the user.
 */
fun makeOrderFromEstimateProto(
  estimate: Estimate,
  roundingType: RoundingType,
  lockConfiguration: Boolean,
  res: Res,
  discountApplicationIdEnabled: Boolean,
  categoryFactory: CatalogModelCategoryFactory
): Order {
  return makeOrderFromCartAndInvoiceContact(
      estimate.getCart(),
      estimate.payer,
      roundingType,
      lockConfiguration,
      res,
      discountApplicationIdEnabled,
      categoryFactory
  )
}

/**
 * Shared path for invoices and estimates: voided items are never read, userId is null so a plain
 * builder is used, and the default item sort applies.
 */
private fun makeOrderFromCartAndInvoiceContact(
  cart: Cart,
  payer: InvoiceContact?,
  roundingType: RoundingType,
  lockConfiguration: Boolean,
  res: Res,
  discountApplicationIdEnabled: Boolean,
  categoryFactory: CatalogModelCategoryFactory
): Order {
  // Starts empty, so the only available taxes are those found on items and on surcharge fees.
  val payerAvailableTaxes = LinkedHashMap<String, Tax>()

  val theOrder = makeOrderFromCartProto(
      cart,
      roundingType,
      res,
      false,
      lockConfiguration,
      null,
      payerAvailableTaxes,
      discountApplicationIdEnabled,
      categoryFactory = categoryFactory
  )

  // A customer is attached only when the payer has at least one of email, name or contact token.
  // Otherwise the customer is cleared, with every argument set to null.
  if (payer != null && (payer.buyer_email != null ||
          payer.buyer_name != null ||
          payer.contact_token != null)
  ) {
    theOrder.setCustomer(toRolodexContact(payer), null, null)
  } else {
    theOrder.setCustomer(null, null, null)
  }
  return theOrder
}

/**
 * Translates cart protos from the server into [Order]s that can be edited by the app.
 */
@JvmOverloads
fun makeOrderFromCartProto(
  cart: Cart,
  roundingType: RoundingType,
  res: Res,
  readVoidedItems: Boolean,
  lockConfiguration: Boolean,
  userId: String?,
  allAvailableTaxes: Map<String, Tax>,
  discountApplicationIdEnabled: Boolean,
  cartItemSortComparator: Comparator<CartItem>? = DefaultCartSort.Comparator,
  categoryFactory: CatalogModelCategoryFactory
): Order {
  // The currency comes from the cart's total money, not from a parameter.
  val currencyCode = cart.amounts.total_money.currency_code
  val lineItems = cart.line_items ?: Cart.LineItems.Builder().build()
  val cartItems =
    toCartItems(
        lineItems = lineItems,
        res = res,
        readVoidedItems = readVoidedItems,
        cartAvailableTaxes = emptyMap(),
        defaultLockConfiguration = lockConfiguration,
        discountApplicationIdEnabled = discountApplicationIdEnabled,
        seats = OrderDestination.seatsFromFeatureDetails(cart.feature_details),
        cartItemSortComparator = cartItemSortComparator,
        categoryFactory = categoryFactory
    )
  // Passing the surcharge list adds a tax built from each surcharge fee, keyed by that tax's id.
  val taxes = getTaxesFromCart(cartItems, lineItems.surcharge)
  // Caller-supplied taxes override same-id taxes found on items or fees.
  taxes.putAll(allAvailableTaxes)
  val surcharges = Surcharge.fromProto(lineItems.surcharge)
  val customerSummary = cart.feature_details?.buyer_info
  val pricingEngineBlacklistedDiscountId = cart.feature_details?.pricing_engine_state?.blacklisted_discount_ids
  val customerInstruments = cart.feature_details?.available_instrument_details
  val seating = cart.feature_details?.seating
  val coursing = cart.feature_details?.coursing_options
  val appointmentDetails = cart.feature_details?.appointments_details
  val orderDetails = cart.feature_details?.order_details
  // A null userId gives a builder with only currency and rounding set. Otherwise forPayment is
  // used.
  val orderBuilder = if (userId == null) {
    Order.Builder().currencyCode(currencyCode).roundingType(roundingType)
  } else {
    Order.Builder.forPayment(userId, currencyCode, roundingType)
  }
  //blacklisted pricing engine discounts
  val blacklist = (pricingEngineBlacklistedDiscountId ?: emptyList()).toSet()
  val addedCouponsAndCartScopeDiscounts =
    deriveAddedCouponsAndCartScopeDiscounts(cartItems)
  return orderBuilder.items(cartItems)
      .availableTaxes(taxes)
      .addedCouponsAndCartScopeDiscountsById(addedCouponsAndCartScopeDiscounts)
      .addedCouponsAndCartScopeDiscountEventsById(
          deriveAddedCouponsAndCartScopeDiscountEvents(
              cartItems,
              addedCouponsAndCartScopeDiscounts
          )
      )
      .surcharges(surcharges)
      .customerSummary(customerSummary)
      .customerInstruments(customerInstruments)
      .seating(seating)
      .coursing(coursing)
      .appointmentDetails(appointmentDetails)
      .orderDetails(orderDetails)
      .discountApplicationIdEnabled(discountApplicationIdEnabled)
      .blacklistedDiscounts(blacklist)
      .build()
}

/**
 * Builds live items first, then voided items if requested, and finally sorts the whole list. Live
 * itemizations always get an empty tax map and may have locking turned off. Voided items get
 * cartAvailableTaxes and the default lock flag.
 */
private fun toCartItems(
  lineItems: Cart.LineItems,
  res: Res,
  readVoidedItems: Boolean,
  cartAvailableTaxes: Map<String, Tax>,
  defaultLockConfiguration: Boolean,
  discountApplicationIdEnabled: Boolean,
  seats: List<Cart.FeatureDetails.Seating.Seat>,
  cartItemSortComparator: Comparator<CartItem>? = DefaultCartSort.Comparator,
  categoryFactory: CatalogModelCategoryFactory
): List<CartItem> {
  val cartItems = ArrayList<CartItem>()
  if (lineItems.itemization != null) {
    for (itemization in lineItems.itemization) {
      // Only an explicit true skips the itemization; null or false keeps it.
      if (itemization.write_only_deleted == true) continue /* skip deleted items here */

      var lockConfiguration = defaultLockConfiguration
      if (itemization.configuration.backing_type === Itemization.Configuration.BackingType.CUSTOM_ITEM_VARIATION &&
          itemization.write_only_backing_details.item.type !== Item.Type.GIFT_CARD
      ) {
        // A custom item variation that is not a gift card turns locking off for this item.
        lockConfiguration = false
      }
      // Starts from the default lock flag each time, so a locking change made for one itemization
      // never carries over to the next.
      val cartItem = CartItem.Builder()
          .fromCartItemization(itemization, mapOf(), res, OrderVariationNames, discountApplicationIdEnabled, seats, categoryFactory)
          .lockConfiguration(lockConfiguration)
          .build()
      cartItems.add(cartItem)
    }
  }
  // Voided items take the default lock flag.
  if (readVoidedItems && lineItems.void_itemization != null) {
    // Voided items are marked isVoided and appended after the live ones.
    val voidItems = lineItems.void_itemization.map { itemization ->
      CartItem.Builder()
          .fromCartItemization(
              itemization,
              cartAvailableTaxes,
              res,
              OrderVariationNames,
              discountApplicationIdEnabled,
              seats,
              categoryFactory
          )
          .lockConfiguration(defaultLockConfiguration)
          .isVoided(true)
          .build()
    }
    cartItems.addAll(voidItems)
  }

  // With a null comparator the list keeps proto order, live items before voided ones. With a
  // comparator that order is replaced.
  cartItemSortComparator?.let { cartItems.sortWith(it) }
  return cartItems
}

/**
 * Returns a map of ID to [Tax] for all taxes in any of [loadedItems] and in the fees of [surcharges].
 */
@JvmOverloads
fun getTaxesFromCart(
  loadedItems: List<CartItem>,
  surcharges: List<SurchargeLineItem>? = null
): MutableMap<String, Tax> {
  // Insertion-ordered map: a tax id seen on a later item replaces the earlier value but keeps its
  // original position.
  val taxMap = LinkedHashMap<String, Tax>()
  for (item in loadedItems) {
    taxMap.putAll(item.appliedTaxes)
  }
  // Fee taxes are added after item taxes, so a fee tax overrides an item tax with the same id.
  surcharges?.forEach { surcharge ->
    surcharge.fee.forEach { fee ->
      val tax = Tax.Builder.from(fee).build()
      taxMap[tax.id()] = tax
    }
  }
  return taxMap
}

/**
 * Returns a map from discount ids to [Discount]s for all coupons and cart-scope discounts
 * in any of [loadedItems].
 */
fun deriveAddedCouponsAndCartScopeDiscounts(loadedItems: List<CartItem>): Map<String, Discount> {
  // First pass merges every item's applied discounts by id, and a later item's entry replaces an
  // earlier one with the same id.
  val allAddedDiscounts = LinkedHashMap<String, Discount>()

  for (item in loadedItems) {
    for ((id, value) in item.appliedDiscounts) {
      allAddedDiscounts[id] = value
    }
  }
  val discountMap = LinkedHashMap<String, Discount>()
  for (allAppliedDiscount in allAddedDiscounts.entries) {
    val discount = allAppliedDiscount.value
    // Keeps a discount if its scope is CART or it is a coupon. For example, cart-scope A,
    // item-scope coupon B and item-scope non-coupon C give the map {A, B}.
    when {
      discount.scope === Discount.Scope.CART ||
          discount.isCoupon() -> {
        discountMap[allAppliedDiscount.key] = allAppliedDiscount.value
      }
    }
  }
  return discountMap
}

/**
 * Returns a map from string discount ids to itemization item events
 * for all coupons in any of [loadedItems] that contains the ids found in
 * [derivedAddedCouponsAndCartScopeDiscounts].
 */
fun deriveAddedCouponsAndCartScopeDiscountEvents(
  loadedItems: List<CartItem>,
  derivedAddedCouponsAndCartScopeDiscounts: Map<String, Discount>
): Map<String, Itemization.Event> {
  val allAddedDiscountEvents = LinkedHashMap<String, Itemization.Event>()
  for (item in loadedItems) {
    // Keeps DISCOUNT events whose reason is one of the derived discount ids. All other event types
    // and reasons are ignored.
    val discountEvents = item.events.filter {
      it.event_type == Itemization.Event.EventType.DISCOUNT &&
          derivedAddedCouponsAndCartScopeDiscounts.containsKey(it.reason)
    }
    for (event in discountEvents) {
      // The reason is a key of the derived map here. When several events share a reason, the last
      // one in item order replaces the others.
      allAddedDiscountEvents[event.reason!!] = event
    }
  }
  return allAddedDiscountEvents
}
