package com.squareup.calc.constants;

/**
 * The phases of a cart calculation, in the order they run: adjustments of an earlier phase are
 * collected before those of a later one.
 */
public enum CalculationPhase {
  DISCOUNT_PERCENTAGE_PHASE,
  DISCOUNT_AMOUNT_PHASE,
  SURCHARGE_PHASE,
  FEE_SUBTOTAL_PHASE,
  FEE_TOTAL_PHASE,
  SURCHARGE_TOTAL_PHASE,
  TIP_PHASE,
  SWEDISH_ROUNDING_PHASE;

  /** Whether adjustments of this phase are fees (taxes). */
  public boolean isFee() {
    return this == FEE_SUBTOTAL_PHASE || this == FEE_TOTAL_PHASE;
  }
}
