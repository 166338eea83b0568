/*
 * Models one order line as an immutable snapshot made by a mutable Builder. The constructor copies
 * each Builder collection, assigns a random client id when none is set, drops pricing-rule ids
 * that no longer name an applied discount, and derives the destination from the feature details
 * and seats. buildUpon copies an item back into a Builder for edits. The calc Item methods feed
 * the order's adjuster, and getItemizationProto writes the line with the adjuster's amounts.
 * fromCartItemization and fromItemizationHistory read an itemization back through readCommon,
 * readVariations, readPrice and readModifiers.
 */
package com.squareup.checkout;

import com.squareup.api.items.Item;
import com.squareup.api.items.ItemModifierOption;
import com.squareup.calc.AdjustedItem;
import com.squareup.calc.order.Modifier;
import com.squareup.calc.util.CalculationHelper;
import com.squareup.money.MoneyBuilder;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.ApplicationScope;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.DiscountLineItem;
import com.squareup.protos.client.bills.FeeLineItem;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.client.bills.ModifierOptionLineItem;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.util.ISO8601Dates;
import com.squareup.util.Res;
import com.squareup.util.Times;
import com.squareup.wire.Wire;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.UUID;
import org.threeten.bp.Duration;

/**
 * One line of an order: an item (or a custom amount) in a variation, a quantity, its modifiers,
 * and the discounts, taxes and dining option applied to it. Immutable apart from the blocklists
 * the order records on it; changes go through {@link #buildUpon()}.
 *
 * <p>As a {@link com.squareup.calc.order.Item} it is what the order's adjuster calculates; the
 * adjuster keys its results by instance, so two equal-looking items stay distinct.
 */
