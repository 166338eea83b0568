package com.squareup.util;

import com.squareup.api.items.EnablingActionType;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.DiningOption;
import com.squareup.checkout.Tax;
import com.squareup.payment.OrderTaxRule;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Works out an item's taxes under the tax rules, which take taxes off items for some dining
 * options (for example no sales tax on take-out food).
 */
public final class ConditionalTaxesHelper {
  private ConditionalTaxesHelper() {
  }

  /**
   * The item's default taxes less each one that a disabling rule turns off for this item under
   * {@code diningOption}; with no dining option no rule applies.
   */
  public static Map<String, Tax> updateRuleBasedTaxes(String itemId, boolean isCustomAmountItem,
      Map<String, Tax> defaultTaxes, List<OrderTaxRule> taxRules, DiningOption diningOption) {
    Map<String, Tax> ruleBasedTaxes = new LinkedHashMap<>();
    for (Map.Entry<String, Tax> entry : defaultTaxes.entrySet()) {
      if (!isDisabled(itemId, isCustomAmountItem, entry.getValue(), taxRules, diningOption)) {
        ruleBasedTaxes.put(entry.getKey(), entry.getValue());
      }
    }
    return ruleBasedTaxes;
  }

  /**
   * The rule-based taxes, except that each tax the merchant added or removed by hand stays as the
   * merchant left it in {@code appliedTaxes}.
   */
  public static Map<String, Tax> updateAppliedTaxes(Map<String, Tax> ruleBasedTaxes,
      Map<String, Tax> appliedTaxes, Set<String> userEditedTaxIds) {
    Map<String, Tax> result = new LinkedHashMap<>(ruleBasedTaxes);
    for (String taxId : userEditedTaxIds) {
      Tax edited = appliedTaxes.get(taxId);
      if (edited != null) {
        result.put(taxId, edited);
      } else {
        result.remove(taxId);
      }
    }
    return result;
  }

  /** A builder of {@code item} with its rule-based and applied taxes worked out for {@code diningOption}. */
  public static CartItem.Builder updateTaxesUpon(CartItem item, List<OrderTaxRule> taxRules,
      DiningOption diningOption) {
    Map<String, Tax> ruleBasedTaxes = updateRuleBasedTaxes(item.itemId, item.isCustomItem(),
        item.defaultTaxes, taxRules, diningOption);
    return item.buildUpon()
        .ruleBasedTaxes(ruleBasedTaxes)
        .appliedTaxes(
            updateAppliedTaxes(ruleBasedTaxes, item.appliedTaxes, item.merchantEditedTaxIds));
  }

  private static boolean isDisabled(String itemId, boolean isCustomAmountItem, Tax tax,
      List<OrderTaxRule> taxRules, DiningOption diningOption) {
    for (OrderTaxRule rule : taxRules) {
      if (rule.enablingActionType == EnablingActionType.DISABLE
          && rule.doesTaxRuleApply(itemId, isCustomAmountItem, tax, diningOption)) {
        return true;
      }
    }
    return false;
  }
}
