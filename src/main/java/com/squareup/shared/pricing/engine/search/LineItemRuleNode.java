/*
 * Finds the best prospective application of one pricing rule against the cart's line items, and
 * counts how many applications have been committed so far. bestApplication picks one of four
 * builders, depending on whether an exclude set or an apply set is present. Each builder asks the
 * junction sets for candidates, keeps the first one, and derives a unit value and an inflate
 * factor through bestInflateFactor. commitMatch adds a chosen application's inflate factor to
 * applicationsCount. Both bestApplication and bestInflateFactor read that count to respect the
 * rule's maximum applications, so commitMatch must be called for every accepted application or the
 * cap is not enforced.
 */
package com.squareup.shared.pricing.engine.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.search.Candidate;
import com.squareup.shared.cart.search.JunctionSet;
import com.squareup.shared.cart.search.Provider;
import com.squareup.shared.cart.search.Source;
import com.squareup.shared.cart.util.MapUtils;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class LineItemRuleNode implements RuleNode {

  private final PricingRuleFacade rule;
  protected final JunctionSet matchSet;
  /**
   * At most one of excludeSet and applySet is non-null, and the constructor enforces this; when
   * both are null the rule is a plain match.
   */
  private final JunctionSet excludeSet;
  private final JunctionSet applySet;
  /**
   * Keyed by itemization ids. Every key of a matched map passed to bestInflateFactor needs an
   * entry here, because the looked-up Source is used without a null check.
   */
  private final Map<ClientServerIds, Source> sources;
  private final boolean applyToCustom;

  // Number of applications committed so far, checked against rule.maxApplications.
  private long applicationsCount = 0;

  public LineItemRuleNode(PricingRuleFacade rule, JunctionSet matchSet, JunctionSet excludeSet,
      JunctionSet applySet, Map<ClientServerIds, Source> sources, boolean applyToCustom) {
    // Every builder queries matchSet, so a rule without one cannot be evaluated.
    if (matchSet == null) {
      throw new IllegalArgumentException("Match set cannot be null");
    }
    if (excludeSet != null && applySet != null) {
      throw new IllegalArgumentException("Cannot combine apply and exclude set");
    }
    this.rule = rule;
    this.matchSet = matchSet;
    this.excludeSet = excludeSet;
    this.applySet = applySet;
    this.sources = sources;
    this.applyToCustom = applyToCustom;
  }

  @Override
  public PricingRuleFacade getRule() {
    return rule;
  }

  @Override
  public ProspectiveRuleApplication bestApplication() {
    // Once the committed count reaches the cap, no further application is offered; for example,
    // with a max of 3 and a count of 3 this returns null.
    if (rule.hasMaxApplications() && applicationsCount >= rule.getMaxApplications()) {
      return null;
    }

    // The exclude branch is tested first, but this order never decides anything because the
    // constructor rejects having both an exclude and an apply set.
    if (excludeSet != null) {
      switch (rule.getExcludeStrategy()) {
        case LEAST_EXPENSIVE:
          return buildApplicationWithLeastExpensiveExclude();
        case MOST_EXPENSIVE:
          return buildApplicationWithMostExpensiveExclude();
        default:
          throw new IllegalStateException(
              "Unrecognized ExcludeStrategy: " + rule.getExcludeStrategy());
      }
    }
    if (applySet != null) {
      return buildApplicationWithApply();
    }
    return buildApplicationWithMatch();
  }

  @Override
  public void commitMatch(ProspectiveRuleApplication application) {
    // Adds the inflate factor rather than 1, because one application can stand for several
    // repetitions of the rule.
    applicationsCount += application.getInflateFactor();
  }

  /**
   * For each matched itemization, floor(available quantity / quantity consumed per application)
   * gives how many repetitions that item allows; the minimum over all items is then capped by the
   * remaining applications. Example: A consumes 2 of 7 available (3) and B consumes 1 of 5
   * available (5), so the minimum is 3; with a max of 4 and 2 already committed, the result is 2.
   * A null or empty map yields 1.
   */
  private long bestInflateFactor(Map<ClientServerIds, BigDecimal> matchedItems) {
    if (matchedItems == null || matchedItems.isEmpty()) {
      return 1;
    }

    BigDecimal minMatchesAllowed = null;
    for (Map.Entry<ClientServerIds, BigDecimal> entry : matchedItems.entrySet()) {
      ClientServerIds itemizationIds = entry.getKey();
      // The quantity the rule consumed with a single application.
      BigDecimal quantityConsumedByRule = entry.getValue();
      Source source = sources.get(itemizationIds);
      // Available quantity for the itemization to match, accounting for any already applied
      // rules on this itemization.
      BigDecimal availableQuantity = source.matchableQuantity(
          rule.getId(),
          rule.getStackable());

      // The number of times in total this rule can match the consumed amount from this source.
      BigDecimal matchesThisSourceCanAllow =
          availableQuantity.divide(quantityConsumedByRule, 0, RoundingMode.FLOOR);

      // The first entry seeds the running minimum, so the loop needs no sentinel value.
      if (minMatchesAllowed == null) {
        minMatchesAllowed = matchesThisSourceCanAllow;
      } else {
        minMatchesAllowed = matchesThisSourceCanAllow.min(minMatchesAllowed);
      }
    }

    if (rule.hasMaxApplications()) {
      // This value is at least 1 here, because every caller is reached only after bestApplication
      // has checked that applicationsCount is below the maximum.
      long remainingMaxApplications = rule.getMaxApplications() - applicationsCount;
      return Math.min(minMatchesAllowed.longValueExact(), remainingMaxApplications);
    } else {
      return minMatchesAllowed.longValueExact();
    }
  }

  /**
   * Takes the cheapest exclude candidate (MIN mode), then exhausts the match set with those
   * excluded quantities passed in. The discounted items are the matched quantities minus the
   * excluded ones. Offsets from both candidates are merged, keeping the smaller value per key. The
   * unit value comes from the match candidate filtered down to the discounted items, while the
   * inflate factor is computed from the full match, excluded items included.
   */
  private ProspectiveRuleApplication buildApplicationWithLeastExpensiveExclude() {
    List<Candidate> excludeCandidates = excludeSet.satisfy(
        rule.getId(),
        rule.getStackable(),
        rule.getDiscountId(),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Provider.Mode.MIN, null, null, applyToCustom);

    if (excludeCandidates.isEmpty()) {
      return null;
    }

    Candidate minimumExclude = excludeCandidates.get(0);
    Map<ClientServerIds, BigDecimal> minimumExcludeApplied = minimumExclude.getApplications();
    Map<ClientServerIds, BigDecimal> excludeOffsets = minimumExclude.getOffsets();

    // Check that the match can be filled with whatever is left after the exclude.
    List<Candidate> matchCandidates = matchSet.exhaust(
        rule.getId(),
        rule.getStackable(),
        rule.getDiscountId(),
        minimumExcludeApplied,
        Collections.emptyMap(), BigDecimal.ONE, Provider.Mode.MIN, null, null, applyToCustom);

    if (matchCandidates.isEmpty()) {
      return null;
    }

    Candidate matchCandidate = matchCandidates.get(0);
    Map<ClientServerIds, BigDecimal> matchedItems = matchCandidate.getApplications();
    Map<ClientServerIds, BigDecimal> matchedOffsets = matchCandidate.getOffsets();

    Map<ClientServerIds, BigDecimal> allApplied =
        MapUtils.subtractFloor(matchedItems, minimumExcludeApplied);

    Map<ClientServerIds, BigDecimal> offsetsApplied =
        MapUtils.merge(matchedOffsets, excludeOffsets, BigDecimal::min);

    Candidate allAppliedCandidate = matchCandidate.filter(allApplied);
    long unitValue = allAppliedCandidate.getUnitValue();
    long inflateFactor = bestInflateFactor(matchedItems);

    return new ProspectiveRuleApplication(
        rule,
        unitValue,
        inflateFactor,
        matchedItems,
        allApplied,
        offsetsApplied);
  }

  /**
   * Takes the most expensive exclude candidate (MAX mode), then exhausts the match set in MIN
   * mode, bounded by that exclude's minimum unit price. The leftovers are the matched quantities
   * minus the exclude. The exclude set is then satisfied again in MIN mode against those
   * leftovers, bounded by their highest unit price. The result discounts only the leftovers, while
   * its matched map is the leftovers plus the second exclude.
   */
  private ProspectiveRuleApplication buildApplicationWithMostExpensiveExclude() {
    List<Candidate> excludeCandidates = excludeSet.satisfy(
        rule.getId(),
        rule.getStackable(),
        rule.getDiscountId(),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Provider.Mode.MAX, null, null, applyToCustom);

    if (excludeCandidates.isEmpty()) {
      return null;
    }

    Candidate maximumExclude = excludeCandidates.get(0);
    Map<ClientServerIds, BigDecimal> maximumExcludeApplied = maximumExclude.getApplications();
    // Basically, if we're doing "maximum", we actually need to find things that are "minimum",
    // because they're going to be larger after we apply the maximum discount to the match.
    List<Candidate> matchCandidates = matchSet.exhaust(
        rule.getId(),
        rule.getStackable(),
        rule.getDiscountId(),
        maximumExcludeApplied,
        Collections.emptyMap(),
        BigDecimal.ONE,
        Provider.Mode.MIN, null, maximumExclude.getMinUnitPrice(), applyToCustom);
    if (matchCandidates.isEmpty()) {
      return null;
    }

    Candidate matchCandidate = matchCandidates.get(0);
    Map<ClientServerIds, BigDecimal> matched = matchCandidate.getApplications();
    Map<ClientServerIds, BigDecimal> leftovers =
        MapUtils.subtractFloor(matched, maximumExcludeApplied);
    // We want to find the most expensive item left in leftovers.
    Candidate leftoverAll = matchCandidate.filter(leftovers);
    long largestMatch = leftoverAll.getMaxUnitPrice();
    Map<ClientServerIds, BigDecimal> maxUnitPriceMatchedOffsets = leftoverAll.getOffsets();

    // Now, we're searching backwards (we want the smallest item, not the largest) to eliminate
    // the largest item.
    List<Candidate> excludeAgain = excludeSet.satisfy(
        rule.getId(),
        rule.getStackable(),
        rule.getDiscountId(),
        Collections.emptyMap(),
        leftovers,
        Provider.Mode.MIN, largestMatch, null, applyToCustom);

    // The first candidate is taken without an emptiness check, so this path relies on the second
    // search returning at least one candidate.
    Candidate minimumExclude = excludeAgain.get(0);
    Map<ClientServerIds, BigDecimal> applied = minimumExclude.getApplications();
    Map<ClientServerIds, BigDecimal> minimumExcludeOffsets = minimumExclude.getOffsets();

    Map<ClientServerIds, BigDecimal> allApplied = MapUtils.add(leftovers, applied);
    Map<ClientServerIds, BigDecimal> allOffsets =
        MapUtils.merge(maxUnitPriceMatchedOffsets, minimumExcludeOffsets, BigDecimal::min);

    long unitValue = leftoverAll.getUnitValue();
    // Unlike the least-expensive path, the inflate factor here is computed from the combined
    // leftovers and second exclude, since that combined map is what the application reports as
    // matched.
    long inflateFactor = bestInflateFactor(allApplied);

    return new ProspectiveRuleApplication(
        rule,
        unitValue,
        inflateFactor,
        allApplied,
        leftovers,  // This leaves off items falling into both match and exclude.
        allOffsets);
  }

  /**
   * Exhausts the apply set first, then satisfies the match set given the applied quantities. The
   * value comes from the apply candidate, because only the applied items are discounted.
   */
  private ProspectiveRuleApplication buildApplicationWithApply() {
    List<Candidate> applyCandidates = applySet.exhaust(
        rule.getId(),
        rule.getStackable(),
        rule.getDiscountId(),
        Collections.emptyMap(),
        Collections.emptyMap(), BigDecimal.ONE, Provider.Mode.MIN, null, null, applyToCustom);
    if (applyCandidates.isEmpty()) {
      return null;
    }

    Candidate applyCandidate = applyCandidates.get(0);
    Map<ClientServerIds, BigDecimal> applied = applyCandidate.getApplications();
    Map<ClientServerIds, BigDecimal> offsetsAppliedToSource = applyCandidate.getOffsets();

    List<Candidate> matchCandidates =
        matchSet.satisfy(rule.getId(), rule.getStackable(),
            rule.getDiscountId(), applied,
            Collections.emptyMap(),
            Provider.Mode.MIN, null, null, applyToCustom);
    if (matchCandidates.isEmpty()) {
      return null;
    }

    Candidate matchCandidate = matchCandidates.get(0);
    Map<ClientServerIds, BigDecimal> offsetsAppliedFromMatch = matchCandidate.getOffsets();
    Map<ClientServerIds, BigDecimal> itemsMatched = matchCandidate.getApplications();
    Map<ClientServerIds, BigDecimal> totalOffsets = MapUtils.merge(
        offsetsAppliedFromMatch, offsetsAppliedToSource, BigDecimal::min);
    // Taking the per-key maximum means an item that is both matched and applied is counted once,
    // at the larger quantity, when the inflate factor checks availability.
    Map<ClientServerIds, BigDecimal> totalSources = MapUtils.merge(
        itemsMatched, applied, BigDecimal::max);

    long unitValue = applyCandidate.getUnitValue();
    long inflateFactor = bestInflateFactor(totalSources);

    return new ProspectiveRuleApplication(
        rule,
        unitValue,
        inflateFactor,
        totalSources,
        applied,
        totalOffsets);
  }

  /**
   * With no exclude or apply set, the same candidate map serves as both the matched items and the
   * discounted items.
   */
  private ProspectiveRuleApplication buildApplicationWithMatch() {
    List<Candidate> candidates = matchSet.exhaust(
        rule.getId(),
        rule.getStackable(),
        rule.getDiscountId(),
        Collections.emptyMap(),
        Collections.emptyMap(), BigDecimal.ONE, Provider.Mode.MIN, null, null, applyToCustom);

    if (candidates.isEmpty()) {
      return null;
    }

    Candidate candidate = candidates.get(0);
    Map<ClientServerIds, BigDecimal> includes = candidate.getApplications();
    Map<ClientServerIds, BigDecimal> offsetsIncludes = candidate.getOffsets();

    long unitValue = candidate.getUnitValue();
    long inflateFactor = bestInflateFactor(includes);

    return new ProspectiveRuleApplication(
        rule, unitValue, inflateFactor, includes, includes, offsetsIncludes);
  }
}
