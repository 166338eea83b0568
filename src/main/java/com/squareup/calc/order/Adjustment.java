package com.squareup.calc.order;

import com.squareup.calc.constants.CalculationPhase;
import com.squareup.calc.constants.CalculationPriority;
import com.squareup.calc.constants.InclusionType;
import com.squareup.calc.constants.ModifyTaxBasis;

import java.math.BigDecimal;

/** A discount or tax applied to items: either a rate, a fixed amount, or a rate held to an amount. */
public interface Adjustment {
  String id();

  CalculationPhase phase();

  /** Null sorts last within the phase. */
  CalculationPriority priority();

  ModifyTaxBasis taxBasis();

  InclusionType inclusionType();

  /** The rate as a fraction (0.08 for 8%), or null for a fixed amount. */
  BigDecimal rate();

  /** The fixed amount in subunits, or the most a rate may collect; null if none. */
  Long amount();

  /** The most this adjustment may collect, in subunits; null if unbounded. */
  Long maxAmount();

  /** Whether the amount (or the cap) is taken once per unit of each item's quantity. */
  default boolean amountAppliesPerItemQuantity() {
    return false;
  }
}
