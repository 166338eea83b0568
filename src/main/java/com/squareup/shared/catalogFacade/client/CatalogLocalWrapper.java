/*
 * Implements CatalogFacade.Local on top of a Catalog.Local. Each lookup loads catalog model
 * objects, wraps them in the matching facade wrapper, and returns them in maps or sets keyed by
 * object id. Some methods also filter or combine: active pricing rules come from a synthetic
 * lookup table and keep only AUTOMATIC ones, and disabled taxes are dropped. Tax-to-product and
 * tax-to-surcharge maps are built from fee memberships, with nested product sets expanded
 * recursively. All methods share the single wrapped catalogLocal and keep no other state.
 */
package com.squareup.shared.catalogFacade.client;

import com.squareup.shared.cart.models.AttachedPricingRuleFacade;
import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogItemFeeMembership;
import com.squareup.shared.catalog.models.CatalogPricingRule;
import com.squareup.shared.catalog.models.CatalogProductSet;
import com.squareup.shared.catalog.models.CatalogSurchargeFeeMembership;
import com.squareup.shared.catalog.models.CatalogTax;
import com.squareup.shared.catalog.models.CatalogTaxRule;
import com.squareup.shared.catalog.models.CatalogTimePeriod;
import com.squareup.shared.catalog.synthetictables.PricingRuleLookupTableReader;
import com.squareup.shared.catalogFacade.CatalogFacade;
import com.squareup.shared.catalogFacade.models.DiscountFacade;
import com.squareup.shared.catalogFacade.models.ObjectIdFacade;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;
import com.squareup.shared.catalogFacade.models.ProductSetFacade;
import com.squareup.shared.catalogFacade.models.TaxFacade;
import com.squareup.shared.catalogFacade.models.TaxRuleFacade;
import com.squareup.shared.catalogFacade.models.TimePeriodFacade;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class CatalogLocalWrapper implements CatalogFacade.Local {
    private Catalog.Local catalogLocal;

    public CatalogLocalWrapper(Catalog.Local catalogLocal) {
        this.catalogLocal = catalogLocal;
    }

    /**
     * Asks the pricing-rule lookup table which rule ids are active between the two dates in the
     * given time zone, then loads those rules. Only rules whose application mode is AUTOMATIC are
     * returned.
     */
    public Set<PricingRuleFacade> findActivePricingRules(TimeZone timezone, Date startDate, Date endDate) {
        PricingRuleLookupTableReader pricingRuleLookupTableReader = this.catalogLocal.getSyntheticTableReader(PricingRuleLookupTableReader.class);
        // Copies the ids into a set for findObjectsByIds, so repeated ids are looked up once.
        Set<String> activeRuleIds = new HashSet(pricingRuleLookupTableReader.activeRuleIdsForRange(timezone, startDate, endDate));
        Map<String, CatalogPricingRule> pricingRuleMap = this.catalogLocal.findObjectsByIds(CatalogPricingRule.class, activeRuleIds);
        Set<PricingRuleFacade> results = new HashSet();
        for (CatalogPricingRule pricingRule : pricingRuleMap.values()) {
            PricingRuleFacade pricingRuleFacade = new PricingRuleWrapper(pricingRule);
            if (pricingRuleFacade.getApplicationMode() == PricingRuleFacade.ApplicationMode.AUTOMATIC) {
                results.add(pricingRuleFacade);
            }
        }
        return results;
    }

    /**
     * LinkedHashMap keeps the catalog's read order. If two product sets share an id, the later one
     * replaces the earlier.
     */
    public Map<String, ProductSetFacade> readAllProductSets() {
        List<CatalogProductSet> productSets = this.catalogLocal.readAllProductSets();
        Map<String, ProductSetFacade> productSetFacadeMap = new LinkedHashMap();
        for (CatalogProductSet productSet : productSets) {
            ProductSetFacade productSetFacade = new ProductSetWrapper(productSet);
            productSetFacadeMap.put(productSet.getId(), productSetFacade);
        }
        return productSetFacadeMap;
    }

    public Map<String, DiscountFacade> findDiscountsByIds(Set<String> ids) {
        Map<String, CatalogDiscount> catalogDiscounts = this.catalogLocal.findObjectsByIds(CatalogDiscount.class, ids);
        Map<String, DiscountFacade> result = new HashMap();
        for (Map.Entry<String, CatalogDiscount> entry : catalogDiscounts.entrySet()) {
            DiscountWrapper discountWrapper = new DiscountWrapper(entry.getValue());
            result.put(entry.getKey(), discountWrapper);
        }
        return result;
    }

    public Map<String, PricingRuleFacade> findPricingRulesByIds(Set<String> ids) {
        Map<String, CatalogPricingRule> catalogPricingRules = this.catalogLocal.findObjectsByIds(CatalogPricingRule.class, ids);
        Map<String, PricingRuleFacade> result = new HashMap();
        for (Map.Entry<String, CatalogPricingRule> entry : catalogPricingRules.entrySet()) {
            PricingRuleWrapper pricingRuleWrapper = new PricingRuleWrapper(entry.getValue());
            result.put(entry.getKey(), pricingRuleWrapper);
        }
        return result;
    }

    /**
     * Indexes the attached rules by rule id so each loaded rule can be paired with its quantity.
     * If two attached entries share a rule id, the one seen last in iteration supplies the
     * quantity.
     */
    public Map<String, PricingRuleFacade> findAttachedPricingRules(Set<AttachedPricingRuleFacade> attachedPricingRules) {
        Map<String, AttachedPricingRuleFacade> attachedPricingRulesMap = new HashMap();
        for (AttachedPricingRuleFacade attachedPricingRuleFacade : attachedPricingRules) {
            attachedPricingRulesMap.put(attachedPricingRuleFacade.getRuleId(), attachedPricingRuleFacade);
        }
        Map<String, CatalogPricingRule> pricingRuleMap = this.catalogLocal.findObjectsByIds(CatalogPricingRule.class, attachedPricingRulesMap.keySet());
        Map<String, PricingRuleFacade> result = new HashMap();
        for (Map.Entry<String, CatalogPricingRule> entry : pricingRuleMap.entrySet()) {
            int quantity = attachedPricingRulesMap.get(entry.getKey()).getQuantity();
            // Unlike findPricingRulesByIds, this wrapper carries the quantity from the attached
            // entry.
            PricingRuleWrapper pricingRuleWrapper = new PricingRuleWrapper(entry.getValue(), quantity);
            result.put(entry.getKey(), pricingRuleWrapper);
        }
        return result;
    }

    public Map<String, ProductSetFacade> findProductSetsByIds(Set<String> ids) {
        Map<String, CatalogProductSet> catalogProductSetMap = this.catalogLocal.findObjectsByIds(CatalogProductSet.class, ids);
        Map<String, ProductSetFacade> result = new HashMap();
        for (Map.Entry<String, CatalogProductSet> entry : catalogProductSetMap.entrySet()) {
            ProductSetWrapper productSetWrapper = new ProductSetWrapper(entry.getValue());
            result.put(entry.getKey(), productSetWrapper);
        }
        return result;
    }

    public Map<String, TimePeriodFacade> findTimePeriodsByIds(Set<String> ids) {
        Map<String, CatalogTimePeriod> catalogTimePeriods = this.catalogLocal.findObjectsByIds(CatalogTimePeriod.class, ids);
        Map<String, TimePeriodFacade> result = new HashMap();
        for (Map.Entry<String, CatalogTimePeriod> entry : catalogTimePeriods.entrySet()) {
            TimePeriodWrapper timePeriodWrapper = new TimePeriodWrapper(entry.getValue());
            result.put(entry.getKey(), timePeriodWrapper);
        }
        return result;
    }

    public Set<TaxFacade> readAllTaxes() {
        List<CatalogTax> catalogTaxes = this.catalogLocal.readAllTaxes();
        Set<TaxFacade> result = new LinkedHashSet();
        for (CatalogTax tax : catalogTaxes) {
            // Disabled taxes are left out, and the catalog's read order is preserved.
            if (tax.isEnabled()) {
                result.add(new TaxWrapper(tax));
            }
        }
        return result;
    }

    /**
     * Groups the memberships found for the given product ids by fee id. For example, (T1,I1),
     * (T1,I2), (T2,I1) gives {T1:[I1,I2], T2:[I1]}, in first-seen order.
     */
    public Map<String, Set<String>> findItemFeeMembershipForTaxes(Set<TaxFacade> taxes, List<String> ids) {
        Map<String, Set<String>> result = new LinkedHashMap();
        for (CatalogItemFeeMembership feeMembership : this.catalogLocal.findItemFeeMemberships(ids)) {
            String taxId = feeMembership.getFeeId();
            String taxMembership = feeMembership.getItemId();
            if (!result.containsKey(taxId)) {
                result.put(taxId, new LinkedHashSet());
            }
            ((Set) result.get(taxId)).add(taxMembership);
        }
        return result;
    }

    /**
     * For each tax, gathers item ids linked directly through fee memberships and adds every
     * product reachable from its applies-to product set. For example, a tax on item I1 whose set
     * lists I2 and a nested set holding I3 maps to [I1, I2, I3]. A tax that ends up with no
     * products is left out.
     */
    public Map<String, Set<String>> findProductsForTaxes(Set<TaxFacade> taxes) {
        Map<String, Set<String>> productsForTaxes = new LinkedHashMap();
        // All product sets are read once up front, so nested set ids can be recognised and
        // expanded without further catalog reads.
        Map<String, ProductSetFacade> productSetFacadeMap = readAllProductSets();
        for (TaxFacade tax : taxes) {
            String taxId = tax.getId();
            List<CatalogItemFeeMembership> taxesForItems = this.catalogLocal.findItemFeeMembershipsForTax(taxId);
            Set<String> itemIds = new LinkedHashSet();
            for (CatalogItemFeeMembership itemFee : taxesForItems) {
                itemIds.add(itemFee.getItemId());
            }
            String productSetId = tax.getAppliesToProductSetId();
            // A tax whose product-set id is not among the loaded sets contributes only its direct
            // memberships.
            if (productSetFacadeMap.containsKey(productSetId)) {
                addProductSetToProductsForTax(productSetFacadeMap.get(productSetId), itemIds, productSetFacadeMap);
            }
            if (!itemIds.isEmpty()) {
                productsForTaxes.put(taxId, itemIds);
            }
        }
        return productsForTaxes;
    }

    /**
     * An id that names a known product set is expanded in place. Any other id is added to
     * productIds as a product.
     */
    private void addProductSetToProductsForTax(ProductSetFacade productSet, Set<String> productIds, Map<String, ProductSetFacade> productSetMap) {
        for (ObjectIdFacade objectIdFacade : productSet.getProductsAny()) {
            String id = objectIdFacade.getId();
            if (productSetMap.containsKey(id)) {
                addProductSetToProductsForTax(productSetMap.get(id), productIds, productSetMap);
            } else {
                productIds.add(id);
            }
        }
    }

    public Set<TaxRuleFacade> readAllTaxRules() {
        List<CatalogTaxRule> taxRules = this.catalogLocal.readAllTaxRules();
        Set<TaxRuleFacade> taxRuleFacades = new LinkedHashSet();
        for (CatalogTaxRule rule : taxRules) {
            // No filtering here. Every stored tax rule is wrapped, in read order.
            taxRuleFacades.add(new TaxRuleWrapper(rule));
        }
        return taxRuleFacades;
    }

    public Map<String, Set<String>> findSurchargeFeeMembershipForTaxes(Set<TaxFacade> taxes) {
        Map<String, Set<String>> result = new LinkedHashMap();
        for (TaxFacade taxFacade : taxes) {
            String taxId = taxFacade.getId();
            // Surcharge memberships are read for one tax per call. Taxes with no surcharges are
            // skipped below.
            List<CatalogSurchargeFeeMembership> feeMemberships = this.catalogLocal.findSurchargeFeeMembershipsForTax(taxId);
            Set<String> surchargeIds = new LinkedHashSet();
            for (CatalogSurchargeFeeMembership surchargeFee : feeMemberships) {
                surchargeIds.add(surchargeFee.getSurchargeId());
            }
            if (!surchargeIds.isEmpty()) {
                result.put(taxId, surchargeIds);
            }
        }
        return result;
    }
}
