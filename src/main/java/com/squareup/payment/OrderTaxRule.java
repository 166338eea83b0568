package com.squareup.payment;

import com.squareup.api.items.EnablingActionType;
import com.squareup.api.items.ItemSetConfiguration;
import com.squareup.api.items.ObjectFilter;
import com.squareup.api.items.TaxSetConfiguration;
import com.squareup.checkout.DiningOption;
import com.squareup.checkout.Tax;
import com.squareup.shared.catalog.models.CatalogTaxRule;
import com.squareup.wire.Wire;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import shadow.com.squareup.api.sync.ObjectId;

/**
 * A tax rule of the catalog as an order applies it: for the dining options it names, it acts
 * (disables) on the taxes of its tax set for the items of its item set. Plain fields, so that it
 * is kept in a bundle as JSON.
 */
public final class OrderTaxRule {
  public final String id;
  public final String name;
  public final EnablingActionType enablingActionType;
  private final List<String> diningOptionIds;
  private final boolean allTaxes;
  private final List<String> taxIds;
  private final boolean allItems;
  private final List<String> itemIds;
  private final boolean appliesToCustomAmounts;

  private OrderTaxRule(CatalogTaxRule rule) {
    this.id = rule.getId();
    this.name = rule.getName();
    this.enablingActionType = rule.getEnablingActionType();
    this.diningOptionIds = new ArrayList<>(rule.getDiningOptionIds());
    TaxSetConfiguration taxConfig = rule.getTaxSetConfiguration();
    this.allTaxes = taxConfig != null && taxConfig.filter == ObjectFilter.ALL;
    this.taxIds = taxConfig == null ? Collections.<String>emptyList() : idsOf(taxConfig.tax);
    ItemSetConfiguration itemConfig = rule.getItemSetConfiguration();
    this.allItems = itemConfig != null && itemConfig.filter == ObjectFilter.ALL;
    this.itemIds = itemConfig == null ? Collections.<String>emptyList() : idsOf(itemConfig.item);
    this.appliesToCustomAmounts =
        itemConfig != null && Wire.get(itemConfig.applies_to_custom_amounts, false);
  }

  public static List<OrderTaxRule> listOf(List<CatalogTaxRule> rules) {
    List<OrderTaxRule> result = new ArrayList<>(rules.size());
    for (CatalogTaxRule rule : rules) {
      result.add(new OrderTaxRule(rule));
    }
    return result;
  }

  /**
   * Whether this rule acts on {@code tax} for an item served with {@code diningOption}: the
   * item ({@code itemIdOrNull}, or a custom amount) is in its item set and the tax in its tax set.
   */
  public boolean doesTaxRuleApply(String itemIdOrNull, boolean isCustomItem, Tax tax,
      DiningOption diningOption) {
    if (diningOption == null || !diningOptionIds.contains(diningOption.getId())) return false;
    if (!allTaxes && !taxIds.contains(tax.id)) return false;
    if (isCustomItem) return appliesToCustomAmounts;
    return allItems || itemIds.contains(itemIdOrNull);
  }

  private static List<String> idsOf(List<ObjectId> objectIds) {
    List<String> ids = new ArrayList<>(objectIds.size());
    for (ObjectId objectId : objectIds) {
      ids.add(objectId.id);
    }
    return ids;
  }

  @Override public boolean equals(Object o) {
    return o instanceof OrderTaxRule && ((OrderTaxRule) o).id.equals(id);
  }

  @Override public int hashCode() {
    return id.hashCode();
  }

  @Override public String toString() {
    return "OrderTaxRule{" + name + ", " + enablingActionType + "}";
  }
}
