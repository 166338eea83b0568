package com.squareup.shared.tax.engine.rules;

import com.squareup.shared.catalogFacade.CatalogFacade;
import com.squareup.shared.catalogFacade.models.TaxRuleFacade;

import java.util.HashSet;
import java.util.Set;

/**
 * Implementation of TaxRuleSetLoader. Depends on the CatalogFacade.Local to read the rules from the
 * underlying datastore.
 *
 */
public class TaxRuleSetLoaderImpl implements TaxRuleSetLoader {
  @Override
  public TaxRuleSet load(CatalogFacade.Local catalogFacade) {
    Set<TaxRuleFacade> allRules = catalogFacade.readAllTaxRules();

    // A HashSet is used, so the catalog's rule order is not kept in the resulting rule set.
    Set<TaxRuleFacade> relevantRules = new HashSet<>();
    for (TaxRuleFacade rule : allRules) {
      if (isValidRule(rule)) {
        relevantRules.add(rule);
      }
    }
    return TaxRuleSetImpl.newBuilder()
        .setTaxRules(relevantRules)
        .build();
  }

  /*
   * Checks that a rule is a valid rule, by our implementation standards.
   * @param rule The subject rule to check.
   * @return Whether the rule is "valid".
   */
  private boolean isValidRule(TaxRuleFacade rule) {
    // Check for the presence of an attached or unattached product set. An attached one can be null,
    // so we check both to see if we have something that will actually do something.
    if (rule.getItemSetConfiguration() == null
        && rule.getExemptProductSetId() == null) {
      return false;
    }
    // Check the presence of additional behaviour-modifying elements.
    if (rule.getDiningOptions().size() > 0) {
      return true;
    }
    if (rule.getMaxTotalAmount() != null) {
      return true;
    }
    if (rule.getMaxItemPrice() != null) {
      return true;
    }
    // A rule that has a product set but none of these four settings (dining options, max total
    // amount, max item price, min item price) is dropped.
    return rule.getMinItemPrice() != null;
  }
}
