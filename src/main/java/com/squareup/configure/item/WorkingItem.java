/*
 * Gathers the choices made while a catalog item is being set up for a sale, then packs them into a
 * CartItem. The constructor reads the catalog item and derives three tax maps (enabled, rule-based
 * for the cart's dining option, applied). It copies the discounts, preselects modifiers that are
 * on by default and wraps each variation as an OrderVariation. Callers then pick a variation and
 * adjust quantity, taxes, discounts and dining option. finish and total both read
 * selectedVariation, so a variation must be chosen first. Every finish call writes the current
 * state into one CartItem.Builder that lives as long as this object, so events added to it
 * accumulate.
 */
package com.squareup.configure.item;

import com.squareup.api.items.Item;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.DiningOption;
import com.squareup.checkout.Discount;
import com.squareup.checkout.Discounts;
import com.squareup.checkout.OrderModifier;
import com.squareup.checkout.OrderModifierList;
import com.squareup.checkout.OrderVariation;
import com.squareup.checkout.Tax;
import com.squareup.checkout.util.ItemizationEvents;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyMath;
import com.squareup.payment.OrderTaxRule;
import com.squareup.payment.OrderVariationNames;
import com.squareup.protos.client.Employee;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.quantity.UnitDisplayData;
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption;
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemModifierList;
import com.squareup.shared.catalog.models.CatalogItemModifierOption;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.shared.catalog.models.CatalogTax;
import com.squareup.shared.catalog.models.ItemModifierOverride;
import com.squareup.util.ConditionalTaxesHelper;
import com.squareup.util.Objects;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class WorkingItem {

  public final String itemId; // null when the catalog item has no id
  public final String name;
  public final String itemDescription;
  public final boolean isGiftCard;
  public final Item.Type itemType;
  public final String imageUrl;
  private final Employee employee;
  public final boolean skipConfigureItemDetailScreenSetting;
  private final DiningOption cartLevelDiningOption;
  private final List<OrderTaxRule> taxRules;
  /**
   * Created once in the constructor and reused by every finish call. Events added by the
   * constructor and by setDiscountApplied stay on it across builds.
   */
  private final CartItem.Builder orderItemBuilder;

  public String note;
  public BigDecimal quantity = BigDecimal.ONE;
  /**
   * Zero means no scanned amount was given. While it is nonzero, finish uses it instead of
   * quantity.
   */
  public BigDecimal scannedQuantity = BigDecimal.ZERO;
  public Itemization.QuantityEntryType quantityEntryType =
      Itemization.QuantityEntryType.MANUALLY_ENTERED;
  /**
   * Read only by finish, and only for appointment services.
   */
  List<Itemization.FeatureDetails.AppointmentsServiceDetails.ResourceDetails> resources =
      Collections.emptyList();
  public Money overridePrice;
  public Money currentVariablePrice;
  public List<Itemization.EmployeeAttribution> attributedEmployees = Collections.emptyList();
  public OrderVariation selectedVariation;
  public List<OrderVariation> variations;

  public final String merchantObjectCatalogToken;

  /** Ids of taxes the merchant applied or removed by hand. */
  private final Set<String> userEditedTaxIds;

  /** Any tax from the library that is enabled. */
  private final Map<String, Tax> defaultTaxes;

  /**
   * Taxes that apply to this item under the tax rules for the current dining option.
   */
  private Map<String, Tax> ruleBasedTaxes;

  /**
   * Default rules + manually applied minus manually removed.
   */
  private Map<String, Tax> appliedTaxes;

  public final Map<String, Discount> appliedDiscounts;
  public final SortedMap<Integer, OrderModifierList> modifierLists;
  /**
   * Outer key is the list's clientOrdinal and inner key is the modifier's ordinal within that
   * list. The constructor fills it with on-by-default modifiers only.
   */
  public final SortedMap<Integer, SortedMap<Integer, OrderModifier>> selectedModifiers;
  public List<CatalogItemOption> itemOptions;
  private final boolean isEcomAvailable;
  /**
   * Set in the constructor when any list starts with fewer preselected modifiers than its minimum.
   * Nothing in this class clears it.
   */
  private boolean requiresModifierSelection = false;
  /**
   * Null until setSelectedDiningOption is called. Until then, taxes follow cartLevelDiningOption.
   */
  private DiningOption selectedDiningOption;
  private boolean hasHiddenModifier;

  /** Creates an instance with no events and no scanned amount. */
  public WorkingItem(CatalogItem catalogItem,
      String itemImageUrl,
      Itemization.BackingDetails backingDetails,
      CatalogModelCategory backingCategory,
      List<CatalogTax> allTaxes,
      List<OrderTaxRule> taxRules,
      Map<String, Discount> discounts,
      List<CatalogItemVariation> variations,
      Map<CatalogItemModifierList, List<CatalogItemModifierOption>> allModifiers,
      Map<String, ItemModifierOverride> itemModifierOverrides,
      DiningOption selectedDiningOption,
      Res res,
      Employee employee,
      Map<String, CatalogMeasurementUnit> measurementUnits,
      List<CatalogItemOption> itemOptions) {
    // Delegates with null events and a null scanned amount, so nothing is copied onto the builder
    // and scannedQuantity stays zero.
    this(catalogItem, itemImageUrl, backingDetails, backingCategory, allTaxes, taxRules, discounts,
        null, variations, allModifiers, itemModifierOverrides, selectedDiningOption, res, employee,
        measurementUnits, itemOptions, null);
  }

  /** Creates an instance with no scanned amount. */
  public WorkingItem(CatalogItem catalogItem,
      String itemImageUrl,
      Itemization.BackingDetails backingDetails,
      CatalogModelCategory backingCategory,
      List<CatalogTax> allTaxes,
      List<OrderTaxRule> taxRules,
      Map<String, Discount> discounts,
      Map<String, Itemization.Event> events,
      List<CatalogItemVariation> variations,
      Map<CatalogItemModifierList, List<CatalogItemModifierOption>> allModifiers,
      Map<String, ItemModifierOverride> itemModifierOverrides,
      DiningOption selectedDiningOption,
      Res res,
      Employee employee,
      Map<String, CatalogMeasurementUnit> measurementUnits,
      List<CatalogItemOption> itemOptions) {
    // Delegates with a null scanned amount, so scannedQuantity stays zero.
    this(catalogItem, itemImageUrl, backingDetails, backingCategory, allTaxes, taxRules, discounts,
        events, variations, allModifiers, itemModifierOverrides, selectedDiningOption, res, employee,
        measurementUnits, itemOptions, null);
  }

  public WorkingItem(CatalogItem catalogItem,
      String itemImageUrl,
      Itemization.BackingDetails backingDetails,
      CatalogModelCategory backingCategory,
      List<CatalogTax> allTaxes,
      List<OrderTaxRule> taxRules,
      Map<String, Discount> discounts,
      Map<String, Itemization.Event> events,
      List<CatalogItemVariation> variations,
      Map<CatalogItemModifierList, List<CatalogItemModifierOption>> allModifiers,
      Map<String, ItemModifierOverride> itemModifierOverrides,
      DiningOption selectedDiningOption,
      Res res,
      Employee employee,
      Map<String, CatalogMeasurementUnit> measurementUnits,
      List<CatalogItemOption> itemOptions,
      Money currentScannedAmount) {
    String id = catalogItem.getId();
    // An empty id becomes null, and initializeTaxes treats a null id as a custom-amount item.
    itemId = id.isEmpty() ? null : id;
    name = catalogItem.getName();
    itemDescription = catalogItem.getDescription();
    isGiftCard = catalogItem.isGiftCard();
    itemType = catalogItem.getItemType();
    imageUrl = itemImageUrl;
    this.employee = employee;
    skipConfigureItemDetailScreenSetting = catalogItem.skipsModifierScreen();
    this.cartLevelDiningOption = selectedDiningOption;
    this.taxRules = taxRules;
    // All four tax collections must exist before initializeTaxes. It fills defaultTaxes and passes
    // appliedTaxes and userEditedTaxIds to the helper. It also reads itemId, taxRules and
    // cartLevelDiningOption, which are assigned above.
    userEditedTaxIds = new LinkedHashSet<>();
    defaultTaxes = new LinkedHashMap<>();
    ruleBasedTaxes = new LinkedHashMap<>();
    appliedTaxes = new LinkedHashMap<>();
    initializeTaxes(allTaxes);

    // Copied into a new map, so removing discounts limited to one item does not touch the caller's
    // map.
    appliedDiscounts = new LinkedHashMap<>(discounts);
    Discounts.removeDiscountsThatCanBeAppliedToOnlyOneItem(appliedDiscounts);

    boolean hasHiddenModifier = false;
    modifierLists = OrderModifierList.modifierListsFrom(allModifiers, itemModifierOverrides);
    selectedModifiers = new TreeMap<>();
    // Example: a list with a minimum of 2 and a single on-by-default modifier ends with 1
    // selected. Since 1 < 2, requiresModifierSelection becomes true. Each list gets an entry in
    // selectedModifiers, even an empty one.
    for (OrderModifierList modifierList : modifierLists.values()) {
      SortedMap<Integer, OrderModifier> selectedModifierList = new TreeMap<>();
      for (Integer ordinal : modifierList.modifiers.keySet()) {
        OrderModifier modifier = modifierList.modifiers.get(ordinal);
        if (modifier != null && modifier.getOnByDefault()) {
          selectedModifierList.put(ordinal, modifier);
          if (modifier.getHideFromCustomer()) {
            hasHiddenModifier = true;
          }
        }
      }
      if (selectedModifierList.size() < modifierList.getMinSelectedModifiers()) {
        requiresModifierSelection = true;
      }
      selectedModifiers.put(modifierList.clientOrdinal, selectedModifierList);
    }
    this.hasHiddenModifier = hasHiddenModifier;

    List<OrderVariation> newVariations = new ArrayList<>();
    // Each variation gets its measurement unit from measurementUnits by token, or null when the
    // token is blank or not in the map.
    for (CatalogItemVariation variation : variations) {
      CatalogMeasurementUnit measurementUnit = getCatalogMeasurementUnit(variation,
          measurementUnits);
      newVariations.add(
          OrderVariation.of(variation,
              measurementUnit,
              UnitDisplayData.fromCatalogMeasurementUnit(res, measurementUnit),
              OrderVariationNames.displayNameFromCatalogVariation(res, variation)));
    }
    // The list is read-only. The field itself is public and not final, so it can be replaced.
    this.variations = Collections.unmodifiableList(newVariations);
    // Copied into a new list so later additions stay out of the caller's list.
    this.itemOptions = new ArrayList<>();
    this.itemOptions.addAll(itemOptions);
    this.isEcomAvailable = new CatalogItem.Builder(catalogItem).isEcomAvailable();
    merchantObjectCatalogToken = catalogItem.getMerchantCatalogObjectToken();
    // Must run after variations and itemId are set, because setScannedQuantity reads both.
    setScannedQuantity(currentScannedAmount);

    orderItemBuilder = new CartItem.Builder()
        .of(catalogItem.getColor(),
            catalogItem.getAbbreviationOrAbbreviatedName(),
            itemId,
            name,
            itemDescription, itemImageUrl)
        .backingDetails(backingDetails)
        .category(backingCategory);

    if (events != null) {
      for (Map.Entry<String, Itemization.Event> event : events.entrySet()) {
        // Only events keyed by an id in appliedDiscounts are copied. This leaves out
        // discounts just dropped from appliedDiscounts on 185. Null events are skipped.
        if (appliedDiscounts.containsKey(event.getKey())) {
          Itemization.Event value = event.getValue();
          if (value != null) {
            orderItemBuilder.addEvent(value);
          }
        }
      }
    }
  }

  public boolean hasTaxRules() {
    return !taxRules.isEmpty();
  }

  public BigDecimal getQuantity() {
    return quantity;
  }

  public void setQuantity(BigDecimal newQuantity) {
    // A quantity entered by hand discards the scanned quantity, so finish uses this value.
    quantity = newQuantity;
    scannedQuantity = BigDecimal.ZERO;
  }

  public Itemization.QuantityEntryType getQuantityEntryType() {
    return quantityEntryType;
  }

  public void setQuantityEntryType(Itemization.QuantityEntryType quantityEntryType) {
    this.quantityEntryType = quantityEntryType;
  }

  public void selectOnlyVariation() {
    selectVariation(0);
  }

  public void selectVariation(int position) {
    // List.get throws for a position outside the list. The variation is changed in place: its own
    // quantity unit becomes its override.
    selectedVariation = variations.get(position);
    selectedVariation.setQuantityUnitOverride(selectedVariation.getQuantityUnit());

    // Unit-priced items start at zero unless a scanned quantity is set.
    if (selectedVariation.isUnitPriced() && scannedQuantity.equals(BigDecimal.ZERO)) {
      quantity = BigDecimal.ZERO;
    }
  }

  public void setZeroCurrentAmount(CurrencyCode currencyCode) {
    currentVariablePrice = MoneyBuilder.of(0L, currencyCode);
  }

  public CartItem finishWithOnlyFixedPrice() {
    // Always takes the first variation, whatever the number of variations.
    selectOnlyVariation();
    return finish();
  }

  public void setIdPair(IdPair idPair) {
    orderItemBuilder.idPair(idPair);
  }

  public IdPair ensureIdPair() {
    return orderItemBuilder.ensureIdPair();
  }

  public WorkingItem setOrderItemName(String orderItemName) {
    orderItemBuilder.itemName(orderItemName);
    return this;
  }

  public WorkingItem setGiftCardDetails(
      Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails giftCardDetails) {
    // Requires selectVariation to have been called first. The details are set on the shared
    // OrderVariation object.
    selectedVariation.setGiftCardDetails(giftCardDetails);
    return this;
  }

  /**
   * Needs a selected variation, because isVariablePriced is called on it below. Each call
   * overwrites the builder's fields, adds or updates the creation event with the current time, and
   * builds. Events added earlier stay on the builder.
   */
  public CartItem finish() {
    Date now = new Date();
    orderItemBuilder.variations(variations)
        .selectedVariation(selectedVariation)
        .overridePrice(overridePrice)
        .selectedDiningOption(selectedDiningOption)
        .defaultTaxes(defaultTaxes)
        .ruleBasedTaxes(ruleBasedTaxes)
        .appliedTaxes(appliedTaxes)
        .merchantEditedTaxIds(userEditedTaxIds)
        .appliedDiscounts(appliedDiscounts)
        .notes(note)
        .quantity(scannedQuantity.equals(BigDecimal.ZERO) ? quantity : scannedQuantity)
        .quantityEntryType(quantityEntryType)
        .createdAt(now)
        // Blocklists the taxes the merchant edited by hand.
        .blocklistedTaxes(getMerchantEditedTaxIds())
        .modifierLists(modifierLists)
        .addOrUpdateCreationEvent(ItemizationEvents.creationEvent(employee, now))
        .selectedModifiers(selectedModifiers)
        .skipModifierDetailScreen(skipConfigureItemDetailScreenSetting)
        .hasHiddenModifier(hasHiddenModifier)
        .attributedEmployees(attributedEmployees)
        .itemOptions(itemOptions)
        .isEcomAvailable(isEcomAvailable)
        .merchantCatalogObjectToken(merchantObjectCatalogToken);

    // True only when the selected variation is the shared CUSTOM_ITEM_VARIATION instance.
    if (isCustomAmountItem()) {
      orderItemBuilder.backingType(Itemization.Configuration.BackingType.CUSTOM_AMOUNT);
    }

    // Only variable-priced variations carry currentVariablePrice. It may still be null here when
    // total's guard is bypassed by calling finish directly.
    if (selectedVariation.isVariablePriced()) {
      orderItemBuilder.variablePrice(currentVariablePrice);
    }

    // Durations are sent as milliseconds. The service id is itemId, which is null when the catalog
    // id was empty.
    if (itemType == Item.Type.APPOINTMENTS_SERVICE) {
      orderItemBuilder.featureDetails(
          new Itemization.FeatureDetails.Builder().appointments_service_details(
              new Itemization.FeatureDetails.AppointmentsServiceDetails.Builder()
                  .service_id(itemId)
                  .service_duration(selectedVariation.getDuration().toMillis())
                  .resources(resources)
                  .pricing_type(selectedVariation.getItemVariation().pricing_type)
                  .transition_time_duration(selectedVariation.getTransitionTime().toMillis())
                  .intermissions(selectedVariation.getIntermissions())
                  .ordinal(0)
                  .build()
          ).build(), Collections.emptyList()
      );
    }

    return orderItemBuilder.build();
  }

  /**
   * Calls {@link #finish()} and returns the {@link CartItem#total()}, or null when no price is
   * known yet.
   */
  public Money total() {
    if (selectedVariation == null
        || (selectedVariation.isVariablePriced() && currentVariablePrice == null)) {
      return null;
    }
    // Goes through finish, so every call also rebuilds and restamps the shared builder's creation
    // event.
    return finish().total();
  }

  Map<String, Tax> getRuleBasedTaxes() {
    return ruleBasedTaxes;
  }

  public Set<String> getMerchantEditedTaxIds() {
    return userEditedTaxIds;
  }

  public Map<String, Tax> getAppliedTaxes() {
    return appliedTaxes;
  }

  public DiningOption getSelectedDiningOption() {
    return selectedDiningOption;
  }

  public void resetAppliedTaxes() {
    // Only the applied set is emptied. userEditedTaxIds is kept, so those taxes stay blocklisted
    // in finish.
    appliedTaxes = new HashMap<>();
  }

  public void setTaxApplied(Tax tax, boolean isApplied) {
    setTaxApplied(tax, isApplied, true);
  }

  /**
   * A tracked edit adds the id to userEditedTaxIds, whether the tax was applied or removed. finish
   * then blocklists it, and dining-option changes pass the set on when recomputing applied taxes.
   * Adding the same id twice has no further effect.
   */
  public void setTaxApplied(Tax tax, boolean isApplied, boolean trackAsMerchantManualEdit) {
    if (isApplied) {
      appliedTaxes.put(tax.id, tax);
    } else {
      appliedTaxes.remove(tax.id);
    }
    if (trackAsMerchantManualEdit) {
      userEditedTaxIds.add(tax.id);
    }
  }

  public void setDiscountApplied(Discount d, boolean applied) {
    setDiscountApplied(d, applied, null);
  }

  /**
   * With a null employee only the map changes. Otherwise an add or remove event goes onto the
   * shared builder and stays on it through later finish calls.
   */
  public void setDiscountApplied(Discount d, boolean applied, Employee employee) {
    if (applied) {
      appliedDiscounts.put(d.id, d);
      if (employee != null) {
        orderItemBuilder.addEvent(ItemizationEvents.discountAddEvent(employee, d.id()));
      }
    } else {
      appliedDiscounts.remove(d.id);
      if (employee != null) {
        orderItemBuilder.addEvent(ItemizationEvents.discountRemoveEvent(employee, d.id()));
      }
    }
  }

  public void setSelectedDiningOption(DiningOption selected) {
    Preconditions.nonNull(selected, "selected item-level dining option");
    // Before any item-level choice, the change is measured against the cart-level option. Example:
    // cart is Dine In. Choosing Dine In gives changed == false and taxes are left alone, while To
    // Go gives true.
    boolean changed = (selectedDiningOption == null)
        ? !selected.equals(cartLevelDiningOption)
        : !selected.equals(selectedDiningOption);
    // Stored even when there are no tax rules, so finish still passes it on.
    selectedDiningOption = selected;

    if (taxRules.isEmpty()) {
      return;
    }

    // Gift cards keep their taxes on any dining option change. Otherwise, rule-based taxes are
    // recomputed for the new option and applied taxes are rebuilt from them and the merchant's
    // edits.
    if (changed && !isGiftCard) {
      ruleBasedTaxes = ConditionalTaxesHelper.updateRuleBasedTaxes(itemId, isCustomAmountItem(),
          defaultTaxes, taxRules, selectedDiningOption);
      appliedTaxes = ConditionalTaxesHelper.updateAppliedTaxes(ruleBasedTaxes, appliedTaxes,
          userEditedTaxIds);
    }
  }

  public void addAppliedTaxes(Map<String, Tax> taxesToApply) {
    // Each tax goes through the three-argument setTaxApplied with tracking on, so every one counts
    // as a merchant edit.
    for (Map.Entry<String, Tax> entry : taxesToApply.entrySet()) {
      setTaxApplied(entry.getValue(), true);
    }
  }

  public boolean skipsConfigureItemDetailScreen() {
    // Reads the first variation, not the selected one, so at least one variation must exist.
    return skipConfigureItemDetailScreenSetting
        && !requiresModifierSelection
        && !variations.get(0).isUnitPriced();
  }

  public boolean getRequiresModifierSelection() {
    return requiresModifierSelection;
  }

  public void setHasHiddenModifier(boolean hasHiddenModifier) {
    this.hasHiddenModifier = hasHiddenModifier;
  }

  public boolean isCustomAmountItem() {
    // Compared by reference, so only the shared constant instance counts as a custom amount.
    return selectedVariation != null && selectedVariation == OrderVariation.CUSTOM_ITEM_VARIATION;
  }

  private void initializeTaxes(List<CatalogTax> allTaxes) {
    for (CatalogTax t : allTaxes) {
      // Disabled catalog taxes never reach defaultTaxes, and so never reach the rule-based or
      // applied maps.
      if (t.isEnabled()) {
        Tax tax = Tax.Builder.from(t).build();
        defaultTaxes.put(tax.id, tax);
      }
    }
    ruleBasedTaxes = ConditionalTaxesHelper.updateRuleBasedTaxes(itemId,
        itemId == null /* isCustomAmountItem */, defaultTaxes, taxRules, cartLevelDiningOption);
    appliedTaxes = ConditionalTaxesHelper.updateAppliedTaxes(ruleBasedTaxes, appliedTaxes,
        userEditedTaxIds);
  }

  private void setScannedQuantity(Money currentAmount) {
    // Returns without change for a null, zero or negative amount, or when there are no variations,
    // leaving scannedQuantity at zero.
    if (currentAmount == null || currentAmount.amount <= 0 || variations.size() < 1) {
      return;
    }
    // With exactly one variation, that variation is used without comparing ids.
    OrderVariation orderVariation = getOrderVariation(itemId);
    if (orderVariation == null || orderVariation.getPrice() == null || !orderVariation
        .isUnitPriced()) {
      return;
    }
    // Divides the scanned amount by the unit price, rounding up at the variation's quantity
    // precision. Example: 500 at a price of 200 gives 2.5.
    scannedQuantity =
        MoneyMath.divide(currentAmount, orderVariation.getPrice(),
            orderVariation.getQuantityPrecision(), RoundingMode.UP);
  }

  private OrderVariation getOrderVariation(String itemId) {
    if (variations.size() == 1) {
      return variations.get(0);
    }
    for (OrderVariation candidate : variations) {
      // Matches the id of the item that each variation belongs to against itemId. Returns null
      // when nothing matches, so setScannedQuantity leaves the quantity alone.
      if (Objects.equal(itemId, candidate.getItemVariation().item.id)) {
        return candidate;
      }
    }
    return null;
  }

  private static CatalogMeasurementUnit getCatalogMeasurementUnit(CatalogItemVariation variation,
      Map<String, CatalogMeasurementUnit> measurementUnits) {
    String token = variation.getCatalogMeasurementUnitToken();
    return Strings.isBlank(token) || !measurementUnits.containsKey(
        token) ? null : measurementUnits.get(token);
  }
}
