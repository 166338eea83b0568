package com.squareup.calc;

import com.squareup.calc.constants.CalculationPhase;
import com.squareup.calc.constants.InclusionType;
import com.squareup.calc.constants.ModifyTaxBasis;
import com.squareup.calc.order.Adjustment;
import com.squareup.calc.order.Item;
import com.squareup.calc.util.BigDecimalHelper;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This class is used to accumulate all the adjustments that get applied to a order item during the
 * calculator. As adjustments are applied, later adjustments can know how earlier adjustments
 * changed the amount of decimal precision left in the amount. In addition, this class encapsulates
 * some of the conditional logic of tax calculation that needs to be applied based on the
 * "inclusive" status of certain adjustments that were applied.
 */
public class AdjustedItem {

  /* Map of adjustment IDs to the total appropriated amount for that adjustment
   * within this item */
  private final Map<String, BigDecimal> collectedPerAdjustment;

  /* The running total collected against this item for each calculation phase */
  private final Map<CalculationPhase,BigDecimal> collectedPerPhase;

  /* The running total collected against this item for each calculation phase, counting only
   * adjustments that do not modify the tax basis */
  private final Map<CalculationPhase,BigDecimal> nonTaxBasisModifyingAdjustmentsCollectedPerPhase;

  /* Memoized subtotal: the base amount plus the discount-phase adjustments. */
  private BigDecimal subtotal;

  /* The subtotal less all inclusive amounts, set by roundPreFeeAmount(). */
  private BigDecimal surChargePhase_preFeeAmount;

  /* The wrapped order item for which we are recording all of this data */
  final Item rawItem;


  /**
   * Starts with no recorded adjustments; the per-phase maps report zero for any phase not yet
   * recorded.
   */
  AdjustedItem(Item item) {
    this.collectedPerAdjustment = new LinkedHashMap<String, BigDecimal>();
    // Reading a phase that was never recorded gives zero instead of null, so the running sums
    // below can add without null checks. Only get() is overridden, so iterating the map shows just
    // the phases actually recorded.
    this.collectedPerPhase = new EnumMap<CalculationPhase, BigDecimal>(CalculationPhase.class) {
      @Override
      public BigDecimal get(Object key) {
        BigDecimal collected = super.get(key);
        return collected == null ? BigDecimal.ZERO : collected;
      }
    };
    // Same zero-for-absent-phase behaviour as collectedPerPhase.
    this.nonTaxBasisModifyingAdjustmentsCollectedPerPhase =
        new EnumMap<CalculationPhase, BigDecimal>(CalculationPhase.class){
          @Override
          public BigDecimal get(Object key) {
            BigDecimal collected = super.get(key);
            return collected == null ? BigDecimal.ZERO : collected;
          }
        };

    this.rawItem = item;
  }


  // Getters for individual adjustment collections //

  /**
   * Get the total collected for each adjustment applied to this item.
   */
  public Map<String, Long> getTotalCollectedPerAdjustment() {
    Map<String, Long> adjustmentCollections = new LinkedHashMap<String, Long>();
    for (Map.Entry<String, BigDecimal> entry : collectedPerAdjustment.entrySet()) {
      // longValue() drops any fractional part toward zero, so each value is a whole amount; the
      // map keeps the order in which adjustments were recorded.
      adjustmentCollections.put(entry.getKey(), entry.getValue().longValue());
    }
    return adjustmentCollections;
  }

  /**
   * Get the total collected by all discounts applied to this item. Includes both percentage and
   * amount discounts.
   */
  public long getTotalCollectedForAllDiscounts() {
    // Discounts are recorded negated, so this total carries that sign.
    BigDecimal totalDiscount = getTotalDiscountAdjustment();
    return totalDiscount.longValue();
  }

