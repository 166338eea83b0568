package com.squareup.calc.util;

import com.squareup.calc.constants.ModifyTaxBasis;
import com.squareup.calc.order.Adjustment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders adjustments by phase, priority, tax basis, rate, per-quantity flag, amount and finally
 * id, so adjustments with distinct ids never tie.
 */
public class AdjustmentComparator implements Comparator<Adjustment> {
  private static final AdjustmentComparator COMPARATOR = new AdjustmentComparator();

  /**
   * Returns a {@link LinkedHashMap} such that {@link LinkedHashMap#values()}
   * follows the rules described in {@link #compare(Adjustment, Adjustment)},
   * while still retaining {@link Adjustment#id()} as the only unique
   * identifier.
   */
  public static <T extends Adjustment> LinkedHashMap<String, T> sortToCalculationOrder(
      Map<String, T> unsorted) {
    LinkedHashMap<String, T> sorted = new LinkedHashMap<>(unsorted.size());
    // The map is locked while its values are copied, so code that synchronizes on the same map
    // cannot change it mid-copy.
    synchronized (unsorted) {
      for (T adjustment : sortToCalculationOrder(unsorted.values())) {
        // If two values share an id, the key keeps its first position but takes the later value.
        sorted.put(adjustment.id(), adjustment);
      }
    }
    return sorted;
  }

  private static <T extends Adjustment> List<T> sortToCalculationOrder(Collection<T> unsorted) {
    // Sorts a copy, so the caller's collection keeps its own order.
    List<T> sorted = new ArrayList<>(unsorted);
    Collections.sort(sorted, COMPARATOR);
    return sorted;
  }

  /**
   * Ascending sort according to calculation order
   * ({@link Adjustment#phase()} then {@link Adjustment#priority()}).
   *
   * <p>Adjustments without priority are sorted last.
   */
  @Override public int compare(Adjustment lhs, Adjustment rhs) {
    if (lhs.phase() != rhs.phase()) {
      // Ordinals are small non-negative ints, so the difference cannot overflow. For example,
      // ordinals 0 and 2 give -2, so the earlier phase sorts first.
      return lhs.phase().ordinal() - rhs.phase().ordinal();
    }

    if (!equal(lhs.priority(), rhs.priority())) {
      // Make nulls sort last. Since we've already compared on phase at this
      // point, we know that we're only comparing within the same phase.
      if (lhs.priority() == null) {
        return 1;
      }
      if (rhs.priority() == null) {
        return -1;
      }
      return lhs.priority().compareTo(rhs.priority());
    }

    if (!equalByCompare(lhs.taxBasis(), rhs.taxBasis())) {
      // Nulls sort last; otherwise adjustments that modify the tax basis sort after the others.
      if (lhs.taxBasis() == null) {
        return 1;
      } else if (rhs.taxBasis() == null) {
        return -1;
      } else if (lhs.taxBasis() == ModifyTaxBasis.MODIFY_TAX_BASIS) {
        return 1;
      } else {
        return -1;
      }
    }

    // Then by rate, with nulls last.
    if (!equalByCompare(lhs.rate(), rhs.rate())) {
      if (lhs.rate() == null) {
        return 1;
      }
      if (rhs.rate() == null) {
        return -1;
      }
      return lhs.rate().compareTo(rhs.rate());
    }

    // Adjustments whose amount applies per item quantity sort after the others.
    if (!equal(lhs.amountAppliesPerItemQuantity(), rhs.amountAppliesPerItemQuantity())) {
      return lhs.amountAppliesPerItemQuantity() ? 1 : -1;
    }

    // Something similar, but for {#link Adjustment}s that are fixed amounts instead
    // of fixed rates

    if (!equal(lhs.amount(), rhs.amount())) {
      if (lhs.amount() == null) {
        return 1;
      }
      if (rhs.amount() == null) {
        return -1;
      }
      return lhs.amount().longValue() >= rhs.amount().longValue() ? 1 : -1;
    }

    // Fall back to the id for a stable order.
    return lhs.id().compareTo(rhs.id());
  }

  // Based on Objects#equal.
  static <T> boolean equal(T a, T b) {
    // Null-safe equality: two nulls are equal, and a null never equals a non-null.
    return a == b || a != null && a.equals(b);
  }

  // Compares with compareTo when both are non-null, by reference otherwise.
  public static <T extends Comparable<T>> boolean equalByCompare(T a, T b) {
    if (a != null && b != null) {
      return a.compareTo(b) == 0;
    } else {
      return a == b;
    }
  }
}
