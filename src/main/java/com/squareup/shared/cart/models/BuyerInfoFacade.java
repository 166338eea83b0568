package com.squareup.shared.cart.models;

import java.util.List;

/** The buyer a cart is for, as the pricing engine reads it. */
public interface BuyerInfoFacade {
  /** The ids of the customer groups the buyer belongs to. */
  List<String> getCustomerGroups();
}
