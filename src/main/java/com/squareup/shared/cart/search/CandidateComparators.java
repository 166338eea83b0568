/*
 * Builds the sort orders used when choosing pricing candidates. Small static comparisons each
 * return -1, 1 or 0, and the two public factories chain them, moving to the next step only on a
 * tie. A negative result puts the first candidate earlier, so each helper yields -1 when its first
 * argument is the preferred one. The factories capture the auto discount id and the price mode,
 * and the unit price step switches on that mode.
 */
package com.squareup.shared.cart.search;

import java.util.Comparator;

/**
 * Utility Candidate comparators
 */
public class CandidateComparators {
  /**
   * Returns -1 when condition1 holds, otherwise 1 when condition2 holds, otherwise 0. Every caller
   * passes conditions that cannot both be true, so swapping the candidates flips the sign.
   */
  private static int COMPARE_HELPER(boolean condition1, boolean condition2) {
    if (condition1) {
      return -1;
    }
    if (condition2) {
      return 1;
    }
    return 0;
  }

  private static int BY_PRE_MATCHED(Candidate c1, Candidate c2) {
    return COMPARE_HELPER(c1.getPreMatched() && !c2.getPreMatched(), !c1.getPreMatched() && c2.getPreMatched());
  }

  private static int HIGHER_UNIT_VALUE(Candidate c1, Candidate c2) {
    return COMPARE_HELPER(c1.getUnitValue() > c2.getUnitValue(), c2.getUnitValue() > c1.getUnitValue());
  }

  /**
   * MIN mode puts the candidate with the lower maximum unit price first, and MAX mode the one with
   * the higher minimum unit price. For example, in MIN mode maximum prices of 300 and 500 give -1.
   * A null mode throws NullPointerException at the switch.
   */
  private static int UNIT_PRICE_COMPARATOR(Candidate c1, Candidate c2, Provider.Mode mode) {
    switch (mode) {
      case MIN: {
        long maxPrice1 = c1.getMaxUnitPrice();
        long maxPrice2 = c2.getMaxUnitPrice();
        return COMPARE_HELPER(maxPrice1 < maxPrice2, maxPrice2 < maxPrice1);
      }
      case MAX: {
        long minPrice1 = c1.getMinUnitPrice();
        long minPrice2 = c2.getMinUnitPrice();
        return COMPARE_HELPER(minPrice1 > minPrice2, minPrice1 < minPrice2);
      }
    }
    return 0;
  }

  private static int BY_EXISTING_AUTO_DISCOUNT(String autoDiscountId, Candidate c1, Candidate c2) {
    return COMPARE_HELPER(c1.alreadyHasAutoDiscount(autoDiscountId) && !c2.alreadyHasAutoDiscount(autoDiscountId), !c1.alreadyHasAutoDiscount(autoDiscountId) && c2.alreadyHasAutoDiscount(autoDiscountId));
  }

  private static int BY_TIEBREAKERS(Candidate c1, Candidate c2) {
    return c1.getTiebreakers().compareTo(c2.getTiebreakers());
  }

  // orders candidates for satisfying a range: pre-matched first, then by unit price,
  // then candidates without the auto discount, then by tiebreaker
  public static Comparator<Candidate> satisfyComparator(final String autoDiscountId, final Provider.Mode mode) {
    return (c1, c2) -> {
      int c;
      if ((c = BY_PRE_MATCHED(c1, c2)) != 0) { return c; }
      if ((c = UNIT_PRICE_COMPARATOR(c1, c2, mode)) != 0) { return c; }
      // The arguments are swapped, so a candidate that already has the auto discount sorts after
      // one that does not.
      if ((c = BY_EXISTING_AUTO_DISCOUNT(autoDiscountId, c2, c1)) != 0) { return c; }
      if ((c = BY_TIEBREAKERS(c1, c2)) != 0) { return c; }
      return 0;
    };
  }

  // orders candidates for exhausting matches: pre-matched first, then higher unit value, then by unit price,
  // then candidates with the auto discount, then by reverse tiebreaker
  public static Comparator<Candidate> exhaustComparator(final String autoDiscountId, final Provider.Mode mode) {
    return (c1, c2) -> {
      int c;
      if ((c = BY_PRE_MATCHED(c1, c2)) != 0) { return c; }
      if ((c = HIGHER_UNIT_VALUE(c1, c2)) != 0) { return c; }
      if ((c = UNIT_PRICE_COMPARATOR(c1, c2, mode)) != 0) { return c; }
      if ((c = BY_EXISTING_AUTO_DISCOUNT(autoDiscountId, c1, c2)) != 0) { return c; }
      // Negated so that tiebreaker strings sort in descending order in this comparator.
      if ((c = -BY_TIEBREAKERS(c1, c2)) != 0) { return c; }
      return 0;
    };
  }
}
