package com.squareup.calc.order;

import java.math.BigDecimal;

/** A priced option applied to an item, such as "extra cheese". */
public interface Modifier {
  String id();

  /** The price of one unit of this modifier, in subunits. */
  long price();

  /** How many of this modifier go on one unit of the item. */
  int quantity();

  /** How many of this modifier go on {@code itemQuantity} units of the item. */
  BigDecimal quantityTimesItemQuantity(BigDecimal itemQuantity);

  /** The price of this modifier on {@code itemQuantity} units of the item, in subunits. */
  long totalPrice(BigDecimal itemQuantity);
}
