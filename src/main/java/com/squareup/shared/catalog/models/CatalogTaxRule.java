/*
 * Wraps a TaxRule message: a name, an enabling action, tax and item set configurations, an exempt
 * product set and a condition. The condition getters return an empty list or null when no
 * condition exists. The Builder turns plain string ids into typed ObjectIds for taxes, items,
 * dining options and product sets. setDiningOptionIds, setMaxItemPrice, setMaxTotalAmount and
 * setMinItemPrice each replace the whole condition with one holding only their own field, so only
 * the last of these calls survives in build().
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.EnablingActionType;
import com.squareup.api.items.ItemSetConfiguration;
import com.squareup.api.items.ObjectFilter;
import com.squareup.api.items.ObjectPredicate;
import com.squareup.api.items.TaxRule;
import com.squareup.api.items.TaxSetConfiguration;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.data.models.CatalogModelTaxRule;
import com.squareup.shared.catalog.utils.Dineros;
import com.squareup.wire.Wire;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.api.sync.ObjectWrapper;

public final class CatalogTaxRule extends CatalogObject<TaxRule>
    implements CatalogModelTaxRule<ObjectWrapper> {

  public static CatalogTaxRule createForTest(String id,
      String name,
      List<String> diningOptionIds,
      boolean allTaxSetIds,
      List<String> taxSetIds,
      boolean addAllItems,
      List<String> itemIds,
      Boolean appliesToCustomItemTypes) {
    // The action type is fixed to DISABLE. Because setDiningOptionIds is the only condition setter
    // called, the built condition holds just the dining option predicate.
    return new Builder()
        .setIdForTesting(id)
        .setName(name)
        .setActionType(EnablingActionType.DISABLE)
        .setDiningOptionIds(diningOptionIds)
        .setTaxIds(taxSetIds, allTaxSetIds)
        .setItemIds(itemIds, addAllItems, appliesToCustomItemTypes)
        .build();
  }

  public CatalogTaxRule(ObjectWrapper objectWrapper) {
    super(objectWrapper);
  }

  public String getName() {
    return Wire.get(object().name, "");
  }

  public TaxRule.Condition getCondition() {
    return object().condition;
  }

  public List<String> getDiningOptionIds() {
    TaxRule.Condition condition = object().condition;
    // Dining options are reported only for an IN predicate; a missing condition, a missing
    // predicate or any other predicate type gives an empty list.
    if (condition == null || condition.dining_option_predicate == null ||
        condition.dining_option_predicate.type != ObjectPredicate.Type.IN) {
      return Collections.emptyList();
    }
    List<ObjectId> diningOptionObjectIds =
        Wire.get(condition.dining_option_predicate.object_id, Collections.emptyList());
    List<String> diningOptionIds = new ArrayList<>(diningOptionObjectIds.size());
    for (ObjectId diningOptionObjectId : diningOptionObjectIds) {
      // Each ObjectId is reduced to its id string; for example, ObjectIds "d1" and "d2" become
      // ["d1", "d2"].
      diningOptionIds.add(diningOptionObjectId.id);
    }
    return diningOptionIds;
  }

  @Nullable public Money getMaxItemPrice() {
    // Null when the rule has no condition; the conversion to common Money goes through Dineros.
    return object().condition == null
        ? null
        : Dineros.toMoneyOrNull(object().condition.max_item_price);
  }

  @Nullable public Money getMaxTotalAmount() {
    return object().condition == null
        ? null
        : Dineros.toMoneyOrNull(object().condition.max_total_amount);
  }

  @Nullable public Money getMinItemPrice() {
    return object().condition == null
        ? null
        : Dineros.toMoneyOrNull(object().condition.min_item_price);
  }

  public EnablingActionType getEnablingActionType() {
    // An unset action type falls back to TaxRule's default.
    return Wire.get(object().action_type, TaxRule.DEFAULT_ACTION_TYPE);
  }

  @Nullable public TaxSetConfiguration getTaxSetConfiguration() {
    return object().tax_config;
  }

  @Nullable public ItemSetConfiguration getItemSetConfiguration() {
    return object().item_config;
  }

  @Nullable public String getExemptProductSetId() {
    // Returns only the id of the exempt product set, or null when there is none.
    return object().exempt_product_set == null ? null : object().exempt_product_set.id;
  }

  @Override public Builder newBuilder() {
    return new Builder(this);
  }

  public static final class Builder implements CatalogModelTaxRule.Builder<CatalogTaxRule> {
    private final ObjectWrapper.Builder wrapper;
    private final TaxRule.Builder taxRule;

    public Builder() {
      wrapper = CatalogObjectType.TAX_RULE.createWrapper();
      // The rule id copies the wrapper's generated id so both ids match.
      taxRule = new TaxRule.Builder().id(wrapper.object_id.id);
    }

    public Builder(CatalogTaxRule object) {
      wrapper = object.getBackingObject().newBuilder();
      // Requires the backing wrapper to carry a tax_rule message.
      taxRule = wrapper.tax_rule.newBuilder();
    }

    public Builder setName(String name) {
      taxRule.name(name);
      return this;
    }

    /**
     * allTaxes must be non-null because it is unboxed. When it is true, the filter is ALL and
     * taxIds is ignored in favour of an empty list; when false, the filter is INCLUDE and each id
     * is wrapped as a TAX ObjectId, so ["t1"] becomes one TAX ObjectId.
     */
    public Builder setTaxIds(List<String> taxIds, Boolean allTaxes) {
      List<ObjectId> objectIds = new ArrayList<>();
      for (String taxId : taxIds) {
        objectIds.add(CatalogObjectType.TAX.wrapId(taxId));
      }

      taxRule.tax_config(
          new TaxSetConfiguration.Builder()
              .filter(allTaxes ? ObjectFilter.ALL : ObjectFilter.INCLUDE)
              .tax(allTaxes ? Collections.<ObjectId> emptyList() : objectIds)
              .build()
      );
      return this;
    }

    /**
     * This follows the same ALL or INCLUDE rule as setTaxIds, but for ITEM ids;
     * appliesToCustomItemTypes is stored as given and may be null.
     */
    public Builder setItemIds(List<String> itemIds, boolean includeAllItems, Boolean appliesToCustomItemTypes) {
      List<ObjectId> objectIds = new ArrayList<>();
      for (String itemId : itemIds) {
        objectIds.add(CatalogObjectType.ITEM.wrapId(itemId));
      }

      taxRule.item_config(
          new ItemSetConfiguration.Builder()
              .filter(includeAllItems ? ObjectFilter.ALL : ObjectFilter.INCLUDE)
              .item(includeAllItems ? Collections.<ObjectId> emptyList() : objectIds)
              .applies_to_custom_amounts(appliesToCustomItemTypes)
              .build()
      );
      return this;
    }

    public Builder setDiningOptionIds(List<String> diningOptionIds) {
      List<ObjectId> diningOptionIdObjectIds = new ArrayList<>();
      for (String diningOptionId : diningOptionIds) {
        diningOptionIdObjectIds.add(CatalogObjectType.DINING_OPTION.wrapId(diningOptionId));
      }
      // Replaces any existing condition, so price or amount limits set earlier are dropped.
      taxRule.condition(
          new TaxRule.Condition.Builder()
              .dining_option_predicate(
                  new ObjectPredicate.Builder()
                      .type(ObjectPredicate.Type.IN)
                      .object_id(diningOptionIdObjectIds)
                      .build())
              .build()
      );
      return this;
    }

    public Builder setMaxItemPrice(@Nullable Money maxItemPrice) {
      // A new condition holding only this limit replaces the old one, which drops any dining
      // option predicate or other limit set before.
      taxRule.condition(
          new TaxRule.Condition.Builder()
              .max_item_price(Dineros.toDineroOrNull(maxItemPrice))
              .build()
      );
      return this;
    }

    public Builder setMaxTotalAmount(@Nullable Money maxTotalAmount) {
      taxRule.condition(
          new TaxRule.Condition.Builder()
              .max_total_amount(Dineros.toDineroOrNull(maxTotalAmount))
              .build()
      );
      return this;
    }

    public Builder setMinItemPrice(@Nullable Money minItemPrice) {
      taxRule.condition(
          new TaxRule.Condition.Builder()
              .min_item_price(Dineros.toDineroOrNull(minItemPrice))
              .build()
      );
      return this;
    }

    public Builder setExemptProducts(@Nullable String productSetId) {
      // Null removes the exempt product set; otherwise the id is wrapped as a PRODUCT_SET
      // ObjectId.
      if (productSetId == null) {
        taxRule.exempt_product_set(null);
      } else {
        taxRule.exempt_product_set(CatalogObjectType.PRODUCT_SET.wrapId(productSetId));
      }
      return this;
    }

    public Builder setActionType(EnablingActionType actionType) {
      taxRule.action_type(actionType);
      return this;
    }

    public Builder setIdForTesting(@Nullable String id) {
      // A null id keeps the generated id; a non-null id is written to both the rule and the
      // wrapper so they stay equal.
      if (id != null) {
        taxRule.id(id);
        wrapper.object_id(wrapper.object_id.newBuilder().id(id).build());
      }
      return this;
    }

    @Override public CatalogTaxRule build() {
      // The rule is attached only here, so setter calls made before build() are all included.
      wrapper.tax_rule(taxRule.build());
      return new CatalogTaxRule(wrapper.build());
    }
  }
}
