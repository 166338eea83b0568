package com.squareup.calc.order;

import com.squareup.calc.constants.CalculationPhase;

import java.math.BigDecimal;
import java.util.Map;

/**
 * A charge on the whole order, such as a service charge: a percentage of the items or a fixed
 * amount, with taxes of its own.
 */
public interface Surcharge {
  String id();

  /** The percentage as a fraction of the order (0.1 for 10%), or null for a fixed amount. */
  BigDecimal percentage();

  /** The fixed amount in subunits, used when there is no percentage. */
  Long amount();

  CalculationPhase phase();

  Map<String, ? extends Adjustment> appliedTaxes();
}
