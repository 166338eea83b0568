package com.squareup.calc;

import com.squareup.calc.constants.CalculationPhase;
import com.squareup.calc.constants.RoundingType;
import com.squareup.calc.order.Adjustment;
import com.squareup.calc.order.Item;
import com.squareup.calc.order.Modifier;
import com.squareup.calc.order.Surcharge;
import com.squareup.calc.util.AdjustmentComparator;
import com.squareup.calc.util.BigDecimalHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Performs order-wide calculation for a given combination of {@link Item}s,
 * {@link Surcharge}s, and {@link RoundingType}.
 */
public class TaxAndDiscountAdjuster extends Adjuster {

  /** The "input" items, as supplied by the constructor */
  private final List<Item> items;

  /** The "input" surcharges, as supplied by the constructor */
  private final List<Surcharge> surcharges;

  /** The rounding type to use throughout the calculation */
  private final RoundingType roundingType;

  /** A map used as the data transfer mechanism between the calculation api and the outside world */
  private final Map<Item,AdjustedItem> adjustedItems;

  /** This map is the containment for the surcharge items converted from surcharges */
  private final Map<Surcharge, SurchargeItem> surchargeItemMap;

  /** A map used as the data transfer mechanism between the calculation api and the outside world */
  private final LinkedHashMap<String, BigDecimal> collectedPerDiscount;
  /**
   * Null until collectTaxesAndDiscounts() runs; the getters call calculate() first so it is
   * populated.
   */
  private LinkedHashMap<String, Adjustment> appliedDiscounts;

  /** A map used as the data transfer mechanism between the calculation api and the outside world */
  private final LinkedHashMap<String, BigDecimal> collectedPerTax;
  private LinkedHashMap<String, Adjustment> appliedTaxes;

  /** The amount collected for each surcharge, keyed by surcharge id */
  private final LinkedHashMap<String, BigDecimal> collectedPerSurcharge;

  /**
   * Set only once calculate() has run every phase; later calls return right away and reuse the
   * stored results.
   */
  private boolean calculated;

  /**
   * Construct an adjuster for the given input items, surcharges, and rounding type.
   */
  public TaxAndDiscountAdjuster(
      List<? extends Item> itemsToUse,
      List<? extends Surcharge> surcharges,
      RoundingType roundingTypeToUse) {
    // Collections.unmodifiableList is a read-only view, so changes the caller makes to its list
    // remain visible here.
    this.items = Collections.<Item>unmodifiableList(itemsToUse);
    this.surcharges = Collections.<Surcharge>unmodifiableList(surcharges);
    this.roundingType = roundingTypeToUse;

    // Entries are created on first lookup, so every item reached during calculation ends up in
    // this map.
    this.adjustedItems = new AdjustmentMap();
    this.surchargeItemMap = new LinkedHashMap<Surcharge, SurchargeItem>();
    this.collectedPerDiscount = new LinkedHashMap<String, BigDecimal>();
    this.collectedPerTax = new LinkedHashMap<String, BigDecimal>();
    this.collectedPerSurcharge = new LinkedHashMap<String, BigDecimal>();
  }


  @Override
  public void calculate() {
    if (calculated) {
      return;
    }

    // Working copy: surcharge items are appended to it during the surcharge phases, leaving the
    // input list and getItems() unchanged.
    LinkedList<Item> items = new LinkedList<Item>(getItems());

    // Assemble the list of all adjustments and figure out their ordering. Any given tax can be
    // applied to an item, a surcharge, OR an item the surcharge created.
    collectTaxesAndDiscounts();

    // Collect the discount, surcharge and tax phases in order
    calculateDiscounts(CalculationPhase.DISCOUNT_PERCENTAGE_PHASE, items);
    // Both discount phases run before anything that reads AdjustedItem.getSubtotal(), whose first
    // result is memoized.
    calculateDiscounts(CalculationPhase.DISCOUNT_AMOUNT_PHASE, items);
    // Surcharges of this phase become items before the tax phases, so their own taxes are
    // collected on them.
    calculateSurcharges(CalculationPhase.SURCHARGE_PHASE, items);
    calculateTaxes(CalculationPhase.FEE_SUBTOTAL_PHASE, items);
    calculateTaxes(CalculationPhase.FEE_TOTAL_PHASE, items);
    // Surcharge items created here come after both tax phases, so no tax is collected on them.
    calculateSurcharges(CalculationPhase.SURCHARGE_TOTAL_PHASE, items);

    // Do this at the end, since any of the tax/surcharge logic could impact the pre-fee amount.
    for (Map.Entry<Item, AdjustedItem> albertEinstein : adjustedItems.entrySet()) {
      albertEinstein.getValue().roundPreFeeAmount();
    }

    calculated = true;
  }

