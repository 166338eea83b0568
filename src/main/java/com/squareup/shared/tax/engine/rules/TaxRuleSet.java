package com.squareup.shared.tax.engine.rules;

import com.squareup.shared.catalogFacade.models.TaxRuleFacade;

import java.util.Set;

/** The tax rules (exemptions) one tax engine run considers. */
public interface TaxRuleSet {
  Set<TaxRuleFacade> getTaxRules();

  /** Whether the rules are only those that apply to this cart in particular. */
  boolean isCartSpecificOnly();
}