  /**
   * Get the total collected for all adjustments on this item that are labeled "inclusive"
   * (and thus were pulled out of the base price).
   */
  public long getTotalCollectedForInclusiveTaxes() {
    long taxTotal = 0L;
    for (Map.Entry<String, BigDecimal> entry : collectedPerAdjustment.entrySet()) {
      // An id present among the item's taxes resolves to the tax, even if a discount shares that
      // id.
      Adjustment taxInQuestion = getOrderAdjustment(entry.getKey());
      if (taxInQuestion.inclusionType() == InclusionType.INCLUSIVE) {
        taxTotal += entry.getValue().longValue();
      }
    }
    return taxTotal;
  }

  /**
   * Get the total collected from all taxes applied to this item. No breakdown.
   */
  public long getTotalCollectedForAllTaxes() {
    BigDecimal taxTotal = BigDecimal.ZERO;
    for (Map.Entry<String, BigDecimal> entry : collectedPerAdjustment.entrySet()) {
      // Only ids in the item's own applied taxes are summed, so discount amounts are left out.
      if (this.rawItem.appliedTaxes().containsKey(entry.getKey())) {
        taxTotal = taxTotal.add(entry.getValue());
      }
    }
    return taxTotal.longValue();
  }

  /**
   * Get the base amount of the raw item before any adjustments.
   */
  public long getBaseAmount() {
    return rawItem.baseAmount();
  }

  /**
   * Get the subtotal of this item - the base amount plus all discount-phase adjustments.
   */
  public BigDecimal getSubtotal() {
    // Memoized on first call and never recomputed. calculate() runs both discount phases before
    // any phase that reaches here, so later records (taxes, fees) cannot change it.
    if (subtotal == null) {
      BigDecimal rawAmount = new BigDecimal(rawItem.baseAmount(), MathContext.UNLIMITED);
      // Discounts are stored as negative amounts, so adding them lowers the total: base 1000 with
      // -100 discounted gives 900.
      BigDecimal adjustedTotal = rawAmount.add(getTotalDiscountAdjustment());
      subtotal = adjustedTotal;
    }
    return subtotal;
  }

  /**
   * Get the taxable subtotal of this item: the subtotal without the discounts that do not
   * modify the tax basis.
   */
  public BigDecimal getTaxableSubtotal() {
    // Subtracting the negative non-tax-basis discounts adds them back. A subtotal of 900 that
    // includes a -50 such discount gives a taxable subtotal of 950.
    return getSubtotal().subtract(getNonTaxBasisModifyingDiscountAdjustment());
  }

  /**
   * Get the sum of all the discounts that do not modify the tax basis.
   */
  private BigDecimal getNonTaxBasisModifyingDiscountAdjustment() {
    BigDecimal percentageDiscount = nonTaxBasisModifyingAdjustmentsCollectedPerPhase.get(
        CalculationPhase.DISCOUNT_PERCENTAGE_PHASE);
    BigDecimal amountDiscount = nonTaxBasisModifyingAdjustmentsCollectedPerPhase.get(
        CalculationPhase.DISCOUNT_AMOUNT_PHASE);
    return percentageDiscount.add(amountDiscount);
  }

  /**
   * Get the final total of this item: the subtotal plus all additive fee-phase adjustments.
   */
  public long getAdjustedTotal() {
    // Only additive fee-phase amounts are added; inclusive ones are already part of the subtotal.
    BigDecimal runningTotal = getSubtotal();
    for (Map.Entry<String, BigDecimal> entry : collectedPerAdjustment.entrySet()) {
      Adjustment modifier = getOrderAdjustment(entry.getKey());
      if (modifier.phase().isFee() && modifier.inclusionType() == InclusionType.ADDITIVE) {
        runningTotal = runningTotal.add(entry.getValue());
      }
    }
    return runningTotal.longValue();
  }



  /**
   * Dump a simple description of this object.
   */
  @Override
  public String toString() {
    return "AdjustedItem{" + rawItem + "}";
  }



  // Methods to assist adjustment collection during calculation //

