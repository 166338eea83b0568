package com.squareup.calc.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/** The decimal arithmetic the calculator shares: exact amounts, precise quotients, whole rounding. */
public final class BigDecimalHelper {
  /**
   * Quotients keep this many significant digits, so ratios and reversed inclusive amounts stay
   * precise until they are rounded to whole subunits.
   */
  private static final int DIVISION_PRECISION = 34;

  private BigDecimalHelper() {
  }

  /** An exact decimal of a whole amount of subunits. */
  public static BigDecimal newBigDecimal(long amount) {
    return new BigDecimal(amount, MathContext.UNLIMITED);
  }

  /** {@code dividend / divisor} to {@link #DIVISION_PRECISION} digits, rounded by {@code mode}. */
  public static BigDecimal divide(BigDecimal dividend, BigDecimal divisor, RoundingMode mode) {
    return dividend.divide(divisor, new MathContext(DIVISION_PRECISION, mode));
  }

  /** {@code amount} rounded to a whole number of subunits by {@code mode}. */
  public static BigDecimal round(BigDecimal amount, RoundingMode mode) {
    return amount.setScale(0, mode);
  }
}
