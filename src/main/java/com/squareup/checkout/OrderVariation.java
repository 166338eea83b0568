package com.squareup.checkout;

import com.squareup.api.items.Intermission;
import com.squareup.api.items.ItemVariation;
import com.squareup.api.items.PricingType;
import com.squareup.orders.model.Order;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.common.Money;
import com.squareup.quantity.ItemQuantitiesKt;
import com.squareup.quantity.UnitDisplayData;
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.shared.catalog.utils.Dineros;
import com.squareup.wire.Wire;
import java.util.Collections;
import java.util.List;
import org.threeten.bp.Duration;

/**
 * A variation of an item as an order sells it: the catalog variation with its display name, its
 * price and, for unit-priced variations, the unit its quantity is measured in. The custom amount
 * "item" of the keypad is {@link #CUSTOM_ITEM_VARIATION}.
 */
public final class OrderVariation {
  /** The variation of a custom amount: no id, no price of its own. */
  public static final OrderVariation CUSTOM_ITEM_VARIATION = new OrderVariation(
      new ItemVariation.Builder().pricing_type(PricingType.VARIABLE_PRICING).build(), "", null,
      "", 0);

  private final ItemVariation itemVariation;
  private final String displayName;
  private final Order.QuantityUnit quantityUnit;
  private final String unitAbbreviation;
  private final int quantityPrecision;
  private Order.QuantityUnit quantityUnitOverride;
  /** Set by the merchant for gift cards, whose variation is a card with this server id. */
  private Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails
      giftCardDetails;
  /** The variation as a bill's itemization shows it (its SKU when sold), for a sold variation. */
  private Itemization.Configuration.SelectedOptions.ItemVariationDetails.DisplayDetails
      displayDetails;

  private OrderVariation(ItemVariation itemVariation, String displayName,
      Order.QuantityUnit quantityUnit, String unitAbbreviation, int quantityPrecision) {
    this.itemVariation = itemVariation;
    this.displayName = displayName == null ? "" : displayName;
    this.quantityUnit = quantityUnit;
    this.unitAbbreviation = unitAbbreviation == null ? "" : unitAbbreviation;
    this.quantityPrecision = quantityPrecision;
  }

  /**
   * The variation of an itemization: its catalog variation and the unit it was sold in (null when
   * it isn't unit priced).
   */
  public static OrderVariation fromItemVariation(ItemVariation itemVariation, String displayName,
      Order.QuantityUnit quantityUnit, String unitAbbreviation) {
    int precision = quantityUnit == null ? 0 : Wire.get(quantityUnit.precision, 0);
    return new OrderVariation(itemVariation, displayName, quantityUnit, unitAbbreviation,
        precision);
  }

  /** A catalog variation for sale, sold in the given unit (null when not unit priced). */
  public static OrderVariation of(CatalogItemVariation variation,
      CatalogMeasurementUnit measurementUnit, UnitDisplayData unitDisplayData,
      String displayName) {
    return fromItemVariation(variation.object(), displayName,
        ItemQuantitiesKt.toQuantityUnit(measurementUnit), unitDisplayData.getUnitAbbreviation());
  }

  public ItemVariation getItemVariation() {
    return itemVariation;
  }

  /** The catalog id; throws for the custom amount variation, which has none. */
  public String getId() {
    if (itemVariation.id == null) {
      throw new IllegalStateException("The custom amount variation has no id.");
    }
    return itemVariation.id;
  }

  public String getIdOrNull() {
    return itemVariation.id;
  }

  /** The variation's own name in the catalog, which the display name may replace. */
  public String getVariationName() {
    return Wire.get(itemVariation.name, "");
  }

  public boolean isSoldOut() {
    return Wire.get(itemVariation.sold_out, false);
  }

  public String getDisplayName() {
    return displayName;
  }

  /** The catalog price, or null for variable pricing. */
  public Money getPrice() {
    return isVariablePriced() ? null : Dineros.toMoneyOrNull(itemVariation.price);
  }

  public boolean isVariablePriced() {
    return Wire.get(itemVariation.pricing_type, ItemVariation.DEFAULT_PRICING_TYPE)
        == PricingType.VARIABLE_PRICING || itemVariation.price == null;
  }

  /** Sold at the catalog's price (not entered at sale). */
  public boolean isFixedPriced() {
    return !isVariablePriced();
  }

  /** Sold by a unit of measure (1.5 kg) rather than by the piece. */
  public boolean isUnitPriced() {
    return getQuantityUnit() != null;
  }

  /** The unit the quantity is measured in: the override when one is set. */
  public Order.QuantityUnit getQuantityUnit() {
    return quantityUnitOverride != null ? quantityUnitOverride : quantityUnit;
  }

  public void setQuantityUnitOverride(Order.QuantityUnit quantityUnitOverride) {
    this.quantityUnitOverride = quantityUnitOverride;
  }

  public String getUnitAbbreviation() {
    return unitAbbreviation;
  }

  /** Decimal places of the quantity: 0 for items sold by the piece. */
  public int getQuantityPrecision() {
    return quantityPrecision;
  }

  public Duration getDuration() {
    return Duration.ofMillis(Wire.get(itemVariation.service_duration, 0L));
  }

  public Duration getTransitionTime() {
    return Duration.ofMillis(Wire.get(itemVariation.transition_time, 0L));
  }

  public List<Intermission> getIntermissions() {
    return itemVariation.intermissions == null ? Collections.<Intermission>emptyList()
        : itemVariation.intermissions;
  }

  public Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails
      getGiftCardDetails() {
    return giftCardDetails;
  }

  public void setGiftCardDetails(
      Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails giftCardDetails) {
    this.giftCardDetails = giftCardDetails;
  }

  public Itemization.Configuration.SelectedOptions.ItemVariationDetails.DisplayDetails
      getDisplayDetails() {
    return displayDetails;
  }

  public void setDisplayDetails(
      Itemization.Configuration.SelectedOptions.ItemVariationDetails.DisplayDetails displayDetails) {
    this.displayDetails = displayDetails;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OrderVariation)) return false;
    OrderVariation that = (OrderVariation) o;
    return itemVariation.equals(that.itemVariation)
        && displayName.equals(that.displayName)
        && java.util.Objects.equals(getQuantityUnit(), that.getQuantityUnit());
  }

  @Override public int hashCode() {
    return itemVariation.hashCode() * 31 + displayName.hashCode();
  }

  @Override public String toString() {
    return "OrderVariation{id=" + itemVariation.id + ", name=" + displayName + "}";
  }
}