  /**
   * Record the results of collecting a particular adjustment to this instance. This needs to know
   * some extra information about the adjustment itself in order to keep track of the running total
   * collected for a given category of adjustment.
   * @param adjust          The adjustment that was used
   * @param amountCollected The amount of money collected for this adjustment
   */
  void recordAdjustment(Adjustment adjust, BigDecimal amountCollected) {
    CalculationPhase phase = adjust.phase();
    // Per-phase totals accumulate across every adjustment of the phase.
    collectedPerPhase.put(phase, collectedPerPhase.get(phase).add(amountCollected));
    // Adjustments that leave the tax basis alone are also summed separately, so the taxable
    // subtotal can add them back.
    if (adjust.taxBasis() == ModifyTaxBasis.DO_NOT_MODIFY_TAX_BASIS) {
      nonTaxBasisModifyingAdjustmentsCollectedPerPhase.put(phase,
          nonTaxBasisModifyingAdjustmentsCollectedPerPhase.get(phase).add(amountCollected));
    }
    // put() replaces any earlier amount for the same id, while the per-phase sums above keep
    // adding.
    collectedPerAdjustment.put(adjust.id(), amountCollected);
  }

  /**
   * Get this item's "basis" for the given calculation phase, taking into account the activity
   * collected so far in this phase and the phases before it.
   */
  BigDecimal getBasisForPhase(CalculationPhase phase) {
    // A switch on a null enum throws NullPointerException, so null is turned into the same
    // AssertionError as an unknown phase.
    if (phase == null) {
      throw new AssertionError("Unrecognized calculation phase: " + phase);
    }
    switch (phase) {
      // Percentage discounts compound within the phase. On base 1000, a first 10% records -100, so
      // the next percentage discount sees a basis of 900.
      case DISCOUNT_PERCENTAGE_PHASE:
        // The base amount plus the percentage discounts collected so far
        return new BigDecimal(rawItem.baseAmount())
            .add(
            collectedPerPhase.get(CalculationPhase.DISCOUNT_PERCENTAGE_PHASE));
      case DISCOUNT_AMOUNT_PHASE:
        // Includes the basisForPhase(PERCENT_DISCOUNT)
        return getBasisForPhase(CalculationPhase.DISCOUNT_PERCENTAGE_PHASE)
            .add(
            collectedPerPhase.get(CalculationPhase.DISCOUNT_AMOUNT_PHASE));
      // The pre-fee amount is recomputed on every call from the item's current rates and subtotal;
      // the stored field is not read here.
      case FEE_SUBTOTAL_PHASE:
      case SURCHARGE_PHASE:
        return getPreFeeAmount();
      // Fee-subtotal amounts already recorded are part of this basis, so total-phase taxes are
      // charged on them too.
      case FEE_TOTAL_PHASE:
        // Includes the basisForPhase(FEE_SUBTOTAL_PHASE)
        return getBasisForPhase(CalculationPhase.FEE_SUBTOTAL_PHASE)
            .add(
            collectedPerPhase.get(CalculationPhase.FEE_SUBTOTAL_PHASE));
      // The pre-fee amount started from the taxable subtotal, which had the non-tax-basis
      // discounts added back; adding them here takes them off again.
      case SURCHARGE_TOTAL_PHASE:
        // Includes the basisForPhase(FEE_TOTAL_PHASE), plus all the non-tax-affecting discounts
        return getBasisForPhase(CalculationPhase.FEE_TOTAL_PHASE)
            .add(collectedPerPhase.get(CalculationPhase.FEE_TOTAL_PHASE))
            .add(getNonTaxBasisModifyingDiscountAdjustment());
      default:
        throw new AssertionError("Unrecognized calculation phase: " + phase);
    }
  }

  /**
   * Stores the subtotal less every adjustment marked inclusive. calculate() calls this only after
   * all phases, because the tax phases record the inclusive amounts it subtracts.
   */
  void roundPreFeeAmount() {
    BigDecimal preFeeAmount = getSubtotal();

    // Subtract any inclusive taxes that are already part of the item price
    for (Map.Entry<String, BigDecimal> entry : collectedPerAdjustment.entrySet()) {
      Adjustment appliedAdjustment = getOrderAdjustment(entry.getKey());

      if (appliedAdjustment.inclusionType() == InclusionType.INCLUSIVE) {
        // Inclusive amounts are already inside the price, so removing them leaves the pre-tax
        // portion.
        preFeeAmount = preFeeAmount.subtract(entry.getValue());
      }
    }

    this.surChargePhase_preFeeAmount = preFeeAmount;
  }

