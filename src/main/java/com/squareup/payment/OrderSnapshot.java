package com.squareup.payment;

/**
 * A copy of an order as it stood when taken (see {@link Order#snapshot()}), for the tasks, receipts
 * and tickets that must not see later changes of the sale.
 */
public class OrderSnapshot extends Order {
  OrderSnapshot(Order order) {
    super(order);
  }
}
