/*
 * Gathers candidates from each child provider separately, producing one sorted and filled group
 * per child in child order. Satisfy fills each group toward rangeMin, and exhaust fills toward
 * rangeMax. The consumption returned by populateGroup is passed on to the next provider, so
 * candidates chosen for earlier children reduce what later children are offered.
 */
package com.squareup.shared.cart.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ConjunctiveSet extends JunctionSet {
  public ConjunctiveSet(String name, BigDecimal rangeMin, BigDecimal rangeMax, int flowLimit, boolean scaleCaps) {
    super(name, rangeMin, rangeMax, flowLimit, scaleCaps);
  }

  @Override
  public List<List<Candidate>> getSatisfyGroups(String ruleId, PricingRuleFacade.Stackable stackable, String autoDiscountId,
      Map<ClientServerIds, BigDecimal> caps, Map<ClientServerIds, BigDecimal> applications, Provider.Mode mode,
      Long maxFlow, Long contiguousIncidence, boolean fractional) {
    List<List<Candidate>> candidateGroups = new ArrayList<>();
    // Starts as the caller's applications and is replaced by populateGroup's result after each
    // child.
    Map<ClientServerIds, BigDecimal> runningConsumption = applications;
    for (Provider provider : children) {
      List<Candidate> candidateGroup = new ArrayList<>();
      List<Candidate> candidates = provider.satisfy(ruleId, stackable, autoDiscountId, caps, runningConsumption, mode, maxFlow, contiguousIncidence, fractional);

      // Sorted before the group is filled, so the comparator's order is the order in which
      // candidates reach populateGroup.
      Collections.sort(candidates, CandidateComparators.satisfyComparator(autoDiscountId, mode));
      runningConsumption = populateGroup(candidateGroup, candidates, runningConsumption, rangeMin);
      candidateGroups.add(candidateGroup);
    }
    return candidateGroups;
  }

  @Override
  public List<List<Candidate>> getExhaustGroups(String ruleId, PricingRuleFacade.Stackable stackable, String autoDiscountId,
      Map<ClientServerIds, BigDecimal> caps, Map<ClientServerIds, BigDecimal> applications, Provider.Mode mode,
      Long maxFlow, Long contiguousIncidence, boolean fractional) {
    List<List<Candidate>> candidateGroups = new ArrayList<>();
    Map<ClientServerIds, BigDecimal> runningConsumption = applications;
    for (Provider provider : children) {
      List<Candidate> candidateGroup = new ArrayList<>();
      // Unlike satisfy, exhaust also receives rangeMax, the same bound used to fill the group.
      List<Candidate> candidates = provider.exhaust(ruleId, stackable, autoDiscountId, caps, runningConsumption, rangeMax, mode, maxFlow, contiguousIncidence, fractional);

      Collections.sort(candidates, CandidateComparators.exhaustComparator(autoDiscountId, mode));
      runningConsumption = populateGroup(candidateGroup, candidates, runningConsumption, rangeMax);
      candidateGroups.add(candidateGroup);
    }
    return candidateGroups;
  }
}
