/*
 * Adapts a catalog tax rule to TaxRuleFacade. Tax ids and dining options become ordered sets, and
 * money bounds go through MonetaryAmountConverter. The tax set configuration decides both the id
 * set and the all-taxes flag. Each call recomputes its result from the wrapped rule.
 */
package com.squareup.shared.catalogFacade.client;

import com.squareup.api.items.ObjectFilter;
import com.squareup.shared.cart.client.MonetaryAmountConverter;
import com.squareup.shared.cart.models.MonetaryAmount;
import com.squareup.shared.catalog.models.CatalogTaxRule;
import com.squareup.shared.catalogFacade.models.ItemSetConfigurationWrapper;
import com.squareup.shared.catalogFacade.models.TaxRuleFacade;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.annotation.Nullable;

import shadow.com.squareup.api.sync.ObjectId;

/**
 * Wrapper/Adaptor for TaxRule.
 */
public class TaxRuleWrapper implements TaxRuleFacade {
    private CatalogTaxRule rule;
    public TaxRuleWrapper(CatalogTaxRule rule) {
        this.rule = rule;
    }

    @Override
    public String getId() {
        return rule.getId();
    }

    @Override
    public Set<String> getTaxIds() {
        // Order follows the configuration's tax list and repeats collapse, so ids a, b, a give {a,
        // b}; with no configuration the set is empty.
        Set<String> set = new LinkedHashSet<>();
        if (rule.getTaxSetConfiguration() != null) {
            for (ObjectId objectId : rule.getTaxSetConfiguration().tax) {
                set.add(objectId.id);
            }
        }
        return set;
    }

    @Override
    public Set<String> getDiningOptions() {
        // Copied into a new set, so changes made by the caller do not reach the rule.
        return new LinkedHashSet<>(rule.getDiningOptionIds());
    }

    @Nullable
    @Override
    public MonetaryAmount getMaxTotalAmount() {
        return MonetaryAmountConverter.convert(rule.getMaxTotalAmount());
    }

    @Nullable
    @Override
    public MonetaryAmount getMaxItemPrice() {
        return MonetaryAmountConverter.convert(rule.getMaxItemPrice());
    }

    @Nullable
    @Override
    public MonetaryAmount getMinItemPrice() {
        return MonetaryAmountConverter.convert(rule.getMinItemPrice());
    }

    @Override
    public boolean isAllTaxes() {
        // With no tax set configuration the rule never counts as covering all taxes; otherwise
        // only the ALL filter does.
        if (rule.getTaxSetConfiguration() == null) {
            return false;
        } else if (rule.getTaxSetConfiguration().filter.equals(ObjectFilter.ALL)) {
            return true;
        } else {
            return false;
        }
    }

    @Nullable
    @Override
    public String getExemptProductSetId() {
        return rule.getExemptProductSetId();
    }

    @Override
    public boolean getIsPriceDependent() {
        // Tests the raw catalog values, not the converted amounts, and any single bound makes the
        // rule price dependent: a rule with only a minimum item price gives true.
        return rule.getMaxTotalAmount() != null
                || rule.getMaxItemPrice() != null
                || rule.getMinItemPrice() != null;
    }

    @Override
    public ItemSetConfigurationWrapper getItemSetConfiguration() {
        return ItemSetConfigurationConverter.convert(rule.getItemSetConfiguration());
    }
}
