/*
 * Gathers the catalog data the tax search needs and packages it into a SearchBuilder or a Search.
 * The first load reads every product set and then adds item-based product sets under prefixed ids,
 * all into the one mutable map: item fee membership (IFM_), surcharge fee membership (SFM_) and
 * each tax rule's item set configuration (ISC_). It pairs that map with a per-tax exemption map.
 * Each addition uses putIfAbsent, so a product set already in the map keeps its place and a later
 * one with the same id is dropped. The second load skips rules and builds a Search from the
 * product sets and the per-tax products.
 */
package com.squareup.shared.tax.engine.search;

import com.squareup.shared.catalog.logging.Clock;
import com.squareup.shared.catalogFacade.CatalogFacade;
import com.squareup.shared.catalogFacade.models.ItemSetConfigurationWrapper;
import com.squareup.shared.catalogFacade.models.ProductSetFacade;
import com.squareup.shared.catalogFacade.models.TaxFacade;
import com.squareup.shared.catalogFacade.models.TaxRuleFacade;
import com.squareup.shared.logging.SharedLogger;
import com.squareup.shared.tax.engine.rules.TaxRuleSet;
import com.squareup.shared.tax.engine.rules.TaxSet;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Loads information from the {@link CatalogFacade} necessary to search for cart-tax associations.
 */
public class SearchLoader {
    /**
     * Read potentially applicable information from the catalog to search for applications based on
     * the specific taxes and exemptions from the {@link TaxSet} and {@link TaxRuleSet}.
     */
    public SearchBuilder load(CatalogFacade.Local catalog, TaxSet taxes, TaxRuleSet taxRules,
                              List<String> catalogObjectIds, MetricsInProgress metricsInProgress, Clock clock,
                              boolean applyToCustom) {
        // The start time is taken again before each catalog call, so every debug line reports the
        // duration of that one read only.
        long startTimeMs = clock.getUptimeMillis();
        Map<String, ProductSetFacade> productSets = catalog.readAllProductSets();
        SharedLogger.Logger.debug("Tax Engine catalog load all product set duration %d ms",
                clock.getUptimeMillis() - startTimeMs);
        // The exemption map depends only on the passed tax and rule sets, not on the catalog, so
        // it is built outside the timed sections.
        Map<String, List<TaxRuleFacade>> taxExemptionMap = buildTaxExemptionMap(taxes, taxRules);

        startTimeMs = clock.getUptimeMillis();
        Map<String, Set<String>> itemFeeMembership = catalog.findItemFeeMembershipForTaxes(taxes.getTaxes(),
                catalogObjectIds);
        SharedLogger.Logger.debug("Tax Engine catalog load IFM duration %d ms",
                clock.getUptimeMillis() - startTimeMs);
        // Each tax with item fee membership becomes one IFM_ product set. This runs before the
        // surcharge and rule sets are added, so on an id clash the earlier entry wins.
        addItemOrSurchargeFeeMembershipProductSet(itemFeeMembership, productSets, true);

        startTimeMs = clock.getUptimeMillis();
        Map<String, Set<String>> surchargeFeeMembership = catalog.findSurchargeFeeMembershipForTaxes(
                taxes.getTaxes());
        SharedLogger.Logger.debug("Tax Engine catalog load SFM duration %d ms",
                clock.getUptimeMillis() - startTimeMs);
        addItemOrSurchargeFeeMembershipProductSet(surchargeFeeMembership, productSets, false);

        // Rules without an item set configuration add nothing to the map.
        for (TaxRuleFacade taxRuleFacade : taxRules.getTaxRules()) {
            addItemSetConfigurationProductSet(taxRuleFacade, productSets);
        }

        return new SearchBuilder(productSets, taxes, taxRules, taxExemptionMap, applyToCustom);
    }

    /**
     * Read potentially applicable information from the catalog to search for applications based on
     * the specific taxes from the {@link TaxSet}.
     */
    public Search load(CatalogFacade.Local catalog, TaxSet taxes, MetricsInProgress metricsInProgress) {
        Map<String, ProductSetFacade> productSets = catalog.readAllProductSets();
        // The per-tax product map is both recorded in the metrics and handed to the Search.
        Map<String, Set<String>> products = catalog.findProductsForTaxes(taxes.getTaxes());
        metricsInProgress.recordProductsForTaxes(products);
        return new Search(productSets, products, taxes);
    }