  /**
   * Reverse the inclusive tax amounts out of the taxable subtotal, leaving the "pre-tax" portion
   * behind. The taxable subtotal is divided by
   * 1 + inclusiveSubtotalRates + inclusiveTotalRates * (1 + inclusiveSubtotalRates
   * + additiveSubtotalRates).
   */
  private BigDecimal getPreFeeAmount() {
    BigDecimal inclusiveTaxations = BigDecimal.ZERO;
    BigDecimal inclusiveFees = BigDecimal.ZERO;
    BigDecimal additiveTaxations = BigDecimal.ZERO;
    BigDecimal additiveFees = BigDecimal.ZERO;

    for (Adjustment taxInQuestion : this.rawItem.appliedTaxes().values()) {

      if (taxInQuestion.inclusionType() == InclusionType.INCLUSIVE) {
        if (taxInQuestion.phase() == CalculationPhase.FEE_SUBTOTAL_PHASE) {
          inclusiveTaxations = inclusiveTaxations.add(taxInQuestion.rate());
          continue;
        }
        if (taxInQuestion.phase() == CalculationPhase.FEE_TOTAL_PHASE) {
          inclusiveFees = inclusiveFees.add(taxInQuestion.rate());
          continue;
        }
      }
      else if (taxInQuestion.inclusionType() == InclusionType.ADDITIVE) {
        if (taxInQuestion.phase() == CalculationPhase.FEE_SUBTOTAL_PHASE) {
          additiveTaxations = additiveTaxations.add(taxInQuestion.rate());
          continue;
        }
        if (taxInQuestion.phase() == CalculationPhase.FEE_TOTAL_PHASE) {
          additiveFees = additiveFees.add(taxInQuestion.rate());
          continue;
        }
      }
      // Any applied tax that is not inclusive or additive in one of the two fee phases stops the
      // calculation.
      throw new AssertionError(
          "Unexpected phase (" + taxInQuestion.phase() +
              ") or inclusion type (" + taxInQuestion.inclusionType() +
              ")");

    }

    // 1 + subtotal-phase rates: the growth of the amount that total-phase taxes apply to.
    BigDecimal multiplier = BigDecimal.ONE.add(inclusiveTaxations).add(additiveTaxations);
    // Example: inclusive subtotal 0.10, inclusive total 0.05, no additive subtotal: 1.10 + 0.05 ×
    // 1.10 = 1.155, so a taxable subtotal of 1155 gives a pre-fee amount of 1000.
    multiplier = BigDecimal.ONE.add(inclusiveTaxations).add(inclusiveFees.multiply(multiplier));
    return BigDecimalHelper.divide(
        getTaxableSubtotal(),
        multiplier,
        RoundingMode.HALF_EVEN);
  }



  // Convenience getters for more specific adjustment values //

  /**
   * The total of all the discount-phase adjustments.
   */
  private BigDecimal getTotalDiscountAdjustment() {
    BigDecimal totalPercent = collectedPerPhase.get(CalculationPhase.DISCOUNT_PERCENTAGE_PHASE);
    BigDecimal totalAmount = collectedPerPhase.get(CalculationPhase.DISCOUNT_AMOUNT_PHASE);
    return totalPercent.add(totalAmount);
  }

  /**
   * Convenience method that performs the correct lookup against this item
   * for a given adjustment ID, regardless of whether this is a tax or a discount.
   */
  private Adjustment getOrderAdjustment(String adjustmentID) {
    // Taxes are checked first; any other id is looked up among the discounts.
    if (rawItem.appliedTaxes().containsKey(adjustmentID)) {
      return rawItem.appliedTaxes().get(adjustmentID);
    }
    else {
      return rawItem.appliedDiscounts().get(adjustmentID);
    }
  }
}