  @Override
  public List<Item> getItems() {
    return this.items;
  }

  @Override
  public Map<Item, AdjustedItem> getAdjustedItems() {
    // Each getter triggers calculate() so results are available regardless of call order.
    this.calculate();
    return Collections.<Item,AdjustedItem>unmodifiableMap(this.adjustedItems);
  }

  @Override
  public Map<String, Adjustment> getAppliedDiscounts() {
    this.calculate();
    return Collections.<String,Adjustment>unmodifiableMap(this.appliedDiscounts);
  }

  @Override
  public Map<String, BigDecimal> getCollectedAmountPerDiscount() {
    this.calculate();
    return Collections.<String, BigDecimal>unmodifiableMap(this.collectedPerDiscount);
  }

  @Override
  public Map<String, Adjustment> getAppliedTaxes() {
    this.calculate();
    return Collections.<String,Adjustment>unmodifiableMap(this.appliedTaxes);
  }

  @Override
  public Map<String, BigDecimal> getCollectedAmountPerTax() {
    this.calculate();
    return Collections.<String, BigDecimal>unmodifiableMap(this.collectedPerTax);
  }

  @Override
  public Item getSurchargeItemFor(Surcharge surcharge) {
    // Triggers calculate() so the surcharge items exist; an unknown surcharge still returns null.
    this.calculate();
    return surchargeItemMap.get(surcharge);
  }

  @Override
  public List<Surcharge> getSurcharges() {
    return this.surcharges;
  }

  @Override
  public Map<String, BigDecimal> getCollectedAmountPerSurcharge() {
    this.calculate();
    return Collections.<String, BigDecimal>unmodifiableMap(this.collectedPerSurcharge);
  }


  /**
   * Sorts out the adjustments used by the items and surcharges and builds the master lists of
   * taxes and discounts, in calculation order.
   */
  private void collectTaxesAndDiscounts() {
    this.appliedTaxes = new LinkedHashMap<String, Adjustment>();
    this.appliedDiscounts = new LinkedHashMap<String, Adjustment>();

    // Collect all applied taxes and discounts mentioned throughout the transaction
    for (Item item : this.getItems()) {
      // An id seen again replaces the stored adjustment but keeps its first insertion position;
      // the sort below fixes the final order.
      this.appliedTaxes.putAll(item.appliedTaxes());
      this.appliedDiscounts.putAll(item.appliedDiscounts());
    }
    for (Surcharge appliedSurcharge : this.getSurcharges()) {
      // Surcharges carry only taxes, never discounts.
      this.appliedTaxes.putAll(appliedSurcharge.appliedTaxes());
    }

    // Sort into calculation order
    this.appliedTaxes = AdjustmentComparator.sortToCalculationOrder(this.appliedTaxes);
    this.appliedDiscounts = AdjustmentComparator.sortToCalculationOrder(this.appliedDiscounts);
  }

  /**
   * Process all the discount adjustments for the given phase. Per-quantity discounts are
   * collected item by item; all others are computed on the summed basis of the items they apply
   * to and then spread across those items.
   *
   * @param phase The discount phase to be calculating (percent, amount)
   * @param items The items currently being considered.
   */
  private void calculateDiscounts(CalculationPhase phase, List<Item> items) {
    ZeroedMap discountCategoryBases = new ZeroedMap();

    // Surcharges are only allowed to hold taxes. Only process items here.
    synchronized (this.appliedDiscounts) {
      for (Adjustment appliedDiscount : this.appliedDiscounts.values()) {
        // If we're supposed to be processing "discounts of phase X", skip everything else
        if (appliedDiscount.phase() != phase) {
          continue;
        }

        // Per-quantity discounts are collected item by item; one with only a fixed amount goes to
        // the itemized path, any other to the percentage path.
        if (appliedDiscount.amountAppliesPerItemQuantity()) {
          if (isFlatDiscount(appliedDiscount)) {
            collectItemizedDiscount(phase, appliedDiscount, items);
          }
          else {
            collectPerQuantityPercentDiscount(phase, appliedDiscount, items);
          }
          continue;
        }

        String discountId = appliedDiscount.id();

        // First pass is to figure out the total "basis of calculation" for the given discount
        for (Item item : items) {
          // The basis is the sum of the phase basis of every item carrying this discount.
          if (item.appliedDiscounts().containsKey(discountId)) {
            BigDecimal currentDiscountBasis = discountCategoryBases.get(discountId);
            AdjustedItem taxedItem = adjustedItems.get(item);
            BigDecimal itemDiscountBasis = taxedItem.getBasisForPhase(phase);
            discountCategoryBases.put(discountId, currentDiscountBasis.add(itemDiscountBasis));
          }
        }

        BigDecimal basis = discountCategoryBases.get(discountId);
        BigDecimal adjustAmount = collectAdjustment(phase, appliedDiscount, basis, true, items);

        // collectAdjustment returns a non-negated amount; the total is stored negated to match the
        // per-item records.
        this.collectedPerDiscount.put(discountId, adjustAmount.negate());
      }

    } // End synchronized
  }



