/*
 * Static helpers that turn an order's item and adjustment lists into message lists of the same
 * length, one new message per entry, in input order.
 */
package com.squareup.server.payment;

import com.squareup.checkout.CartItem;
import com.squareup.payment.OrderAdjustment;

import java.util.ArrayList;
import java.util.List;

/** Turns an order's items and adjustments into the messages a queued payment task carries. */
public final class AdjusterMessages {
  /**
   * Private so that this holder of static methods is never instantiated.
   */
  private AdjusterMessages() {
  }

  public static List<ItemizationMessage> asItemizationMessages(List<CartItem> items) {
    // A null list throws NullPointerException here; an empty list yields an empty result.
    List<ItemizationMessage> messages = new ArrayList<>(items.size());
    for (CartItem ignored : items) {
      messages.add(new ItemizationMessage());
    }
    return messages;
  }

  public static List<AdjustmentMessage> asAdjustmentMessages(List<OrderAdjustment> adjustments) {
    List<AdjustmentMessage> messages = new ArrayList<>(adjustments.size());
    for (OrderAdjustment ignored : adjustments) {
      messages.add(new AdjustmentMessage());
    }
    return messages;
  }
}
