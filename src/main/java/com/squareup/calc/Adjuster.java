package com.squareup.calc;

import com.squareup.calc.constants.InclusionType;
import com.squareup.calc.order.Adjustment;
import com.squareup.calc.order.Item;
import com.squareup.calc.order.Surcharge;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Works out what each discount, tax and surcharge of an order collects, per item and in total.
 * Subclasses do the calculation; the totals here are read from its results. Amounts are in
 * subunits; discounts are collected as negative amounts.
 */
public abstract class Adjuster {

  /** Runs the calculation; results are kept, so later calls do nothing. */
  public abstract void calculate();

  public abstract List<Item> getItems();

  public abstract List<Surcharge> getSurcharges();

  /** Each item reached by the calculation (surcharge items included) with what it collected. */
  public abstract Map<Item, AdjustedItem> getAdjustedItems();

  public abstract Map<String, Adjustment> getAppliedDiscounts();

  public abstract Map<String, BigDecimal> getCollectedAmountPerDiscount();

  public abstract Map<String, Adjustment> getAppliedTaxes();

  public abstract Map<String, BigDecimal> getCollectedAmountPerTax();

  public abstract Map<String, BigDecimal> getCollectedAmountPerSurcharge();

  /** The item standing for {@code surcharge} in the calculation, or null before it has run. */
  public abstract Item getSurchargeItemFor(Surcharge surcharge);

  public AdjustedItem getAdjustedItemFor(Item item) {
    return getAdjustedItems().get(item);
  }

  /** The adjusted item of {@code surcharge}, or null if the calculation made none for it. */
  public AdjustedItem getSurchargeAdjustedItemFor(Surcharge surcharge) {
    calculate();
    Item surchargeItem = getSurchargeItemFor(surcharge);
    return surchargeItem == null ? null : getAdjustedItemFor(surchargeItem);
  }

  /** The items' base amounts with their discounts taken off. */
  public long getSubtotal() {
    calculate();
    long subtotal = 0L;
    for (Item item : getItems()) {
      subtotal += getAdjustedItemFor(item).getSubtotal().longValue();
    }
    return subtotal;
  }

  /** What the order comes to: the subtotal, plus surcharges, plus additive taxes. */
  public long getTotal() {
    calculate();
    long total = 0L;
    for (AdjustedItem adjustedItem : getAdjustedItems().values()) {
      total += adjustedItem.getAdjustedTotal();
    }
    return total;
  }

  public long getTotalCollectedForTax(Adjustment tax) {
    return valueOf(getCollectedAmountPerTax(), tax.id());
  }

  /** Negative: discounts take money off. */
  public long getTotalCollectedForDiscount(Adjustment discount) {
    return valueOf(getCollectedAmountPerDiscount(), discount.id());
  }

  public long getTotalCollectedForAllTaxes() {
    return sum(getCollectedAmountPerTax());
  }

  /** Negative: discounts take money off. */
  public long getTotalCollectedForAllDiscounts() {
    return sum(getCollectedAmountPerDiscount());
  }

  public long getTotalCollectedForAllSurcharges() {
    return sum(getCollectedAmountPerSurcharge());
  }

  public long getTotalCollectedForAdditiveTaxes() {
    return getTotalCollectedForTaxes(InclusionType.ADDITIVE);
  }

  public long getTotalCollectedForInclusiveTaxes() {
    return getTotalCollectedForTaxes(InclusionType.INCLUSIVE);
  }

  private long getTotalCollectedForTaxes(InclusionType inclusionType) {
    long total = 0L;
    for (Adjustment tax : getAppliedTaxes().values()) {
      if (tax.inclusionType() == inclusionType) {
        total += getTotalCollectedForTax(tax);
      }
    }
    return total;
  }

  private static long valueOf(Map<String, BigDecimal> collected, String id) {
    BigDecimal amount = collected.get(id);
    return amount == null ? 0L : amount.longValue();
  }

  private static long sum(Map<String, BigDecimal> collected) {
    BigDecimal total = BigDecimal.ZERO;
    for (BigDecimal amount : collected.values()) {
      total = total.add(amount);
    }
    return total.longValue();
  }
}