  /**
   * Method to collect the per-quantity based percent discounts. Items whose discount reaches the
   * quantity-scaled maximum amount get exactly that maximum. The rounded discount of the remaining
   * items is spread across them in proportion to their basis.
   */
  private void collectPerQuantityPercentDiscount(CalculationPhase phase,
      Adjustment adjustment, List<Item> items) {
    BigDecimal totalCappedAmount = BigDecimal.ZERO;
    BigDecimal totalDiscountBasis = BigDecimal.ZERO;
    BigDecimal totalDiscountAmount = BigDecimal.ZERO;
    List<AdjustedItem> adjustedItemList = new ArrayList<AdjustedItem>();
    for (Item item : items) {
      if (item.appliedDiscounts().containsKey(adjustment.id())) {
        AdjustedItem adjustedItem = adjustedItems.get(item);
        BigDecimal quantityScaledItemBasis = adjustedItem.getBasisForPhase(phase);
        // Clamped to between zero and the item's basis, so a rate outside 0..1 cannot push the
        // amount below zero or above the basis.
        BigDecimal quantityScaledItemAmount = quantityScaledItemBasis
            .multiply(adjustment.rate())
            .max(BigDecimal.ZERO).min(quantityScaledItemBasis);
        if (adjustment.maxAmount() != null) {
          // The cap scales with quantity: a maxAmount of 200 at quantity 3 caps the item at 600,
          // so a 70% discount on a 1000 basis (700) is cut to 600.
          BigDecimal quantityScaledCap = BigDecimalHelper.newBigDecimal(
              adjustment.maxAmount().longValue()).multiply(item.quantity());
          quantityScaledCap = round(quantityScaledCap);
          if (quantityScaledItemAmount.compareTo(quantityScaledCap) >= 0) {
            adjustedItem.recordAdjustment(adjustment, quantityScaledCap.negate());
            totalCappedAmount = totalCappedAmount.add(quantityScaledCap);
            continue; // Capped items take no share of the remaining discount
          }
        }
        adjustedItemList.add(adjustedItem);
        totalDiscountBasis = totalDiscountBasis.add(quantityScaledItemBasis);
        totalDiscountAmount = totalDiscountAmount.add(quantityScaledItemAmount);
      }
    }

    // Format this value per the monetary rounding policy
    BigDecimal raw_adjust = round(totalDiscountAmount);
    // The reported total is the capped amounts plus the rounded amount of the uncapped items.
    this.collectedPerDiscount.put(adjustment.id(), totalCappedAmount.add(raw_adjust).negate());

    // Spread the rounded amount across the uncapped items
    for (AdjustedItem adjustedItem : adjustedItemList) {
      BigDecimal itemAmount = BigDecimal.ZERO;
      // With a zero total basis there is nothing to share, and each uncapped item records zero.
      if (!AdjustmentComparator.equalByCompare(totalDiscountBasis, BigDecimal.ZERO)) {
        BigDecimal quantityScaledItemBasis = adjustedItem.getBasisForPhase(phase);
        // Each item takes its basis share of what remains, and both remainders shrink afterwards,
        // so the last item's share is 1 and it absorbs all rounding. Bases 100 and 200 with 33 to
        // spread: 33 × 100/300 = 11, then 22 × 200/200 = 22, totalling 33.
        itemAmount = BigDecimalHelper.divide(quantityScaledItemBasis, totalDiscountBasis,
            RoundingMode.HALF_EVEN);
        itemAmount = itemAmount.multiply(raw_adjust);
        itemAmount = round(itemAmount);

        totalDiscountBasis = totalDiscountBasis.subtract(quantityScaledItemBasis);
        raw_adjust = raw_adjust.subtract(itemAmount);
      }
      // Build the collectedPerAdjustment per phase for the Item
      adjustedItem.recordAdjustment(adjustment, itemAmount.negate());
    }
  }

