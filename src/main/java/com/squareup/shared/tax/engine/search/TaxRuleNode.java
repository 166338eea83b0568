package com.squareup.shared.tax.engine.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.search.Candidate;
import com.squareup.shared.cart.search.JunctionSet;
import com.squareup.shared.cart.search.Provider;
import com.squareup.shared.cart.search.Source;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;
import com.squareup.shared.catalogFacade.models.TaxRuleFacade;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A node for the search graph that references a specific Tax Rule; including all products that this
 * tax rule can match with and not be exempted.
 */
public class TaxRuleNode {
    private final TaxRuleFacade taxRule;
    public final JunctionSet matchSet;
    private final Map<ClientServerIds, Source> sources;
    private final boolean applyToCustom;

    /**
     * matchSet must be non-null, or this throws IllegalArgumentException.
     */
    public TaxRuleNode(TaxRuleFacade taxRule, JunctionSet matchSet, Map<ClientServerIds, Source> sources,
                   boolean applyToCustom) {
        if (matchSet == null) {
            throw new IllegalArgumentException("Match set cannot be null");
        }

        this.taxRule = taxRule;
        this.matchSet = matchSet;
        this.sources = sources;
        this.applyToCustom = applyToCustom;
    }

    public TaxRuleFacade getTaxRule() {
        return taxRule;
    }

    /**
     * Commit the matches of this exemption reference to the sources of the matched products.
     */
    void exhaustTaxRule(Map<ClientServerIds, Search.MutableTaxApplicationData> taxApplications) {
        // Same exhaust call as TaxNode, but keyed by the rule's id.
        final List<Candidate> candidates = matchSet.exhaust(taxRule.getId(),
                PricingRuleFacade.Stackable.EXCLUSIVE, null,
                Collections.emptyMap(), Collections.emptyMap(), null, Provider.Mode.MIN,
                null /* discount reduction mode */, null /* fee reduction mode */, applyToCustom);
        // Unlike TaxNode, amounts are not summed per product. A product in several candidates gets
        // one commitMatch per candidate, in candidate order. taxApplications is not written here.
        for (Candidate candidate : candidates) {
            final Map<ClientServerIds, BigDecimal> applications = candidate.getApplications();
            for (Map.Entry<ClientServerIds, BigDecimal> application : applications.entrySet()) {
                final ClientServerIds id = application.getKey();
                // Only products with a known source record the match.
                if (sources.containsKey(id)) {
                    sources.get(id).commitMatch(taxRule, application.getValue());
                }
            }
        }
    }
}
