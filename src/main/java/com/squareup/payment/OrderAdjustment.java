package com.squareup.payment;

import com.squareup.api.items.Fee;
import com.squareup.checkout.Discount;
import com.squareup.checkout.SubtotalType;
import com.squareup.checkout.Tax;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Percentage;

/**
 * A tax or discount of an order with what it collected, as the subtotal lines of a receipt or a
 * bill show it.
 */
public final class OrderAdjustment {
  public final String name;
  /** The rate, or null for an adjustment of a fixed amount. */
  public final Percentage decimalPercentage;
  public final Money appliedMoney;
  public final SubtotalType subtotalType;
  /** A discount's scope; null for a tax. */
  public final Discount.Scope discountScope;
  /** Whether the adjustment is a comp (a discount that gives the item away). */
  public final boolean isComp;

  private OrderAdjustment(String name, Percentage decimalPercentage, Money appliedMoney,
      SubtotalType subtotalType, Discount.Scope discountScope, boolean isComp) {
    this.name = name;
    this.decimalPercentage = decimalPercentage;
    this.appliedMoney = appliedMoney;
    this.subtotalType = subtotalType;
    this.discountScope = discountScope;
    this.isComp = isComp;
  }

  /** A tax that collected {@code appliedMoney}; an inclusive tax is a subtotal line of its own. */
  public static OrderAdjustment fromTax(Tax tax, Money appliedMoney) {
    SubtotalType type = tax.inclusionType == Fee.InclusionType.INCLUSIVE
        ? SubtotalType.INCLUSIVE_TAX : SubtotalType.TAX;
    return new OrderAdjustment(tax.name, tax.percentage, appliedMoney, type, null, false);
  }

  /** A discount that took {@code appliedMoney} off. */
  public static OrderAdjustment fromDiscount(Discount discount, Money appliedMoney) {
    return new OrderAdjustment(discount.name, discount.percentage, appliedMoney,
        SubtotalType.DISCOUNT, discount.getScope(), discount.isComp());
  }

  /** The rate as the formatter writes it; "" for an adjustment of a fixed amount. */
  public String getPercentage(Formatter<Percentage> formatter) {
    if (decimalPercentage == null) {
      return "";
    }
    return formatter.format(decimalPercentage).toString();
  }
}
