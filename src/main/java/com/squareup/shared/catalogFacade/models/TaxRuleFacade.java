/*
 * Declares the tax rule view that TaxRuleWrapper implements: which taxes and dining options the
 * rule targets, its price bounds and its exempt product set.
 */
package com.squareup.shared.catalogFacade.models;

import com.squareup.shared.cart.models.MonetaryAmount;

import java.util.Set;

import javax.annotation.Nullable;

/**
 * Interface that facades CatalogTaxRule.
 */
public interface TaxRuleFacade {
    String getId();
    Set<String> getTaxIds();
    Set<String> getDiningOptions();
    @Nullable MonetaryAmount getMaxTotalAmount();
    @Nullable MonetaryAmount getMaxItemPrice();
    @Nullable MonetaryAmount getMinItemPrice();
    boolean isAllTaxes();
    @Nullable String getExemptProductSetId();
    boolean getIsPriceDependent();
    ItemSetConfigurationWrapper getItemSetConfiguration();
}
