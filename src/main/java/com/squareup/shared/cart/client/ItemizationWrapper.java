/*
 * Adapts a Wire Itemization to ItemizationFacade. The constructor derives the backing type, item
 * type and creation date once, so a bad enum value or an unparsable date fails when the wrapper is
 * built. The remaining getters read the message on every call and return new objects each time.
 * The unit price combines the variation price with the selected modifier prices. getItemVariation
 * hands off to ItemVariationWrapper only for item-variation backing.
 */
package com.squareup.shared.cart.client;

import com.squareup.api.items.Item;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.DiscountLineItem;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.client.bills.ModifierOptionLineItem;
import com.squareup.protos.common.Money;
import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.models.ItemVariationFacade;
import com.squareup.shared.cart.models.ItemizationDetails;
import com.squareup.shared.cart.models.ItemizationFacade;
import com.squareup.shared.cart.models.MonetaryAmount;
import com.squareup.wire.Wire;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Wraps an {@link Itemization} with the {@link ItemizationFacade} interface.
 */
public class ItemizationWrapper implements ItemizationFacade {

  private final Itemization itemization;
  private final ItemizationDetails.BackingType backingType;
  private final Date addedAt;
  private final ItemizationDetails.ItemType itemType;

  /**
   * Wraps the provided itemization, parsing its creation date with the given format.
   */
  public ItemizationWrapper(Itemization itemization, SimpleDateFormat simpleDateFormat) {
    this.itemization = itemization;
    this.backingType = validateAndGetBackingType(itemization);
    this.itemType = validateAndGetItemType(itemization);
    this.addedAt = validateAndGetAddedAt(itemization, simpleDateFormat);
  }

  @Override
  public ItemizationDetails.BackingType getBackingType() {
    return backingType;
  }

  @Override
  public BigDecimal getQuantity() {
    return new BigDecimal(itemization.quantity);
  }

  @Override
  public MonetaryAmount getUnitPriceMoney() {
    // Adds the sum of modifier prices to the variation price and keeps the variation price's
    // currency: 500 with modifiers of 100 and 50 gives 650. Returns null when there is no
    // variation price, even if modifiers carry amounts.
    Money itemizationMoney = itemization.amounts.item_variation_price_money;
    if (itemizationMoney == null) {
      return null;
    }
    long modifierAmount = getModifierAmount(itemization);
    itemizationMoney = itemizationMoney.newBuilder()
        .amount(itemizationMoney.amount + modifierAmount)
        .build();
    return MonetaryAmountConverter.convert(itemizationMoney);
  }

  @Override
  public MonetaryAmount getTaxableAmountMoney() {
    return MonetaryAmountConverter.convert(itemization.amounts.taxable_amount);
  }

  @Override
  public ClientServerIds getClientServerIds() {
    return ClientServerIdsConverter.convert(getIdPair());
  }

  @Override
  public Date getAddedAt() {
    return addedAt;
  }

  @Override
  public Set<String> getExistingAutomaticDiscountIds() {
    // Collects the ids of non-deleted discounts applied by pricing rule that have a backing
    // discount. Returns null when there are no selected options or discounts, but an empty set
    // when discounts exist and none qualify.
    Itemization.Configuration.SelectedOptions selectedOptions =
        itemization.configuration.selected_options;

    if (selectedOptions == null || selectedOptions.discount == null) {
      return null;
    }

    Set<String> discountIds = new HashSet<>();
    for (DiscountLineItem discountLineItem : selectedOptions.discount) {
      if (Wire.get(discountLineItem.write_only_deleted, Itemization.DEFAULT_WRITE_ONLY_DELETED)) {
        continue;
      }
      if (discountLineItem == null
          || discountLineItem.application_method != DiscountLineItem.ApplicationMethod.PRICING_RULE) {
        continue;
      }
      DiscountLineItem.BackingDetails backingDetails = discountLineItem.write_only_backing_details;
      if (backingDetails != null && backingDetails.discount != null) {
        discountIds.add(backingDetails.discount.id);
      }
    }
    return discountIds;
  }

  @Override
  public Set<String> getBlocklistedDiscountIds() {
    // Always returns a new mutable set, empty when there is no pricing engine state.
    // getBlocklistedTaxIds follows the same shape.
    Set<String> blocklistedDiscounts = new HashSet<>();
    if (itemization.feature_details != null
        && itemization.feature_details.pricing_engine_state != null) {
      blocklistedDiscounts.addAll(
          itemization.feature_details.pricing_engine_state.blacklisted_discount_ids);
    }
    return blocklistedDiscounts;
  }

