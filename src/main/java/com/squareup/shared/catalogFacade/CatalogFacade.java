/*
 * Declares catalog access in terms of facade model types. Local holds only lookups, each returning
 * sets or maps keyed by object id. execute runs a CatalogTaskFacade against such a view and
 * reports its result to a CatalogCallback.
 */
package com.squareup.shared.catalogFacade;

import com.squareup.shared.cart.models.AttachedPricingRuleFacade;
import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.catalogFacade.models.DiscountFacade;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;
import com.squareup.shared.catalogFacade.models.ProductSetFacade;
import com.squareup.shared.catalogFacade.models.TaxFacade;
import com.squareup.shared.catalogFacade.models.TaxRuleFacade;
import com.squareup.shared.catalogFacade.models.TimePeriodFacade;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public interface CatalogFacade {

    /**
     * Every method here only reads. Ids with no stored object are simply missing from the returned
     * maps in the client wrapper.
     */
    public interface Local {
        Set<PricingRuleFacade> findActivePricingRules(TimeZone timeZone, Date startDate, Date endDate);

        Map<String, ProductSetFacade> readAllProductSets();

        Map<String, DiscountFacade> findDiscountsByIds(Set<String> ids);

        Map<String, PricingRuleFacade> findPricingRulesByIds(Set<String> ids);

        Map<String, PricingRuleFacade> findAttachedPricingRules(Set<AttachedPricingRuleFacade> rules);

        Map<String, ProductSetFacade> findProductSetsByIds(Set<String> ids);

        Map<String, TimePeriodFacade> findTimePeriodsByIds(Set<String> ids);

        Set<TaxFacade> readAllTaxes();

        /**
         * The result maps a tax id to the ids of products that have fee memberships for that tax,
         * drawn from the given product ids.
         */
        Map<String, Set<String>> findItemFeeMembershipForTaxes(Set<TaxFacade> taxes, List<String> productIds);

        /**
         * The result maps a tax id to its directly linked items plus the products in its
         * applies-to product set, with nested sets expanded.
         */
        Map<String, Set<String>> findProductsForTaxes(Set<TaxFacade> taxes);

        Set<TaxRuleFacade> readAllTaxRules();

        /**
         * The result maps a tax id to the ids of surcharges that carry it. Taxes with no
         * surcharges are left out.
         */
        Map<String, Set<String>> findSurchargeFeeMembershipForTaxes(Set<TaxFacade> taxes);
    }

    <T> void execute(CatalogTaskFacade<T> task, CatalogCallback<T> callback);
}
