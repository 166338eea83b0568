/*
 * Turns one tax's match set into per-product tax application targets. buildTaxApplication exhausts
 * the JunctionSet under the tax's id and sums the applied amounts per product across all
 * candidates. It then appends one TaxApplication.Target per product to a map owned by the caller,
 * keeping whatever that map already holds. The constructor requires a non-null match set.
 */
package com.squareup.shared.tax.engine.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.search.Candidate;
import com.squareup.shared.cart.search.JunctionSet;
import com.squareup.shared.cart.search.Provider;
import com.squareup.shared.cart.search.Source;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;
import com.squareup.shared.catalogFacade.models.TaxFacade;
import com.squareup.shared.tax.engine.rules.TaxApplication;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A node for the search graph that references a specific Tax; including all products that this
 * tax can match with and not be exempted.
 */
public class TaxNode  {
    private final TaxFacade tax;
    public final JunctionSet matchSet;
    private final Map<ClientServerIds, Source> sources;
    /**
     * Passed through unchanged to the match set's exhaust call.
     */
    private final boolean applyToCustom;

    public TaxNode(TaxFacade tax, JunctionSet matchSet, Map<ClientServerIds, Source> sources,
                   boolean applyToCustom) {
        if (matchSet == null) {
            throw new IllegalArgumentException("Match set cannot be null");
        }

        this.tax = tax;
        this.matchSet = matchSet;
        this.sources = sources;
        this.applyToCustom = applyToCustom;
    }

    public TaxFacade getTax() {
        return tax;
    }

    /**
     * Produce tax applications for this tax reference, adding them to any applications previously
     * recorded for a given product.
     */
    void buildTaxApplication(Map<ClientServerIds, Search.MutableTaxApplicationData> taxApplications) {
        // The call is keyed by the tax id and uses the exclusive stacking mode and
        // Provider.Mode.MIN, with empty maps and null for the remaining arguments.
        final List<Candidate> candidates = matchSet.exhaust(tax.getId(),
                PricingRuleFacade.Stackable.EXCLUSIVE, null,
                Collections.emptyMap(), Collections.emptyMap(), null, Provider.Mode.MIN,
                null /* discount reduction mode */, null /* fee reduction mode */, applyToCustom);
        // With no candidates, nothing is added to the caller's map, not even empty entries.
        if (candidates.isEmpty()) {
            return;
        }
        final Map<ClientServerIds, BigDecimal> spendAmounts = new HashMap<>();
        final Map<ClientServerIds, BigDecimal> offsetsMap = new HashMap<>();
        for (Candidate candidate : candidates) {
            final Map<ClientServerIds, BigDecimal> applications = candidate.getApplications();
            final Map<ClientServerIds, BigDecimal> offsets = candidate.getOffsets();
            for (Map.Entry<ClientServerIds, BigDecimal> application : applications.entrySet()) {
                final ClientServerIds id = application.getKey();
                // A product can appear in several candidates. Its amounts are summed, but its
                // offset must match in each candidate, and a mismatch is thrown rather than
                // resolved. Example: candidate A applies 2 and candidate B applies 1 to product X,
                // both at offset 0, so X ends with amount 3 and offset 0.
                if (offsetsMap.containsKey(id)
                        && !offsets.get(id).equals(offsetsMap.get(id))) {
                    throw new RuntimeException("Tax application has different offset");
                }
                spendAmounts.putIfAbsent(id, BigDecimal.ZERO);
                spendAmounts.put(id, spendAmounts.get(id).add(application.getValue()));
                offsetsMap.putIfAbsent(id, offsets.get(id));
            }
        }

        // Entries are created on demand and appended to, so targets already recorded for the same
        // product, such as those from other taxes, are kept.
        for (Map.Entry<ClientServerIds, BigDecimal> entry : spendAmounts.entrySet()) {
            final ClientServerIds id = entry.getKey();
            if (!taxApplications.containsKey(id)) {
                taxApplications.put(id, new Search.MutableTaxApplicationData());
            }
            taxApplications.get(id).applications.add(
                    new TaxApplication.Target(tax.getId(), entry.getValue(), offsetsMap.get(id)));
        }
    }
}
