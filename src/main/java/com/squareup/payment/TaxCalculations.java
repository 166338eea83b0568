package com.squareup.payment;

import com.squareup.calc.AdjustedItem;
import com.squareup.calc.Adjuster;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.Tax;
import java.math.BigDecimal;
import java.math.RoundingMode;

/** The amounts a tax of an order was worked out on, for the tax's line of the cart proto. */
final class TaxCalculations {
  private TaxCalculations() {
  }

  /** What the tax applied to: the taxable subtotals of the items that carry it. */
  static long calculateAppliedToAmount(Order order, Tax tax) {
    Adjuster adjuster = order.getAdjuster();
    BigDecimal total = BigDecimal.ZERO;
    for (CartItem item : order.getNotVoidedItems()) {
      if (!item.appliedTaxes.containsKey(tax.id)) continue;
      total = total.add(adjuster.getAdjustedItemFor(item).getTaxableSubtotal());
    }
    return total.setScale(0, RoundingMode.HALF_EVEN).longValue();
  }

  /** The totals, taxes included, of the items that carry the tax. */
  static long calculateAfterApplicationItemizationsTotalAmount(Order order, Tax tax) {
    Adjuster adjuster = order.getAdjuster();
    long total = 0L;
    for (CartItem item : order.getNotVoidedItems()) {
      if (!item.appliedTaxes.containsKey(tax.id)) continue;
      AdjustedItem adjustedItem = adjuster.getAdjustedItemFor(item);
      total += adjustedItem.getAdjustedTotal();
    }
    return total;
  }
}
