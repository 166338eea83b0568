package com.squareup.shared.cart.models;

import java.util.Set;

/** A line of a cart that taxes apply to: an itemization or a surcharge. */
public interface CartLineObjDetails {
  ClientServerIds getClientServerIds();

  /** The ids of the taxes that must not apply to this line. */
  Set<String> getBlocklistedTaxes();
}