  @Override
  public String getDiningOptionId() {
    Itemization.Configuration.SelectedOptions selectedOptions =
        itemization.configuration.selected_options;

    // Only an absent dining_option counts as having no dining option. When one is present, its
    // backing_details and nested dining_option are read without checks.
    if (selectedOptions == null || selectedOptions.dining_option == null) {
      return null;
    }

    return selectedOptions.dining_option.backing_details.dining_option.id;
  }

  @Override
  public Set<String> getBlocklistedTaxIds() {
    Set<String> blocklistedTaxes = new HashSet<>();
    if (itemization.feature_details != null
        && itemization.feature_details.pricing_engine_state != null) {
      blocklistedTaxes.addAll(itemization.feature_details.pricing_engine_state.blocklisted_tax_ids);
    }
    return blocklistedTaxes;
  }

  @Override
  public ItemVariationFacade getItemVariation() {
    // Builds a new ItemVariationWrapper on each call, which throws InvalidCartException if the
    // variation's backing data is missing.
    if (backingType != ItemizationDetails.BackingType.ITEMS_SERVICE_ITEM_VARIATION) {
      return null;
    }
    return new ItemVariationWrapper(itemization);
  }

  @Override
  public ItemizationDetails.ItemType getItemType() {
    return itemType;
  }

  private IdPair getIdPair() {
    return itemization.itemization_id_pair;
  }

  /**
   * Sums modifier_option_money over the selected modifiers and skips any without amounts. With no
   * configuration, selected options or modifiers, the sum is 0.
   */
  private static long getModifierAmount(Itemization itemization) {
    Itemization.Configuration configuration = itemization.configuration;
    if (configuration == null ||
        itemization.configuration.selected_options == null ||
        itemization.configuration.selected_options.modifier_option == null) {
      return 0;
    }

    long result = 0;
    for (ModifierOptionLineItem modifier : itemization.configuration.selected_options.modifier_option) {
      if (modifier.amounts == null || modifier.amounts.modifier_option_money == null) {
        continue;
      }
      result += modifier.amounts.modifier_option_money.amount;
    }

    return result;
  }

  /**
   * ITEM_VARIATION maps to ITEMS_SERVICE_ITEM_VARIATION. Any value other than the three listed
   * throws IllegalArgumentException.
   */
  private static ItemizationDetails.BackingType validateAndGetBackingType(Itemization itemization) {
    Itemization.Configuration.BackingType backingType = itemization.configuration.backing_type;
    switch (backingType) {
      case CUSTOM_AMOUNT:
        return ItemizationDetails.BackingType.CUSTOM_AMOUNT;
      case ITEM_VARIATION:
        return ItemizationDetails.BackingType.ITEMS_SERVICE_ITEM_VARIATION;
      case CUSTOM_ITEM_VARIATION:
        return ItemizationDetails.BackingType.CUSTOM_ITEM_VARIATION;
      default:
        throw new IllegalArgumentException("Unknown backing type: " + backingType + ".");
    }
  }

  /**
   * An itemization without an item or an item type counts as REGULAR. Only REGULAR, GIFT_CARD and
   * APPOINTMENTS_SERVICE are accepted; any other type throws.
   */
  private static ItemizationDetails.ItemType validateAndGetItemType(Itemization itemization) {
    if (itemization.write_only_backing_details == null ||
        itemization.write_only_backing_details.item == null ||
        itemization.write_only_backing_details.item.type == null) {
      return ItemizationDetails.ItemType.REGULAR;
    }
    Item.Type itemType = itemization.write_only_backing_details.item.type;
    switch (itemType) {
      case REGULAR:
        return ItemizationDetails.ItemType.REGULAR;
      case GIFT_CARD:
        return ItemizationDetails.ItemType.GIFT_CARD;
      case APPOINTMENTS_SERVICE:
        return ItemizationDetails.ItemType.APPOINTMENTS_SERVICE;
      default:
        throw new IllegalArgumentException("Unknown item type: " + itemType + ".");
    }
  }

  private static Date validateAndGetAddedAt(Itemization itemization,
      SimpleDateFormat simpleDateFormat) {
    String dateString = itemization.created_at.date_string;
    try {
      return simpleDateFormat.parse(dateString);
    } catch (ParseException e) {
      // The checked ParseException becomes an unchecked IllegalArgumentException that keeps the
      // unparsed string and the original cause.
      throw new IllegalArgumentException("Cannot parse addedAt: " + dateString + ".", e);
    }
  }
}
