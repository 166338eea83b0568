package com.squareup.queue.bills;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.protos.client.bills.Cart;

/**
 * Logged when a bill's line items do not add up to its cart total (tip left out): both amounts, in
 * cents, and the cart in its string form.
 */
class InvalidCartEvent extends EventStreamEvent {
  @SuppressWarnings("unused") private final long itemization_amount;
  @SuppressWarnings("unused") private final long cart_total;
  @SuppressWarnings("unused") private final String cart;

  InvalidCartEvent(long itemizationAmount, long cartTotal, Cart cart) {
    super(EventStream.Name.ERROR, "Invalid Cart");
    this.itemization_amount = itemizationAmount;
    this.cart_total = cartTotal;
    this.cart = String.valueOf(cart);
  }
}