  /**
   * Implementation of fixed discount per item.
   */
  private void collectItemizedDiscount(CalculationPhase phase,
      Adjustment appliedDiscount, List<Item> items) {
    BigDecimal totalAmount = BigDecimal.ZERO;
    String discountId = appliedDiscount.id();
    for (Item item : items) {
      if (item.appliedDiscounts().containsKey(discountId)) {
        AdjustedItem adjustedItem = adjustedItems.get(item);
        // Fixed amount times quantity, limited to the item's basis and never below zero. 150 × 2 =
        // 300 on a basis of 250 gives 250.
        BigDecimal discountAmount = BigDecimalHelper.newBigDecimal(
            appliedDiscount.amount().longValue())
            .multiply(item.quantity())
            .min(adjustedItem.getBasisForPhase(phase)).max(BigDecimal.ZERO);
        discountAmount = round(discountAmount);

        // Build the collectedPerAdjustment per phase for the Item
        adjustedItem.recordAdjustment(appliedDiscount, discountAmount.negate());
        totalAmount = totalAmount.add(discountAmount);
      }
    }
    this.collectedPerDiscount.put(discountId, totalAmount.negate());
  }

  /**
   * Calculate the taxes of the given phase. The basis of each tax is the summed basis of the
   * items with a non-zero base amount that carry it; the tax is then computed on that basis,
   * spread across the items and its total is recorded.
   *
   * @param phase The taxation phase (subtotal, total)
   * @param items The items currently being considered, including any surcharge items.
   */
  private void calculateTaxes(CalculationPhase phase, List<Item> items) {
    ZeroedMap taxBases = new ZeroedMap();

    // Items with a zero base amount do not contribute to any tax basis
    for (Item item : items) {
      // A tax whose items all have a zero base amount keeps a basis of zero, so collectAdjustment
      // collects zero for it.
      if (item.baseAmount() == 0) {
        continue;
      }
      for (Adjustment adjustment : item.appliedTaxes().values()) {
        if (adjustment.phase() != phase) {
          continue;
        }
        AdjustedItem taxedItem = adjustedItems.get(item);
        BigDecimal currentBasisForTax = taxBases.get(adjustment.id());
        // In the total phase each item's basis already includes its fee-subtotal taxes.
        taxBases.put(adjustment.id(), currentBasisForTax.add(taxedItem.getBasisForPhase(phase)));
      }
    }

    // Start collecting taxes on all the items affected by any of the taxes being applied
    synchronized (this.appliedTaxes) {
      for (Adjustment applyTax : this.appliedTaxes.values()) {
        if (applyTax.phase() != phase) {
          continue;
        }

        BigDecimal taxBasis = taxBases.get(applyTax.id());
        // Taxes are stored with a positive sign, unlike discounts.
        BigDecimal collectedTax = collectAdjustment(phase, applyTax, taxBasis, false, items);
        this.collectedPerTax.put(applyTax.id(), collectedTax);
      }

    } // End synchronized
  }


  /**
   * Calculate the surcharges of the given phase. A percentage surcharge is taken from the summed
   * basis of all current items; otherwise the fixed amount is used. Each surcharge becomes an item.
   */
  private void calculateSurcharges(CalculationPhase phase, List<Item> items) {
    // The basis is summed once, before any surcharge of this phase becomes an item, so surcharges
    // in the same phase do not apply to each other. Surcharge items from earlier phases are
    // included.
    BigDecimal totalBasis = BigDecimal.ZERO;
    // Total basis need not be recalculated per surcharge
    for (Item currentSurchargeItem : items) {
      AdjustedItem item = adjustedItems.get(currentSurchargeItem);
      BigDecimal discountBasis = item.getBasisForPhase(phase);
      totalBasis = totalBasis.add(discountBasis);
    }

    // The loop over items has already finished, so appending surcharge items to it below does not
    // disturb an iteration.
    for (Surcharge surcharge : this.getSurcharges()) {
      if (surcharge.phase() != phase) {
        continue;
      }

      BigDecimal surchargeAmount;
      if (surcharge.percentage() == null) {
        // With no percentage the surcharge's fixed amount is used, which must then be set.
        surchargeAmount = new BigDecimal(surcharge.amount().longValue());
      }
      else {
        // The percentage is used as a fraction: 0.1 on a basis of 1000 gives 100.
        surchargeAmount = surcharge.percentage().multiply(totalBasis);
      }
      collectSurcharge(surcharge, surchargeAmount, items);
    }
  }




