package com.squareup.calc.order;

import java.math.BigDecimal;
import java.util.Map;

/** An item of an order, with the modifiers, discounts and taxes applied to it. */
public interface Item {
  /** The price of one unit, in subunits. */
  long price();

  BigDecimal quantity();

  /** The price times the quantity, plus the modifiers, in subunits. */
  long baseAmount();

  Map<String, ? extends Modifier> appliedModifiers();

  Map<String, ? extends Adjustment> appliedDiscounts();

  Map<String, ? extends Adjustment> appliedTaxes();
}
