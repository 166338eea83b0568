/*
 * Holds a read-only set of tax rules and a cart-specific flag, assembled by a Builder that gathers
 * rules in insertion order and wraps them as unmodifiable when built.
 */
package com.squareup.shared.tax.engine.rules;

import com.squareup.shared.catalogFacade.models.TaxRuleFacade;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Base implementation of TaxRuleSet, with builder-pattern present for object initialisation.
 *
 */
public class TaxRuleSetImpl implements TaxRuleSet {
  private final Set<TaxRuleFacade> taxRules;
  private final boolean isCartSpecificOnly;

  TaxRuleSetImpl(Set<TaxRuleFacade> taxRules, boolean isCartSpecificOnly) {
    // Collections.unmodifiableSet returns a view, not a copy, so rules added to the same Builder
    // after build also appear in sets returned earlier.
    this.taxRules = Collections.unmodifiableSet(taxRules);
    this.isCartSpecificOnly = isCartSpecificOnly;
  }

  @Override
  public Set<TaxRuleFacade> getTaxRules() {
    return taxRules;
  }

  @Override
  public boolean isCartSpecificOnly() {
    return isCartSpecificOnly;
  }

  /**
   * Fetch a new builder for a TaxRuleSetImpl.
   *
   * @return a new TaxRuleSetImpl builder
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Fluent builder class for building a TaxRuleSetImpl.
   */
  public static class Builder {
    private Set<TaxRuleFacade> taxRules = new LinkedHashSet<>();
    private boolean isCartSpecificOnly = false;

    public Builder setTaxRules(Set<TaxRuleFacade> taxRules) {
      // This adds to the rules already collected rather than replacing them, so calling it twice
      // keeps the union of both sets.
      this.taxRules.addAll(taxRules);
      return this;
    }

    public Builder addTaxRule(TaxRuleFacade rule) {
      this.taxRules.add(rule);
      return this;
    }

    public Builder setIsCartSpecificOnly(boolean isCartSpecificOnly) {
      this.isCartSpecificOnly = isCartSpecificOnly;
      return this;
    }

    public TaxRuleSetImpl build() {
      return new TaxRuleSetImpl(Collections.unmodifiableSet(taxRules), isCartSpecificOnly);
    }
  }
}