  /**
   * Performs the adjustment calculation for the given adjustment (discount or tax).
   *
   * Delegates to a method to determine the per-item values after totaling the value of the
   * adjustment. The calculated per-item values are used to associate the adjustment to the item.
   *
   * @param modifier   The adjustment to be applying to the items
   * @param taxBasis   The adjustment pool - total amount subject to the adjustment
   * @param isDiscount Whether this is a discount and the per-item adjustment should be negated.
   * @param items      The items currently being considered.
   * @return The tax or discount collected. For discounts, an additional call to {@code negate()}
   *         is required.
   */
  private BigDecimal collectAdjustment(CalculationPhase phase,
      Adjustment modifier, BigDecimal taxBasis, boolean isDiscount,
      List<Item> items) {
    BigDecimal amount;
    // Basis 1000 at rate 0.08 gives 80; an amount of 50 lowers it to 50, a maxAmount of 40 lowers
    // it to 40. With no rate, a flat amount of 500 on a basis of 300 is held to 300.
    if (modifier.rate() != null) {
      BigDecimal rate = modifier.rate();
      amount = taxBasis.multiply(rate);
      if (modifier.amount() != null) {
        amount = amount.min(BigDecimalHelper.newBigDecimal(modifier.amount().longValue()));
      }
    }
    else {
      amount = BigDecimalHelper.newBigDecimal(modifier.amount().longValue());
    }
    // Assess a maximum of the defined maximum
    if (modifier.maxAmount() != null) {
      // maxAmount applies on both the rate and the flat-amount path.
      amount = amount.min(BigDecimalHelper.newBigDecimal(modifier.maxAmount().longValue()));
    }

    // Never collect more than the basis, then round
    amount = round(amount.min(taxBasis));

    // Collect per-item amounts for this adjustment
    bubbleAdjustmentAcrossItems(phase, modifier, taxBasis, amount, isDiscount, items);

    return amount;
  }


  /**
   * Break up the adjustment amount into its per-item values for assignment to each Item.
   *
   * @param phase        The calculation phase
   * @param modifier     The modifier to be applying to the items on this pass.
   * @param tax          The total basis for this pass.
   * @param taxableSubtotal The amount to spread, already rounded (from {@link #collectAdjustment})
   * @param isDiscount   Whether this is a discount and the per-item adjustment should be negated.
   * @param items        The items currently being considered.
   */
  private void bubbleAdjustmentAcrossItems(
      CalculationPhase phase,
      Adjustment modifier,
      BigDecimal tax,
      BigDecimal taxableSubtotal,
      boolean isDiscount,
      List<Item> items) {
    BigDecimal raw_adjust = taxableSubtotal;
    for (Item item : items) {
      if (isDiscount) {
        if (!item.appliedDiscounts().containsKey(modifier.id())) {
          continue;
        }
      }
      else {
        if (!item.appliedTaxes().containsKey(modifier.id())) {
          continue;
        }
      }

      AdjustedItem adjustedItem = adjustedItems.get(item);
      BigDecimal itemBasis = adjustedItem.getBasisForPhase(phase);
      BigDecimal itemTaxAmount;
      // A zero remaining basis or zero item basis gives zero and avoids dividing by zero.
      if (!AdjustmentComparator.equalByCompare(tax, BigDecimal.ZERO) &&
          !AdjustmentComparator.equalByCompare(itemBasis, BigDecimal.ZERO)) {
        // Split is always rounded HALF_EVEN, whatever the rounding type. 10 over bases 100, 100,
        // 100: 100 × 10/300 = 3.33 → 3, then 100 × 7/200 = 3.5 → 4, then the last gets 3,
        // totalling 10.
        itemTaxAmount = BigDecimalHelper.divide(itemBasis.multiply(raw_adjust), tax,
            RoundingMode.HALF_EVEN);
        itemTaxAmount = BigDecimalHelper.round(itemTaxAmount, RoundingMode.HALF_EVEN);
      }
      else {
        itemTaxAmount = BigDecimal.ZERO;
      }
      if (isDiscount) {
        // Build the collectedPerAdjustment for the Item, negate it
        adjustedItem.recordAdjustment(modifier, itemTaxAmount.negate());
      }
      else {
        adjustedItem.recordAdjustment(modifier, itemTaxAmount);
      }
      // Taking the assigned share out of both the amount and the basis makes the last carrying
      // item absorb the rounding, so per-item records sum to the rounded total.
      raw_adjust = raw_adjust.subtract(itemTaxAmount);
      tax = tax.subtract(itemBasis);
    }
  }