public final class CartItem implements com.squareup.calc.order.Item,
    com.squareup.itemsorter.SortableItem<CartItem, DiningOption> {
  /**
   * Server and client ids of the line; when the Builder has none, the constructor makes a new pair
   * holding a random UUID, and toString shows its client_id.
   */
  public final IdPair idPair;
  /** The catalog item id; null for a custom amount. */
  public final String itemId;
  public final String itemName;
  public final String itemDescription;
  public final String color;
  public final String abbreviation;
  public final String imageUrl;
  /**
   * The catalog item and its offered options as written with the itemization; itemType reads the
   * item type here, and readCommon takes the display fields, variations and modifier lists from
   * it.
   */
  public final Itemization.BackingDetails backingDetails;
  /**
   * Null means uncategorized; readCommon prefers the backing details' category over the
   * configuration's.
   */
  public final CatalogModelCategory category;
  public final Itemization.Configuration.BackingType backingType;
  /**
   * Every variation offered with the item; shouldShowVariationName names the selection only when
   * there are at least two.
   */
  public final List<OrderVariation> variations;
  /**
   * May be null or the shared OrderVariation.CUSTOM_ITEM_VARIATION, which isCustomItem treats as a
   * custom amount; unitPriceOrNull falls back to its price.
   */
  public final OrderVariation selectedVariation;
  /** A price the merchant set for this line instead of the variation's. */
  public final Money overridePrice;
  /** The price entered at sale time for a variable-priced variation or a custom amount. */
  public final Money variablePrice;
  /** The item's own dining option; null when it follows the order's. */
  public final DiningOption selectedDiningOption;
  /** The library's enabled taxes for this item. */
  public final Map<String, Tax> defaultTaxes;
  /** The default taxes that the tax rules leave on for the dining option. */
  public final Map<String, Tax> ruleBasedTaxes;
  /**
   * Taxes charged on the line by tax id, in insertion order; getItemizationProto writes one fee
   * line item per entry in that order, and canCoalesce compares only the ids.
   */
  public final Map<String, Tax> appliedTaxes;
  /** Taxes the merchant added or removed by hand. */
  public final Set<String> merchantEditedTaxIds;
  /** Taxes the pricing engine must not put back on this item. */
  public final Set<String> blocklistedTaxes;
  /**
   * Discounts by id, in insertion order; a comp is one of them and is found through isComp, and
   * currencyCode borrows the first discount amount's currency when there is no price.
   */
  public final Map<String, Discount> appliedDiscounts;
  /** Discounts removed from this item by hand, which the pricing engine must not put back. */
  public final Set<String> blacklistedDiscounts;
  /** Ids of the applied discounts that pricing rules put on. */
  public final Set<String> pricingRuleAppliedDiscounts;
  public final String notes;
  /**
   * A BigDecimal, so fractional quantities fit; the Builder starts at one, and an itemization with
   * no quantity also reads as one.
   */
  public final BigDecimal quantity;
  public final Itemization.QuantityEntryType quantityEntryType;
  /**
   * Written out as an ISO 8601 date by getItemizationProto and parsed back by readCommon.
   */
  public final Date createdAt;
  /**
   * Item history in the order it was added; latestEventReason scans from the end so the newest
   * event wins, and addOrUpdateCreationEvent puts a new creation event first.
   */
  public final List<Itemization.Event> events;
  /**
   * Modifier lists offered with the item, keyed by client ordinal; readModifiers places each
   * chosen modifier by matching against these.
   */
  public final SortedMap<Integer, OrderModifierList> modifierLists;
  /** The chosen modifiers, by list client ordinal, then by position in the list. */
  public final SortedMap<Integer, SortedMap<Integer, OrderModifier>> selectedModifiers;
  /**
   * Read from the backing item's skips_modifier_screen flag; false when the flag is absent.
   */
  public final boolean skipModifierDetailScreen;
  public final boolean hasHiddenModifier;
  public final List<Itemization.EmployeeAttribution> attributedEmployees;
  public final List<CatalogItemOption> itemOptions;
  /**
   * Read from the backing item's ecom_available flag; false when the flag is absent.
   */
  public final boolean isEcomAvailable;
  /**
   * Catalog object token of the backing item; null when the item has no catalog reference.
   */
  public final String merchantCatalogObjectToken;
  public final Itemization.FeatureDetails featureDetails;
  /** Where the item goes at the table (seats, shared), from the feature details. */
  public final OrderDestination destination;
  /** Saved to an open ticket: its configuration can no longer be edited. */
  public final boolean lockConfiguration;
  /** Split off by the merchant: never merged back with a neighbour. */
  public final boolean preventsCoalescing;
  /**
   * For an item read from a bill's history, what each of its discounts and taxes collected; null
   * for items of the current sale.
   */
  public final Map<String, Long> itemizedAdjustmentAmountsFromTransactionsHistoryById;
  /** For an appointment, when the service starts (milliseconds since the epoch, UTC); or null. */
  public final Long serviceStartTime;
  /**
   * Set only through Builder.isVoided; a voided item cannot be comped, uncomped or merged, and
   * getVoidReason reads its newest VOID event.
   */
  private final boolean voided;
  /**
   * Seats passed in with the feature details; buildUpon hands them back so the destination can be
   * derived again on the next build.
   */
  private final List<Cart.FeatureDetails.Seating.Seat> seats;

  /**
   * Copies each Builder collection it wraps, so later edits to those Builder collections do not
   * reach this item.
   */
  private CartItem(Builder builder) {
    // The new pair is not stored back on the Builder, so two builds from a Builder without an id
    // pair give two different ids; ensureIdPair fixes the id first.
    this.idPair = builder.idPair != null ? builder.idPair
        : new IdPair(null, UUID.randomUUID().toString());
    this.itemId = builder.itemId;
    this.itemName = builder.itemName;
    this.itemDescription = builder.itemDescription;
    this.color = builder.color;
    this.abbreviation = builder.abbreviation;
    this.imageUrl = builder.imageUrl;
    this.backingDetails = builder.backingDetails;
    this.category = builder.category;
    this.backingType = builder.backingType;
    this.variations = Collections.unmodifiableList(new ArrayList<>(builder.variations));
    this.selectedVariation = builder.selectedVariation;
    this.overridePrice = builder.overridePrice;
    this.variablePrice = builder.variablePrice;
    this.selectedDiningOption = builder.selectedDiningOption;
    this.defaultTaxes = Collections.unmodifiableMap(new LinkedHashMap<>(builder.defaultTaxes));
    this.ruleBasedTaxes = Collections.unmodifiableMap(new LinkedHashMap<>(builder.ruleBasedTaxes));
    this.appliedTaxes = Collections.unmodifiableMap(new LinkedHashMap<>(builder.appliedTaxes));
    this.merchantEditedTaxIds =
        Collections.unmodifiableSet(new LinkedHashSet<>(builder.merchantEditedTaxIds));
    // Unlike the other collections, the two blocklist sets are copied but not wrapped as
    // unmodifiable, so they can be added to on a built item; featureDetailsWithBlocklists writes
    // them out.
    this.blocklistedTaxes = new LinkedHashSet<>(builder.blocklistedTaxes);
    this.appliedDiscounts =
        Collections.unmodifiableMap(new LinkedHashMap<>(builder.appliedDiscounts));
    this.blacklistedDiscounts = new LinkedHashSet<>(builder.blacklistedDiscounts);
    Set<String> pricingRuleIds = new LinkedHashSet<>(builder.pricingRuleAppliedDiscounts);
    // Only pricing-rule ids that still name an applied discount survive: a Builder marking {a, b}
    // with only a applied gives an item marked {a}.
    pricingRuleIds.retainAll(appliedDiscounts.keySet());
    this.pricingRuleAppliedDiscounts = Collections.unmodifiableSet(pricingRuleIds);
    this.notes = builder.notes;
    this.quantity = builder.quantity;
    this.quantityEntryType = builder.quantityEntryType;
    this.createdAt = builder.createdAt;
    this.events = Collections.unmodifiableList(new ArrayList<>(builder.events));
    this.modifierLists = Collections.unmodifiableSortedMap(new TreeMap<>(builder.modifierLists));
    // Each inner map is copied and wrapped as well, so neither level of selectedModifiers can be
    // changed through the item.
    SortedMap<Integer, SortedMap<Integer, OrderModifier>> selected = new TreeMap<>();
    for (Map.Entry<Integer, SortedMap<Integer, OrderModifier>> entry
        : builder.selectedModifiers.entrySet()) {
      selected.put(entry.getKey(), Collections.unmodifiableSortedMap(new TreeMap<>(entry.getValue())));
    }
    this.selectedModifiers = Collections.unmodifiableSortedMap(selected);
    this.skipModifierDetailScreen = builder.skipModifierDetailScreen;
    this.hasHiddenModifier = builder.hasHiddenModifier;
    this.attributedEmployees = Collections.unmodifiableList(new ArrayList<>(builder.attributedEmployees));
    this.itemOptions = Collections.unmodifiableList(new ArrayList<>(builder.itemOptions));
    this.isEcomAvailable = builder.isEcomAvailable;
    this.merchantCatalogObjectToken = builder.merchantCatalogObjectToken;
    this.featureDetails = builder.featureDetails;
    this.seats = builder.seats;
    // Derived once from the Builder's feature details and seats; to change it, set new feature
    // details on a Builder and build again.
    this.destination = OrderDestination.fromFeatureDetails(builder.featureDetails, builder.seats);
    this.lockConfiguration = builder.lockConfiguration;
    this.preventsCoalescing = builder.preventsCoalescing;
    this.itemizedAdjustmentAmountsFromTransactionsHistoryById =
        builder.itemizedAdjustmentAmountsFromTransactionsHistoryById;
    this.serviceStartTime = builder.serviceStartTime;
    this.voided = builder.voided;
  }

  /**
   * The Builder keeps the id pair, so the rebuilt item stays the same line, and it works on copies
   * of the collections, so this item is left untouched.
   */
  public Builder buildUpon() {
    return new Builder(this);
  }

  // region calc Item

  /** The price of one unit: the entered price, else the override, else the variation's. */
  @Override public long price() {
    // A line with no unit price yet counts as 0; for example, an empty custom amount with no
    // entered price adds nothing.
    Money unitPrice = unitPriceOrNull();
    return unitPrice == null ? 0L : unitPrice.amount;
  }

  /**
   * The same BigDecimal held by the item, with no rounding applied.
   */
  @Override public BigDecimal quantity() {
    return quantity;
  }

  /** The price times the quantity, plus the modifiers. */
  @Override public long baseAmount() {
    return CalculationHelper.itemBaseAmount(this);
  }

  @Override public Map<String, OrderModifier> appliedModifiers() {
    // Flattens the selected modifiers in list-ordinal order, then position order; a modifier id
    // chosen twice keeps its first slot but takes the later value.
    Map<String, OrderModifier> result = new LinkedHashMap<>();
    for (SortedMap<Integer, OrderModifier> list : selectedModifiers.values()) {
      for (OrderModifier modifier : list.values()) {
        result.put(modifier.id(), modifier);
      }
    }
    return result;
  }

  @Override public Map<String, Discount> appliedDiscounts() {
    // Returns the item's unmodifiable map itself rather than a copy; appliedTaxes below does the
    // same.
    return appliedDiscounts;
  }

  @Override public Map<String, Tax> appliedTaxes() {
    return appliedTaxes;
  }

  // endregion

  /** The unit price, or null while a variable price hasn't been entered. */
  public Money unitPriceOrNull() {
    // A variable price beats an override, which beats the variation's price: a 500 variation
    // overridden to 450 gives 450 unless a variable price was entered.
    if (variablePrice != null) return variablePrice;
    if (overridePrice != null) return overridePrice;
    return selectedVariation == null ? null : selectedVariation.getPrice();
  }

  /** The base amount (price times quantity, plus modifiers) as money. */
  public Money total() {
    // Fails through currencyCode when the line has neither a unit price nor a discount with an
    // amount.
    return MoneyBuilder.of(baseAmount(), currencyCode());
  }

  private CurrencyCode currencyCode() {
    Money unitPrice = unitPriceOrNull();
    if (unitPrice != null) return unitPrice.currency_code;
    // With no unit price, the first applied discount that has an amount lends its currency; an
    // item with neither throws.
    for (Discount discount : appliedDiscounts.values()) {
      if (discount.amount != null) return discount.amount.currency_code;
    }
    throw new IllegalStateException("No price to take a currency from: " + this);
  }

  public boolean isVoided() {
    return voided;
  }

  /** Comped items carry a comp discount. */
  public boolean isComped() {
    for (Discount discount : appliedDiscounts.values()) {
      if (discount.isComp()) return true;
    }
    return false;
  }

  public boolean canBeComped() {
    // Gift cards can never be comped, and an already comped item cannot be comped again.
    return !isComped() && !isVoided() && !isGiftCard();
  }

  public boolean canBeUncomped() {
    return isComped() && !isVoided();
  }

  public Item.Type itemType() {
    // Null without a backing item, so custom amounts are never gift cards or services.
    return backingDetails == null || backingDetails.item == null ? null
        : backingDetails.item.type;
  }

  public boolean isGiftCard() {
    return itemType() == Item.Type.GIFT_CARD;
  }

  public boolean isService() {
    return itemType() == Item.Type.APPOINTMENTS_SERVICE;
  }

  /** A custom amount from the keypad rather than an item of the library. */
  public boolean isCustomItem() {
    // Any one of the three signals is enough: the custom-amount backing type, the shared custom
    // variation, or a missing catalog item id.
    return backingType == Itemization.Configuration.BackingType.CUSTOM_AMOUNT
        || selectedVariation == OrderVariation.CUSTOM_ITEM_VARIATION
        || itemId == null;
  }

  /**
   * The blank custom amount that sits on top of the cart waiting for keypad entry is not
   * interesting: it has no price and no note. Everything else is.
   */
  public boolean isInteresting() {
    // Library items and gift cards always count as interesting; only a custom amount that is not a
    // gift card is tested for a price or a note.
    if (!isCustomItem() || isGiftCard()) return true;
    Money unitPrice = unitPriceOrNull();
    // A zero price counts as no price and a whitespace note as no note: a custom amount at 0 with
    // note " " is not interesting.
    boolean hasPrice = unitPrice != null && unitPrice.amount != 0L;
    boolean hasNote = notes != null && !notes.trim().isEmpty();
    return hasPrice || hasNote;
  }

  /** The applied taxes are exactly the ones the tax rules give, with no manual edits. */
  public boolean usingExactlyRuleBasedTaxes() {
    // Compares ids only, so a different Tax object under the same id still counts as rule based.
    return appliedTaxes.keySet().equals(ruleBasedTaxes.keySet());
  }

  @Override public DiningOption getSelectedDiningOption() {
    return selectedDiningOption;
  }

  @Override public CartItem setSelectedDiningOption(DiningOption selectedDiningOption) {
    // Returns a copy with the option set and leaves this item as it was.
    return buildUpon().selectedDiningOption(selectedDiningOption).build();
  }

  public boolean hasDiningOption() {
    return selectedDiningOption != null;
  }

  /** The item's own dining option, or the order's when it has none. */
  public DiningOption getDiningOption(DiningOption orderDiningOption) {
    // For example, an item with no option on a dine-in order reports dine-in, while an item set to
    // its own option keeps that option.
    return selectedDiningOption != null ? selectedDiningOption : orderDiningOption;
  }

  public String categoryId() {
    return category == null ? null : category.getId();
  }

  public String getGiftCardServerToken() {
    // Null unless the selected variation carries gift card details.
    if (selectedVariation == null || selectedVariation.getGiftCardDetails() == null) return null;
    return selectedVariation.getGiftCardDetails().gift_card_server_id;
  }

  public boolean isUncategorized() {
    return category == null;
  }

  public boolean isTaxed() {
    return !appliedTaxes.isEmpty();
  }

  public boolean hasSelectedModifiers() {
    return !appliedModifiers().isEmpty();
  }

  /** The variation is named when the item offers more than one. */
  public boolean shouldShowVariationName() {
    // A blank display name stays hidden even when the item offers several variations.
    return selectedVariation != null && variations.size() > 1
        && !selectedVariation.getDisplayName().trim().isEmpty();
  }

  /** The item's dining option is shown when it differs from the one the order applies. */
  public boolean shouldShowDiningOption(String orderDiningOptionName) {
    // Compares by name, so an option named like the order's is not shown, and an item with no
    // option of its own is never shown.
    return selectedDiningOption != null
        && !selectedDiningOption.getName().equals(orderDiningOptionName);
  }

  /** The price of one unit with the modifiers that go on one unit. */
  public Money unitPriceWithModifiers() {
    long amount = price();
    for (OrderModifier modifier : appliedModifiers().values()) {
      // Each modifier's totalPrice is taken for a quantity of one whatever the line quantity: a
      // 300 unit with a modifier costing 50 per unit gives 350, even at quantity 3.
      amount += modifier.totalPrice(BigDecimal.ONE);
    }
    return MoneyBuilder.of(amount, currencyCode());
  }

  /** How long the service takes: as booked, else the variation's duration. */
  public Duration getDuration() {
    if (featureDetails != null && featureDetails.appointments_service_details != null
        && featureDetails.appointments_service_details.service_duration != null) {
      // The booked duration is read as milliseconds; with neither a booking nor a variation, the
      // duration is zero.
      return Duration.ofMillis(featureDetails.appointments_service_details.service_duration);
    }
    return selectedVariation == null ? Duration.ZERO : selectedVariation.getDuration();
  }

  /** Why the item was comped, from its latest comp event; null if it isn't comped. */
  public String getCompReason() {
    // Depends on isComped, so an item whose comp discount was removed reports no reason even if
    // old COMP events remain.
    return isComped() ? latestEventReason(Itemization.Event.EventType.COMP) : null;
  }

  /** Why the item was voided, from its void event; null if it isn't voided. */
  public String getVoidReason() {
    return voided ? latestEventReason(Itemization.Event.EventType.VOID) : null;
  }

  private String latestEventReason(Itemization.Event.EventType type) {
    // Walks backwards so the newest event of the type wins; returns null when there is none, even
    // for a comped or voided item.
    for (int i = events.size() - 1; i >= 0; i--) {
      if (events.get(i).event_type == type) return events.get(i).reason;
    }
    return null;
  }

  /**
   * Two lines merge into one when they are the same sale of the same thing: same item, variation,
   * price, modifiers, discounts, taxes, dining option and note, neither of them unit priced, voided,
   * comped, a gift card or split off by the merchant.
   */
  public boolean canCoalesce(CartItem other) {
    // Null, or a line split off on either side, never merges.
    if (other == null || preventsCoalescing || other.preventsCoalescing) return false;
    if (isVoided() || other.isVoided() || isComped() || other.isComped()) return false;
    if (isGiftCard() || other.isGiftCard() || isCustomItem() || other.isCustomItem()) return false;
    // Both lines need a selected variation, and unit-priced variations never merge.
    if (selectedVariation == null || other.selectedVariation == null) return false;
    if (selectedVariation.isUnitPriced() || other.selectedVariation.isUnitPriced()) return false;
    // Null and empty notes count as equal; discounts and taxes compare by ids only, while
    // modifiers compare as whole maps, so the list ordinals and positions must also match.
    return Objects.equals(itemId, other.itemId)
        && Objects.equals(selectedVariation.getIdOrNull(), other.selectedVariation.getIdOrNull())
        && Objects.equals(unitPriceOrNull(), other.unitPriceOrNull())
        && Objects.equals(notes == null ? "" : notes, other.notes == null ? "" : other.notes)
        && Objects.equals(selectedDiningOption, other.selectedDiningOption)
        && appliedDiscounts.keySet().equals(other.appliedDiscounts.keySet())
        && appliedTaxes.keySet().equals(other.appliedTaxes.keySet())
        && selectedModifiers.equals(other.selectedModifiers)
        && Objects.equals(destinationSeatIds(), other.destinationSeatIds());
  }

  /**
   * The seating destination from the feature details, or null; two items without seating details
   * compare as equal here.
   */
  private Object destinationSeatIds() {
    return featureDetails == null || featureDetails.seating == null ? null
        : featureDetails.seating.destination;
  }

  /**
   * This item as an itemization of a cart proto, with the amounts the order's adjuster calculated
   * for it (none for a voided item, which the adjuster leaves out).
   */
  public Itemization getItemizationProto(AdjustedItem adjustedItem,
      boolean discountApplicationIdEnabled) {
    // The currency comes only from the unit price; with no price, every money field below is null
    // and the Amounts block is left out.
    CurrencyCode currency = currencyCodeOrNull();
    // Without an adjusted item nothing was collected, so each discount and fee line item gets a
    // null applied amount.
    Map<String, Long> collected = adjustedItem == null ? Collections.<String, Long>emptyMap()
        : adjustedItem.getTotalCollectedPerAdjustment();

    List<ModifierOptionLineItem> modifierLineItems = new ArrayList<>();
    for (OrderModifier modifier : appliedModifiers().values()) {
      // Modifiers without backing details are left out of the written line items.
      if (modifier.hasBackingDetails()) {
        modifierLineItems.add(modifier.toModifierOptionLineItem(quantity, currency));
      }
    }
    List<DiscountLineItem> discountLineItems = new ArrayList<>();
    for (Discount discount : appliedDiscounts.values()) {
      // A discount is marked as pricing-rule applied when its id is in
      // pricingRuleAppliedDiscounts, which the constructor keeps within the applied discounts.
      discountLineItems.add(discount.buildDiscountLineItem(
          moneyOrNull(collected.get(discount.id), currency), discountApplicationIdEnabled,
          pricingRuleAppliedDiscounts.contains(discount.id)));
    }
    List<FeeLineItem> feeLineItems = new ArrayList<>();
    for (Tax tax : appliedTaxes.values()) {
      feeLineItems.add(
          tax.buildFeeLineItem(moneyOrNull(collected.get(tax.id), currency), null, null));
    }

    // Only an item with a dining option of its own writes one; an item that follows the order's
    // option writes none.
    Itemization.Configuration.SelectedOptions.Builder selectedOptions =
        new Itemization.Configuration.SelectedOptions.Builder()
            .modifier_option(modifierLineItems)
            .discount(discountLineItems)
            .fee(feeLineItems)
            .dining_option(selectedDiningOption == null ? null
                : selectedDiningOption.buildDiningOptionLineItem());
    // Variation details, gift card details included, are written only when a variation is
    // selected.
    if (selectedVariation != null) {
      selectedOptions.item_variation_details(
          new Itemization.Configuration.SelectedOptions.ItemVariationDetails.Builder()
              .write_only_backing_details(
                  new Itemization.Configuration.SelectedOptions.ItemVariationDetails.BackingDetails.Builder()
                      .item_variation(selectedVariation.getItemVariation())
                      .measurement_unit(selectedVariation.getQuantityUnit())
                      .build())
              .gift_card_details(selectedVariation.getGiftCardDetails())
              .build());
    }

    Money unitPrice = unitPriceOrNull();
    // The backing type set on the item wins; otherwise a custom item writes CUSTOM_AMOUNT and any
    // other item writes ITEM_VARIATION.
    Itemization.Configuration configuration = new Itemization.Configuration.Builder()
        .backing_type(backingType != null ? backingType
            : isCustomItem() ? Itemization.Configuration.BackingType.CUSTOM_AMOUNT
                : Itemization.Configuration.BackingType.ITEM_VARIATION)
        .selected_options(selectedOptions.build())
        .item_variation_price_money(unitPrice)
        .category(category == null ? null : category.getMenuCategory())
        .build();

    // Without an adjusted item, discounts and taxes are 0 and the total equals the base: a base of
    // 1000 writes gross 1000, discount 0, tax 0 and total 1000.
    Itemization.Amounts amounts = null;
    if (currency != null) {
      long base = baseAmount();
      long discounts = adjustedItem == null ? 0L : adjustedItem.getTotalCollectedForAllDiscounts();
      long taxes = adjustedItem == null ? 0L : adjustedItem.getTotalCollectedForAllTaxes();
      long total = adjustedItem == null ? base : adjustedItem.getAdjustedTotal();
      // Price times quantity is computed from price() and quantity alone, while gross sales is
      // baseAmount().
      amounts = new Itemization.Amounts.Builder()
          .item_variation_price_money(unitPrice)
          .item_variation_price_times_quantity_money(MoneyBuilder.of(
              CalculationHelper.itemPriceTimesItemQuantity(price(), quantity), currency))
          .gross_sales_money(MoneyBuilder.of(base, currency))
          .discount_money(MoneyBuilder.of(discounts, currency))
          .tax_money(MoneyBuilder.of(taxes, currency))
          .total_money(MoneyBuilder.of(total, currency))
          .build();
    }

    // toPlainString writes a quantity such as 1E+1 as 10, which readCommon parses back with new
    // BigDecimal.
    return new Itemization.Builder()
        .itemization_id_pair(idPair)
        .quantity(quantity.toPlainString())
        .custom_note(notes)
        .configuration(configuration)
        .amounts(amounts)
        .feature_details(featureDetailsWithBlocklists())
        .employee_attributions(attributedEmployees)
        .write_only_backing_details(backingDetails)
        .measurement_unit(selectedVariation == null ? null : selectedVariation.getQuantityUnit())
        .quantity_entry_type(quantityEntryType)
        .created_at(ISO8601Dates.tryBuildISO8601Date(createdAt))
        .event(events)
        .build();
  }

  private Itemization.FeatureDetails featureDetailsWithBlocklists() {
    // With both blocklists empty, the stored feature details go out unchanged, including any
    // pricing engine state they hold; otherwise that state is replaced by one built from the two
    // sets.
    if (blacklistedDiscounts.isEmpty() && blocklistedTaxes.isEmpty()) return featureDetails;
    Itemization.FeatureDetails.Builder builder = featureDetails == null
        ? new Itemization.FeatureDetails.Builder() : featureDetails.newBuilder();
    return builder.pricing_engine_state(new Cart.FeatureDetails.PricingEngineState.Builder()
        .blacklisted_discount_ids(new ArrayList<>(blacklistedDiscounts))
        .blocklisted_tax_ids(new ArrayList<>(blocklistedTaxes))
        .build())
        .build();
  }

  /**
   * Unlike currencyCode, this never throws and ignores discounts.
   */
  private CurrencyCode currencyCodeOrNull() {
    Money unitPrice = unitPriceOrNull();
    return unitPrice == null ? null : unitPrice.currency_code;
  }

  private static Money moneyOrNull(Long amount, CurrencyCode currency) {
    // Null when either the amount or the currency is missing, so a line with no price writes no
    // collected amounts.
    return amount == null || currency == null ? null : MoneyBuilder.of(amount, currency);
  }

  @Override public String toString() {
    // Also used in currencyCode's exception message; quantity prints as the BigDecimal's own
    // string form.
    return "CartItem{" + itemName + " x" + quantity + ", id=" + idPair.client_id
        + ", variation=" + selectedVariation + ", price=" + unitPriceOrNull()
        + ", discounts=" + appliedDiscounts.keySet() + ", taxes=" + appliedTaxes.keySet()
        + (voided ? ", voided" : "") + '}';
  }

  /** A change made to each item of a cart in turn. */
  public interface Transform {
    /**
     * Returns the item that replaces the given one in the list.
     */
    CartItem apply(CartItem item);
  }

  /**
   * Mutable counterpart of CartItem; its collection setters copy their argument instead of keeping
   * the caller's collection.
   */
  public static final class Builder {
    IdPair idPair;
    String itemId;
    String itemName;
    String itemDescription;
    String color;
    String abbreviation;
    String imageUrl;
    Itemization.BackingDetails backingDetails;
    CatalogModelCategory category;
    Itemization.Configuration.BackingType backingType;
    List<OrderVariation> variations = new ArrayList<>();
    OrderVariation selectedVariation;
    Money overridePrice;
    Money variablePrice;
    DiningOption selectedDiningOption;
    Map<String, Tax> defaultTaxes = new LinkedHashMap<>();
    Map<String, Tax> ruleBasedTaxes = new LinkedHashMap<>();
    Map<String, Tax> appliedTaxes = new LinkedHashMap<>();
    Set<String> merchantEditedTaxIds = new LinkedHashSet<>();
    Set<String> blocklistedTaxes = new LinkedHashSet<>();
    Map<String, Discount> appliedDiscounts = new LinkedHashMap<>();
    Set<String> blacklistedDiscounts = new LinkedHashSet<>();
    Set<String> pricingRuleAppliedDiscounts = new LinkedHashSet<>();
    String notes;
    /**
     * A new line starts at a quantity of one.
     */
    BigDecimal quantity = BigDecimal.ONE;
    Itemization.QuantityEntryType quantityEntryType;
    Date createdAt;
    List<Itemization.Event> events = new ArrayList<>();
    SortedMap<Integer, OrderModifierList> modifierLists = new TreeMap<>();
    SortedMap<Integer, SortedMap<Integer, OrderModifier>> selectedModifiers = new TreeMap<>();
    boolean skipModifierDetailScreen;
    boolean hasHiddenModifier;
    List<Itemization.EmployeeAttribution> attributedEmployees = new ArrayList<>();
    List<CatalogItemOption> itemOptions = new ArrayList<>();
    boolean isEcomAvailable;
    String merchantCatalogObjectToken;
    Itemization.FeatureDetails featureDetails;
    /**
     * Never null: featureDetails turns a null seat list into an empty one.
     */
    List<Cart.FeatureDetails.Seating.Seat> seats = Collections.emptyList();
    boolean lockConfiguration;
    boolean preventsCoalescing;
    Map<String, Long> itemizedAdjustmentAmountsFromTransactionsHistoryById;
    Long serviceStartTime;
    boolean voided;

    public Builder() {
    }

    /**
     * Copies the item's collections back into mutable ones so edits do not reach the item.
     */
    Builder(CartItem item) {
      idPair = item.idPair;
      itemId = item.itemId;
      itemName = item.itemName;
      itemDescription = item.itemDescription;
      color = item.color;
      abbreviation = item.abbreviation;
      imageUrl = item.imageUrl;
      backingDetails = item.backingDetails;
      category = item.category;
      backingType = item.backingType;
      variations = new ArrayList<>(item.variations);
      selectedVariation = item.selectedVariation;
      overridePrice = item.overridePrice;
      variablePrice = item.variablePrice;
      selectedDiningOption = item.selectedDiningOption;
      defaultTaxes = new LinkedHashMap<>(item.defaultTaxes);
      ruleBasedTaxes = new LinkedHashMap<>(item.ruleBasedTaxes);
      appliedTaxes = new LinkedHashMap<>(item.appliedTaxes);
      merchantEditedTaxIds = new LinkedHashSet<>(item.merchantEditedTaxIds);
      blocklistedTaxes = new LinkedHashSet<>(item.blocklistedTaxes);
      appliedDiscounts = new LinkedHashMap<>(item.appliedDiscounts);
      blacklistedDiscounts = new LinkedHashSet<>(item.blacklistedDiscounts);
      pricingRuleAppliedDiscounts = new LinkedHashSet<>(item.pricingRuleAppliedDiscounts);
      notes = item.notes;
      quantity = item.quantity;
      quantityEntryType = item.quantityEntryType;
      createdAt = item.createdAt;
      events = new ArrayList<>(item.events);
      modifierLists = new TreeMap<>(item.modifierLists);
      // The inner modifier maps are the item's unmodifiable ones, so a list of modifiers must be
      // replaced as a whole rather than edited in place.
      selectedModifiers = new TreeMap<>(item.selectedModifiers);
      skipModifierDetailScreen = item.skipModifierDetailScreen;
      hasHiddenModifier = item.hasHiddenModifier;
      attributedEmployees = new ArrayList<>(item.attributedEmployees);
      itemOptions = new ArrayList<>(item.itemOptions);
      isEcomAvailable = item.isEcomAvailable;
      merchantCatalogObjectToken = item.merchantCatalogObjectToken;
      featureDetails = item.featureDetails;
      seats = item.seats;
      lockConfiguration = item.lockConfiguration;
      preventsCoalescing = item.preventsCoalescing;
      itemizedAdjustmentAmountsFromTransactionsHistoryById =
          item.itemizedAdjustmentAmountsFromTransactionsHistoryById;
      serviceStartTime = item.serviceStartTime;
      voided = item.voided;
    }

    /** What the library shows of the item. */
    public Builder of(String color, String abbreviation, String itemId, String itemName,
        String itemDescription, String imageUrl) {
      this.color = color;
      this.abbreviation = abbreviation;
      this.itemId = itemId;
      this.itemName = itemName;
      this.itemDescription = itemDescription;
      this.imageUrl = imageUrl;
      return this;
    }

    public Builder idPair(IdPair idPair) {
      this.idPair = idPair;
      return this;
    }

    /** The id pair the item will have, made now if none is set. */
    public IdPair ensureIdPair() {
      // Stores the id on the Builder, so every item later built from it shares that id.
      if (idPair == null) {
        idPair = new IdPair(null, UUID.randomUUID().toString());
      }
      return idPair;
    }

    public Builder itemName(String itemName) {
      this.itemName = itemName;
      return this;
    }

    public Builder backingDetails(Itemization.BackingDetails backingDetails) {
      this.backingDetails = backingDetails;
      return this;
    }

    public Builder category(CatalogModelCategory category) {
      this.category = category;
      return this;
    }

    public Builder backingType(Itemization.Configuration.BackingType backingType) {
      this.backingType = backingType;
      return this;
    }

    public Builder variations(List<OrderVariation> variations) {
      this.variations = new ArrayList<>(variations);
      return this;
    }

    public Builder selectedVariation(OrderVariation selectedVariation) {
      this.selectedVariation = selectedVariation;
      return this;
    }

    public Builder overridePrice(Money overridePrice) {
      this.overridePrice = overridePrice;
      return this;
    }

    public Builder variablePrice(Money variablePrice) {
      this.variablePrice = variablePrice;
      return this;
    }

    public Builder selectedDiningOption(DiningOption selectedDiningOption) {
      this.selectedDiningOption = selectedDiningOption;
      return this;
    }

    public Builder defaultTaxes(Map<String, Tax> defaultTaxes) {
      this.defaultTaxes = new LinkedHashMap<>(defaultTaxes);
      return this;
    }

    public Builder ruleBasedTaxes(Map<String, Tax> ruleBasedTaxes) {
      this.ruleBasedTaxes = new LinkedHashMap<>(ruleBasedTaxes);
      return this;
    }

    public Builder appliedTaxes(Map<String, Tax> appliedTaxes) {
      this.appliedTaxes = new LinkedHashMap<>(appliedTaxes);
      return this;
    }

    public Builder addAppliedTax(Tax tax) {
      // Replaces any tax already applied under the same id.
      appliedTaxes.put(tax.id, tax);
      return this;
    }

    public Builder merchantEditedTaxIds(Set<String> merchantEditedTaxIds) {
      this.merchantEditedTaxIds = new LinkedHashSet<>(merchantEditedTaxIds);
      return this;
    }

    public Builder blocklistedTaxes(Set<String> blocklistedTaxes) {
      this.blocklistedTaxes = new LinkedHashSet<>(blocklistedTaxes);
      return this;
    }

    public Builder appliedDiscounts(Map<String, Discount> appliedDiscounts) {
      this.appliedDiscounts = new LinkedHashMap<>(appliedDiscounts);
      return this;
    }

    public Builder addAppliedDiscount(Discount discount) {
      // Does not add a pricing-rule mark, and leaves an existing mark for the same id in place.
      appliedDiscounts.put(discount.id, discount);
      return this;
    }

    /** A discount a pricing rule puts on; the engine may take it off again. */
    public Builder addPricingEngineAppliedDiscount(Discount discount) {
      appliedDiscounts.put(discount.id, discount);
      pricingRuleAppliedDiscounts.add(discount.id);
      return this;
    }

    public Builder removeAppliedDiscount(String discountId) {
      // Also drops the pricing-rule mark, so the same id added again through addAppliedDiscount
      // counts as manual.
      appliedDiscounts.remove(discountId);
      pricingRuleAppliedDiscounts.remove(discountId);
      return this;
    }

    public Builder addBlacklistedDiscount(String discountId) {
      // Only records the id; a discount that is already applied stays applied.
      blacklistedDiscounts.add(discountId);
      return this;
    }

    public Builder notes(String notes) {
      this.notes = notes;
      return this;
    }

    public Builder quantity(BigDecimal quantity) {
      this.quantity = quantity;
      return this;
    }

    public Builder quantityEntryType(Itemization.QuantityEntryType quantityEntryType) {
      this.quantityEntryType = quantityEntryType;
      return this;
    }

    public Builder createdAt(Date createdAt) {
      this.createdAt = createdAt;
      return this;
    }

    public Builder events(List<Itemization.Event> events) {
      this.events = new ArrayList<>(events);
      return this;
    }

    public Builder addEvent(Itemization.Event event) {
      events.add(event);
      return this;
    }

    /** Replaces the creation event, if there is one, or adds it. */
    public Builder addOrUpdateCreationEvent(Itemization.Event creationEvent) {
      // Only the first creation event is replaced; with none, the new one goes first in the list.
      for (int i = 0; i < events.size(); i++) {
        if (events.get(i).event_type == Itemization.Event.EventType.CREATION) {
          events.set(i, creationEvent);
          return this;
        }
      }
      events.add(0, creationEvent);
      return this;
    }

    public Builder modifierLists(SortedMap<Integer, OrderModifierList> modifierLists) {
      this.modifierLists = new TreeMap<>(modifierLists);
      return this;
    }

    public Builder selectedModifiers(
        SortedMap<Integer, SortedMap<Integer, OrderModifier>> selectedModifiers) {
      this.selectedModifiers = new TreeMap<>(selectedModifiers);
      return this;
    }

    public Builder skipModifierDetailScreen(boolean skipModifierDetailScreen) {
      this.skipModifierDetailScreen = skipModifierDetailScreen;
      return this;
    }

    public Builder hasHiddenModifier(boolean hasHiddenModifier) {
      this.hasHiddenModifier = hasHiddenModifier;
      return this;
    }

    public Builder attributedEmployees(List<Itemization.EmployeeAttribution> attributedEmployees) {
      this.attributedEmployees = new ArrayList<>(attributedEmployees);
      return this;
    }

    public Builder itemOptions(List<CatalogItemOption> itemOptions) {
      this.itemOptions = new ArrayList<>(itemOptions);
      return this;
    }

    public Builder isEcomAvailable(boolean isEcomAvailable) {
      this.isEcomAvailable = isEcomAvailable;
      return this;
    }

    public Builder merchantCatalogObjectToken(String merchantCatalogObjectToken) {
      this.merchantCatalogObjectToken = merchantCatalogObjectToken;
      return this;
    }

    /** The feature details, with the seats of the cart its destination refers to. */
    public Builder featureDetails(Itemization.FeatureDetails featureDetails,
        List<Cart.FeatureDetails.Seating.Seat> seats) {
      this.featureDetails = featureDetails;
      // A null seat list becomes empty, so the seats are never null.
      this.seats = seats == null ? Collections.<Cart.FeatureDetails.Seating.Seat>emptyList() : seats;
      return this;
    }

    public Builder lockConfiguration(boolean lockConfiguration) {
      this.lockConfiguration = lockConfiguration;
      return this;
    }

    public Builder preventsCoalescing(boolean preventsCoalescing) {
      this.preventsCoalescing = preventsCoalescing;
      return this;
    }

    public Builder isVoided(boolean voided) {
      this.voided = voided;
      return this;
    }

    public Builder fromCartItemization(Itemization itemization, Res res, OrderVariationNamer namer,
        boolean discountApplicationIdEnabled, List<Cart.FeatureDetails.Seating.Seat> seats,
        CatalogModelCategoryFactory categoryFactory) {
      // Reads with no library taxes, so each fee becomes a Tax built from the fee alone.
      return fromCartItemization(itemization, Collections.<String, Tax>emptyMap(), res, namer,
          discountApplicationIdEnabled, seats, categoryFactory);
    }

    /** As below, for an appointment's service that starts at {@code serviceStartTime}. */
    public Builder fromCartItemization(Itemization itemization, Map<String, Tax> availableTaxes,
        Res res, OrderVariationNamer namer, boolean discountApplicationIdEnabled,
        List<Cart.FeatureDetails.Seating.Seat> seats, Long serviceStartTime,
        CatalogModelCategoryFactory categoryFactory) {
      fromCartItemization(itemization, availableTaxes, res, namer, discountApplicationIdEnabled,
          seats, categoryFactory);
      // Set after the read, which leaves serviceStartTime untouched.
      this.serviceStartTime = serviceStartTime;
      return this;
    }

    /**
     * The item of an itemization written by this app (an open ticket, an invoice): its catalog
     * details, configuration, discounts and taxes. A tax of {@code availableTaxes} with the id of
     * one of its fees stands for that fee.
     */
    public Builder fromCartItemization(Itemization itemization, Map<String, Tax> availableTaxes,
        Res res, OrderVariationNamer namer, boolean discountApplicationIdEnabled,
        List<Cart.FeatureDetails.Seating.Seat> seats,
        CatalogModelCategoryFactory categoryFactory) {
      // readCommon sets the shared fields first; the variation id passed to writable discounts
      // comes from the selectedVariation it chose.
      readCommon(itemization, res, namer, seats, categoryFactory);
      Itemization.Configuration.SelectedOptions options = selectedOptions(itemization);
      String variationId = selectedVariation == null ? null : selectedVariation.getIdOrNull();

      // Both discount collections are rebuilt from the itemization, so whatever the Builder held
      // before is dropped.
      appliedDiscounts = new LinkedHashMap<>();
      pricingRuleAppliedDiscounts = new LinkedHashSet<>();
      if (options != null) {
        for (DiscountLineItem lineItem : options.discount) {
          // Line items flagged as deleted are skipped; a missing flag counts as not deleted.
          if (Wire.get(lineItem.write_only_deleted, false)) continue;
          // Line items with write-only backing details become discounts built with the variation
          // id; others are taken read-only.
          Discount discount = lineItem.write_only_backing_details != null
              ? Discount.fromWritableLineItem(lineItem, discountApplicationIdEnabled, variationId)
              : Discount.fromReadOnlyLineItem(lineItem);
          appliedDiscounts.put(discount.id, discount);
          // Only PRICING_RULE line items are marked, so the constructor writes them back with the
          // same marking.
          if (lineItem.application_method == DiscountLineItem.ApplicationMethod.PRICING_RULE) {
            pricingRuleAppliedDiscounts.add(discount.id);
          }
        }
      }

      // Applied taxes are rebuilt, but default taxes, rule-based taxes and merchant-edited tax ids
      // are left as the Builder had them.
      appliedTaxes = new LinkedHashMap<>();
      if (options != null) {
        for (FeeLineItem fee : options.fee) {
          Tax tax = Tax.Builder.from(fee).build();
          Tax available = availableTaxes.get(tax.id);
          appliedTaxes.put(tax.id, available != null ? available : tax);
        }
      }
      return this;
    }

    /**
     * The item of an itemization of a bill's history, with what each of its discounts and taxes
     * collected.
     */
    public Builder fromItemizationHistory(Itemization itemization, Res res,
        OrderVariationNamer namer, List<Cart.FeatureDetails.Seating.Seat> seats,
        CatalogModelCategoryFactory categoryFactory) {
      readCommon(itemization, res, namer, seats, categoryFactory);
      Itemization.Configuration.SelectedOptions options = selectedOptions(itemization);
      String variationId = selectedVariation == null ? null : selectedVariation.getIdOrNull();
      // Applied amounts keyed by adjustment id; a line item with no applied money leaves no entry.
      Map<String, Long> collected = new LinkedHashMap<>();

      appliedDiscounts = new LinkedHashMap<>();
      appliedTaxes = new LinkedHashMap<>();
      if (options != null) {
        // Unlike fromCartItemization, deleted line items are kept, application ids are read as
        // disabled, and no pricing-rule marks are added.
        for (DiscountLineItem lineItem : options.discount) {
          Discount discount = lineItem.write_only_backing_details != null
              ? Discount.fromWritableLineItem(lineItem, false, variationId)
              : Discount.fromReadOnlyLineItem(lineItem);
          appliedDiscounts.put(discount.id, discount);
          if (lineItem.amounts != null && lineItem.amounts.applied_money != null) {
            collected.put(discount.id, lineItem.amounts.applied_money.amount);
          }
        }
        for (FeeLineItem fee : options.fee) {
          Tax tax = Tax.Builder.from(fee).build();
          appliedTaxes.put(tax.id, tax);
          if (fee.amounts != null && fee.amounts.applied_money != null) {
            collected.put(tax.id, fee.amounts.applied_money.amount);
          }
        }
      }
      itemizedAdjustmentAmountsFromTransactionsHistoryById = collected;
      // Every item read from history is locked.
      lockConfiguration = true;
      return this;
    }

    /** As above, for an appointment's service that started at {@code serviceStartTime}. */
    public Builder fromItemizationHistory(Itemization itemization, Res res,
        OrderVariationNamer namer, List<Cart.FeatureDetails.Seating.Seat> seats,
        Long serviceStartTime, CatalogModelCategoryFactory categoryFactory) {
      fromItemizationHistory(itemization, res, namer, seats, categoryFactory);
      this.serviceStartTime = serviceStartTime;
      return this;
    }

    private static Itemization.Configuration.SelectedOptions selectedOptions(
        Itemization itemization) {
      // Null when the itemization has no configuration, and every reader below then takes its
      // empty path.
      return itemization.configuration == null ? null
          : itemization.configuration.selected_options;
    }

    private void readCommon(Itemization itemization, Res res, OrderVariationNamer namer,
        List<Cart.FeatureDetails.Seating.Seat> seats,
        CatalogModelCategoryFactory categoryFactory) {
      // Overwrites the id pair even with null, in which case build assigns a new random one.
      idPair = itemization.itemization_id_pair;
      // A missing quantity means one; a malformed string makes new BigDecimal throw
      // NumberFormatException.
      quantity = itemization.quantity == null ? BigDecimal.ONE : new BigDecimal(itemization.quantity);
      notes = itemization.custom_note;
      quantityEntryType = itemization.quantity_entry_type;
      createdAt = itemization.created_at == null ? null
          : Times.tryParseIso8601Date(itemization.created_at.date_string);
      events = new ArrayList<>(itemization.event);
      attributedEmployees = new ArrayList<>(itemization.employee_attributions);
      // Also sets the seats, so the destination is derived from this itemization's seating.
      featureDetails(itemization.feature_details, seats);
      // Blocklists are replaced only when the itemization has a pricing engine state; otherwise
      // the Builder keeps what it held.
      if (itemization.feature_details != null
          && itemization.feature_details.pricing_engine_state != null) {
        Cart.FeatureDetails.PricingEngineState state =
            itemization.feature_details.pricing_engine_state;
        blacklistedDiscounts = new LinkedHashSet<>(state.blacklisted_discount_ids);
        blocklistedTaxes = new LinkedHashSet<>(state.blocklisted_tax_ids);
      }

      backingDetails = itemization.write_only_backing_details;
      Itemization.Configuration configuration = itemization.configuration;
      backingType = configuration == null ? null : configuration.backing_type;
      // Display fields, the catalog token and the two flags come from the backing item; missing
      // flags read as false, and with no backing item these fields keep their earlier values.
      if (backingDetails != null && backingDetails.item != null) {
        Item item = backingDetails.item;
        of(item.color, item.abbreviation, item.id, item.name, item.description,
            backingDetails.item_image == null ? null : backingDetails.item_image.url);
        merchantCatalogObjectToken = item.catalog_object_reference == null ? null
            : item.catalog_object_reference.catalog_object_token;
        skipModifierDetailScreen = Wire.get(item.skips_modifier_screen, false);
        isEcomAvailable = Wire.get(item.ecom_available, false);
      }
      // The backing details' category wins over the configuration's; with neither, the Builder's
      // category is kept.
      if (backingDetails != null && backingDetails.category != null) {
        category = categoryFactory.create(backingDetails.category);
      } else if (configuration != null && configuration.category != null) {
        category = categoryFactory.create(configuration.category);
      }

      Itemization.Configuration.SelectedOptions options = selectedOptions(itemization);
      // Order matters: readPrice needs the selectedVariation set by readVariations, and
      // readModifiers is given the quantity read above.
      readVariations(itemization, options, res, namer);
      readPrice(itemization);
      readModifiers(options);

      // An itemization with no dining option leaves the item following the order's.
      DiningOption diningOption = options == null || options.dining_option == null ? null
          : DiningOption.of(options.dining_option);
      // An option written at cart level only follows the order's; the item has none of its own.
      selectedDiningOption = diningOption != null
          && diningOption.getApplicationScope() == ApplicationScope.ITEMIZATION_LEVEL
          ? diningOption : null;
    }

    private void readVariations(Itemization itemization,
        Itemization.Configuration.SelectedOptions options, Res res, OrderVariationNamer namer) {
      Itemization.Configuration.SelectedOptions.ItemVariationDetails details =
          options == null ? null : options.item_variation_details;
      com.squareup.api.items.ItemVariation selected =
          details == null || details.write_only_backing_details == null ? null
              : details.write_only_backing_details.item_variation;
      // The itemization's own measurement unit wins over the one in the variation's backing
      // details.
      com.squareup.orders.model.Order.QuantityUnit unit = itemization.measurement_unit != null
          ? itemization.measurement_unit
          : details == null || details.write_only_backing_details == null ? null
              : details.write_only_backing_details.measurement_unit;

      // Every offered variation is listed, but only the selected one carries the unit.
      variations = new ArrayList<>();
      if (backingDetails != null && backingDetails.available_options != null) {
        for (com.squareup.api.items.ItemVariation variation
            : backingDetails.available_options.item_variation) {
          boolean isSelected = selected != null && Objects.equals(variation.id, selected.id);
          variations.add(OrderVariation.fromItemVariation(variation,
              namer.displayNameFromItemVariation(res, variation), isSelected ? unit : null, ""));
        }
      }

      // A custom backing type or a missing selected variation makes this a custom amount, even
      // when variations are offered.
      boolean custom = backingType == Itemization.Configuration.BackingType.CUSTOM_AMOUNT
          || selected == null;
      if (custom) {
        selectedVariation = OrderVariation.CUSTOM_ITEM_VARIATION;
      } else {
        // Takes the last offered variation with the selected id; when none matches, the selected
        // one is built and appended, so in this branch the selection is always among the
        // variations.
        OrderVariation match = null;
        for (OrderVariation variation : variations) {
          if (Objects.equals(variation.getIdOrNull(), selected.id)) match = variation;
        }
        if (match == null) {
          match = OrderVariation.fromItemVariation(selected,
              namer.displayNameFromItemVariation(res, selected), unit, "");
          variations.add(match);
        }
        selectedVariation = match;
      }
      if (details != null && details.gift_card_details != null) {
        // The variation is rebuilt from its parts before gift card details are set on the result.
        selectedVariation = OrderVariation.fromItemVariation(
            selectedVariation.getItemVariation(), selectedVariation.getDisplayName(),
            selectedVariation.getQuantityUnit(), selectedVariation.getUnitAbbreviation());
        selectedVariation.setGiftCardDetails(details.gift_card_details);
      }
      // Display details are set on the selected variation itself; the shared CUSTOM_ITEM_VARIATION
      // is never changed.
      if (details != null && details.read_only_display_details != null
          && selectedVariation != OrderVariation.CUSTOM_ITEM_VARIATION) {
        selectedVariation.setDisplayDetails(details.read_only_display_details);
      }
    }

    private void readPrice(Itemization itemization) {
      // The configuration's price comes first, then the one in the amounts.
      Money price = itemization.configuration == null ? null
          : itemization.configuration.item_variation_price_money;
      if (price == null) {
        price = itemization.amounts == null ? null : itemization.amounts.item_variation_price_money;
      }
      // Both prices are cleared first, so an earlier read on this Builder leaves no stale price.
      variablePrice = null;
      overridePrice = null;
      if (price == null) return;
      // selectedVariation is never null here, since readVariations always sets one. A
      // variable-priced variation takes the price as entered; a fixed one keeps an override only
      // when it differs: a 500 variation read at 450 gets overridePrice 450, while at 500 it gets
      // none.
      if (selectedVariation.isVariablePriced()) {
        variablePrice = price;
      } else if (!price.equals(selectedVariation.getPrice())) {
        overridePrice = price;
      }
    }

    private void readModifiers(Itemization.Configuration.SelectedOptions options) {
      // Without backing details or offered options, no lists are offered and every modifier goes
      // through the unmatched path.
      modifierLists = new TreeMap<>();
      if (backingDetails != null && backingDetails.available_options != null) {
        modifierLists = OrderModifierList.fromAvailableOptions(
            backingDetails.available_options.modifier_list, quantity);
      }
      selectedModifiers = new TreeMap<>();
      if (options == null) return;
      // Modifiers not found in the offered lists get ordinals past the highest offered one: with
      // lists 0 and 2 offered, the first stray modifier goes in list 3 and the next in 4, each at
      // position 0.
      int unmatched = modifierLists.isEmpty() ? 0 : modifierLists.lastKey() + 1;
      for (ModifierOptionLineItem lineItem : options.modifier_option) {
        OrderModifier modifier = OrderModifier.fromTicketCart(lineItem);
        Integer listOrdinal = null;
        Integer position = null;
        if (modifier.hasBackingDetails()) {
          ItemModifierOption option = modifier.getBackingDetails();
          // Searches every offered list by modifier id; when an id appears in several lists, the
          // last match wins.
          for (OrderModifierList list : modifierLists.values()) {
            for (Map.Entry<Integer, OrderModifier> entry : list.modifiers.entrySet()) {
              if (entry.getValue().hasBackingDetails()
                  && Objects.equals(entry.getValue().getModifierId(), option.id)) {
                listOrdinal = list.clientOrdinal;
                position = entry.getKey();
              }
            }
          }
        }
        if (listOrdinal == null) {
          // A modifier whose list isn't offered with the item gets a list of its own.
          listOrdinal = unmatched++;
          position = 0;
        }
        SortedMap<Integer, OrderModifier> list = selectedModifiers.get(listOrdinal);
        if (list == null) {
          list = new TreeMap<>();
          selectedModifiers.put(listOrdinal, list);
        }
        // Two modifiers matched to the same list and position leave only the later one.
        list.put(position, modifier);
      }
    }

    /**
     * Each call makes a new item from the Builder's current contents.
     */
    public CartItem build() {
      return new CartItem(this);
    }
  }
}