    /**
     * Build a map indicates which exemption {@link TaxRuleFacade} that can be applied to
     * each {@link TaxFacade} in which the taxes are specified by the {@link TaxSet} and
     * the exemptions are specified by the {@link TaxRuleSet}.
     */
    private Map<String, List<TaxRuleFacade>> buildTaxExemptionMap(
            TaxSet taxes, TaxRuleSet taxRules) {
        // Every tax in the set first gets a key with an empty list. A tax that no rule names
        // therefore maps to an empty list rather than being absent, and the containsKey check
        // below skips rule tax ids outside the set.
        final Map<String, List<TaxRuleFacade>> taxExemptionMap = new HashMap<>();
        for (TaxFacade tax : taxes.getTaxes()) {
            taxExemptionMap.putIfAbsent(tax.getId(), new ArrayList<>());
        }
        for (TaxRuleFacade taxRule : taxRules.getTaxRules()) {
            // Example: taxes T1 and T2, rule R2 with isAllTaxes, and rule R1 naming T1 and T9 give
            // T1 -> [R1, R2] and T2 -> [R2]. T9 is ignored because it has no key.
            if (taxRule.isAllTaxes()) {
                for (TaxFacade tax : taxes.getTaxes()) {
                    taxExemptionMap.get(tax.getId()).add(taxRule);
                }
            } else {
                for (String taxId : taxRule.getTaxIds()) {
                    if (taxExemptionMap.containsKey(taxId)) {
                        taxExemptionMap.get(taxId).add(taxRule);
                    }
                }
            }
        }
        for (Map.Entry<String, List<TaxRuleFacade>> entry : taxExemptionMap.entrySet()) {
            // Sorting by rule id makes each list's order independent of the order in which the
            // rule set yields its rules.
            entry.getValue().sort(Comparator.comparing(TaxRuleFacade::getId));
        }
        return taxExemptionMap;
    }

    /**
     * Wraps each tax's membership set as an item-based product set whose id is the tax id with an
     * IFM_ or SFM_ prefix. Item and surcharge membership for the same tax, for example tax abc,
     * thus land under the distinct keys IFM_abc and SFM_abc. The two false flags are the same
     * arguments that the ISC path fills from isAllItems and getAppliesToCustomAmounts.
     */
    private void addItemOrSurchargeFeeMembershipProductSet(
            Map<String, Set<String>> membership, Map<String, ProductSetFacade> productSetsMutableMap,
            boolean isItemFee) {
        for (Map.Entry<String, Set<String>> entry : membership.entrySet()) {
            String taxId = entry.getKey();
            String id;
            if (isItemFee) {
                id = "IFM_" + taxId;
            } else {
                id = "SFM_" + taxId;
            }
            ItemBasedProductSetWrapper itemBasedProductSet =
                    new ItemBasedProductSetWrapper(id, entry.getValue(), false, false);
            productSetsMutableMap.putIfAbsent(itemBasedProductSet.getId(), itemBasedProductSet);
        }
    }

    /**
     * Adds one ISC_-prefixed product set for each rule that has an item set configuration. When
     * the configuration covers all items, the item ids are passed as null and the all-items flag
     * as true; the custom-amount flag is copied in both cases.
     */
    private void addItemSetConfigurationProductSet(TaxRuleFacade taxRule, Map<String, ProductSetFacade> productSetsMutableMap) {
        ItemSetConfigurationWrapper itemSetConfiguration = taxRule.getItemSetConfiguration();
        if (itemSetConfiguration == null) {
            return;
        }
        ItemBasedProductSetWrapper itemBasedProductSet;
        if (itemSetConfiguration.isAllItems()) {
            itemBasedProductSet = new ItemBasedProductSetWrapper(
                    "ISC_" + taxRule.getId(),
                    null, true,
                    itemSetConfiguration.getAppliesToCustomAmounts());
        } else {
            itemBasedProductSet = new ItemBasedProductSetWrapper(
                    "ISC_" + taxRule.getId(),
                    itemSetConfiguration.getItemIds(),
                    false,
                    itemSetConfiguration.getAppliesToCustomAmounts());
        }
        productSetsMutableMap.putIfAbsent(itemBasedProductSet.getId(), itemBasedProductSet);
    }
}