  /**
   * Performs the necessary bookkeeping to turn a surcharge into a surcharge item.
   *
   * @param surcharge The surcharge to apply.
   * @param amount    The amount of surcharge.
   * @param items     The items currently being considered; the surcharge item is appended.
   */
  private void collectSurcharge(Surcharge surcharge, BigDecimal amount, List<Item> items) {
    // longValueExact() below throws ArithmeticException if the rounded amount still has a
    // fractional part or does not fit in a long.
    BigDecimal roundedAmount = round(amount);

    SurchargeItem item = new SurchargeItem(surcharge, roundedAmount.longValueExact());

    // Surcharges are going to be in the collection results
    this.collectedPerSurcharge.put(surcharge.id(), roundedAmount);

    // Remember the map between the surcharge and its fake Item
    // so the client can figure out which taxes were paid on which surcharge
    this.surchargeItemMap.put(surcharge, item);

    // Later phases treat the surcharge as an item
    items.add(item);
  }

  /** Round the given amount to the appropriate level, according to the {@link #roundingType}. */
  private BigDecimal round(BigDecimal amount) {
    // BANKERS rounds half to even; TRUNCATE drops excess digits toward zero, so negative amounts
    // move toward zero as well. Any other type stops the calculation.
    switch (this.roundingType) {
      case BANKERS:
        return BigDecimalHelper.round(amount, RoundingMode.HALF_EVEN);
      case TRUNCATE:
        return BigDecimalHelper.round(amount, RoundingMode.DOWN);
      default:
        throw new RuntimeException("Unsupported rounding type: " + roundingType);
    }
  }

  /**
   * Only an adjustment with a fixed amount and no rate counts as flat.
   */
  private boolean isFlatDiscount(Adjustment appliedDiscount) {
    return appliedDiscount.rate() == null && appliedDiscount.amount() != null;
  }


  // Inner class definitions //

  /**
   * Represents a calculated surcharge as an item, so that later phases can apply the
   * surcharge's taxes to it.
   */
  private static final class SurchargeItem implements Item {

    /**
     * Quantity is always 1, there are no discounts, and price and base amount both equal the
     * rounded surcharge. equals/hashCode are not overridden, so each instance is its own key in
     * the maps.
     */
    private final Surcharge surcharge;
    /* The rounded surcharge amount. */
    private final long amount;

    /** Should not generally be instantiated except from {@link #collectSurcharge}. */
    private SurchargeItem(Surcharge surcharge, long amount) {
      this.surcharge = surcharge;
      this.amount = amount;
    }

    @Override
    public long price() {
      return amount;
    }

    @Override
    public BigDecimal quantity() {
      return BigDecimal.ONE;
    }

    @Override
    public long baseAmount() {
      return amount;
    }

    @Override
    public Map<String, ? extends Modifier> appliedModifiers() {
      return Collections.emptyMap();
    }

    @Override
    public Map<String, ? extends Adjustment> appliedDiscounts() {
      return Collections.emptyMap();
    }

    @Override
    public Map<String, ? extends Adjustment> appliedTaxes() {
      return surcharge.appliedTaxes();
    }

  }


  /**
   * Map that lazily creates and stores an {@link AdjustedItem} for any item looked up.
   */
  private static class AdjustmentMap extends LinkedHashMap<Item, AdjustedItem> {

    @Override
    public AdjustedItem get(Object key) {
      AdjustedItem lazyLookup = super.get(key);
      // Only Item keys create entries; any other key returns null without inserting. containsKey
      // does not trigger creation.
      if (lazyLookup == null && key instanceof Item) {
        Item item;
        lazyLookup = new AdjustedItem(item = (Item) key);
        put(item, lazyLookup);
      }
      return lazyLookup;
    }

  }


  /** Map that returns zero for missing keys. */
  private static class ZeroedMap extends LinkedHashMap<String, BigDecimal> {

    @Override
    public BigDecimal get(Object key) {
      // Missing ids read as zero, so bases can be summed without null checks.
      BigDecimal val = super.get(key);
      return val == null ? BigDecimal.ZERO : val;
    }
  }

}
