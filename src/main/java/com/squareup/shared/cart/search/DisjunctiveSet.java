/*
 * Pools candidates from all child providers into a single sorted list and fills exactly one group
 * from it, toward rangeMin when satisfying and toward rangeMax when exhausting. Every child is
 * queried with the same applications, unlike a conjunctive set, where each child sees what earlier
 * children consumed. The flow limit is fixed at 1 and cap scaling is off.
 */
package com.squareup.shared.cart.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DisjunctiveSet extends JunctionSet {
  public DisjunctiveSet(String name, BigDecimal rangeMin, BigDecimal rangeMax) {
    super(name, rangeMin, rangeMax, 1, false);
  }

  @Override
  public List<List<Candidate>> getSatisfyGroups(String ruleId, PricingRuleFacade.Stackable stackable, String autoDiscountId,
      Map<ClientServerIds, BigDecimal> caps, Map<ClientServerIds, BigDecimal> applications, Provider.Mode mode,
      Long maxFlow, Long contiguousIncidence, boolean fractional) {
    List<Candidate> candidateGroup = new ArrayList<>();
    List<Candidate> candidates = new ArrayList<>();
    for (Provider provider : children) {
      // All providers see the caller's applications, so candidates from different children may
      // compete for the same application quantities.
      candidates.addAll(provider.satisfy(ruleId, stackable, autoDiscountId, caps, applications, mode, maxFlow, contiguousIncidence, fractional));
    }
    Collections.sort(candidates, CandidateComparators.satisfyComparator(autoDiscountId, mode));
    // The consumption returned by populateGroup is not kept, since only one group is built.
    populateGroup(candidateGroup, candidates, applications, rangeMin);
    List<List<Candidate>> candidateGroups = new ArrayList<>();
    candidateGroups.add(candidateGroup);
    return candidateGroups;
  }

  @Override
  public List<List<Candidate>> getExhaustGroups(String ruleId, PricingRuleFacade.Stackable stackable, String autoDiscountId,
      Map<ClientServerIds, BigDecimal> caps, Map<ClientServerIds, BigDecimal> applications, Provider.Mode mode,
      Long maxFlow, Long contiguousIncidence, boolean fractional) {
    List<Candidate> candidateGroup = new ArrayList<>();
    List<Candidate> candidates = new ArrayList<>();
    for (Provider provider : children) {
      candidates.addAll(provider.exhaust(ruleId, stackable, autoDiscountId, caps, applications, rangeMax, mode, maxFlow, contiguousIncidence, fractional));
    }
    Collections.sort(candidates, CandidateComparators.exhaustComparator(autoDiscountId, mode));
    // The result is always a list holding exactly this one group.
    populateGroup(candidateGroup, candidates, applications, rangeMax);
    List<List<Candidate>> candidateGroups = new ArrayList<>();
    candidateGroups.add(candidateGroup);
    return candidateGroups;
  }
}
