package com.squareup.money;

import com.squareup.currency_db.Currencies;
import com.squareup.protos.common.Money;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Comparator;

/**
 * Arithmetic and comparisons on {@link Money}, in subunits (cents). Results take the currency of
 * the first operand; amounts are compared by value alone.
 */
public final class MoneyMath {
  /** Orders money by amount. */
  public static final Comparator<Money> COMPARATOR = new Comparator<Money>() {
    @Override public int compare(Money lhs, Money rhs) {
      return Long.compare(lhs.amount, rhs.amount);
    }
  };

  private MoneyMath() {
  }

  public static Money sum(Money a, Money b) {
    return withAmount(a, a.amount + b.amount);
  }

  /** The sum of {@code first} and all of {@code others}, in the currency of {@code first}. */
  public static Money sumAll(Money first, Money... others) {
    long total = first.amount;
    for (Money other : others) {
      total += other.amount;
    }
    return withAmount(first, total);
  }

  /** The sum, where a null counts as nothing; null only when both are null. */
  public static Money sumNullSafe(Money a, Money b) {
    if (a == null) return b;
    if (b == null) return a;
    return sum(a, b);
  }

  public static Money subtract(Money a, Money b) {
    return withAmount(a, a.amount - b.amount);
  }

  /** The difference, where a null counts as nothing; null only when both are null. */
  public static Money subtractNullSafe(Money a, Money b) {
    if (b == null) return a;
    if (a == null) return negate(b);
    return subtract(a, b);
  }

  public static Money negate(Money money) {
    return withAmount(money, -money.amount);
  }

  /** {@code money} times a whole {@code factor}. */
  public static Money multiply(Money money, int factor) {
    return withAmount(money, money.amount * factor);
  }

  /** {@code money} times {@code factor}, rounded to whole subunits by {@code roundingMode}. */
  public static Money multiply(Money money, BigDecimal factor, RoundingMode roundingMode) {
    BigDecimal product = BigDecimal.valueOf(money.amount).multiply(factor);
    return withAmount(money, product.setScale(0, roundingMode).longValueExact());
  }

  /** {@code money} divided by {@code divisor}, rounded to whole subunits by {@code roundingMode}. */
  public static Money divide(Money money, BigDecimal divisor, RoundingMode roundingMode) {
    BigDecimal quotient = BigDecimal.valueOf(money.amount).divide(divisor, 0, roundingMode);
    return withAmount(money, quotient.longValueExact());
  }

  /** How many times {@code divisor} goes into {@code money}, to {@code scale} decimal places. */
  public static BigDecimal divide(Money money, Money divisor, int scale, RoundingMode roundingMode) {
    return BigDecimal.valueOf(money.amount)
        .divide(BigDecimal.valueOf(divisor.amount), scale, roundingMode);
  }

  /** The amount in whole units of its currency: 1250 cents is 12.5 dollars, 1250 yen is 1250. */
  public static BigDecimal asDecimalWholeUnits(Money money) {
    return BigDecimal.valueOf(money.amount).divide(
        BigDecimal.valueOf(Currencies.getSubunitsPerUnit(money.currency_code)),
        MathContext.UNLIMITED);
  }

  public static Money min(Money a, Money b) {
    return a.amount <= b.amount ? a : b;
  }

  public static boolean isZero(Money money) {
    return money.amount == 0L;
  }

  public static boolean isPositive(Money money) {
    return money.amount > 0L;
  }

  public static boolean isNegative(Money money) {
    return money.amount < 0L;
  }

  public static boolean greaterThanZero(Money money) {
    return isPositive(money);
  }

  public static boolean greaterThan(Money a, Money b) {
    return a.amount > b.amount;
  }

  public static boolean greaterThanOrEqualTo(Money a, Money b) {
    return a.amount >= b.amount;
  }

  /** Whether {@code money} lies between {@code min} and {@code max}, both included. */
  public static boolean inRange(Money money, Money min, Money max) {
    return greaterThanOrEqualTo(money, min) && greaterThanOrEqualTo(max, money);
  }

  /** The same amount in the same currency. */
  public static boolean isEqual(Money a, Money b) {
    return a.amount.longValue() == b.amount.longValue() && a.currency_code == b.currency_code;
  }

  /** {@link #isEqual}, where two nulls are equal and a null equals no money. */
  public static boolean isEqualNullSafe(Money a, Money b) {
    if (a == null || b == null) return a == b;
    return isEqual(a, b);
  }

  private static Money withAmount(Money money, long amount) {
    return new Money(amount, money.currency_code);
  }
}
