package com.squareup.shared.cart.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.util.MapUtils;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A product set in the search graph. Its children fill groups of candidates, each group holding
 * at least rangeMin (when set) and at most rangeMax (when set) of units or bundles; one filling
 * of all groups is a bundle, a {@link CombinedCandidate} named after the set. A satisfied set
 * needs flowLimit groups: a products-all set needs a group for each of its products, unless
 * products were deleted from the catalog along with their tokens (scaleCaps), when the products
 * still in the cart suffice.
 */
public abstract class JunctionSet extends Provider {
  protected final String name;
  protected final BigDecimal rangeMin;
  protected final BigDecimal rangeMax;
  protected final int flowLimit;
  protected final boolean scaleCaps;

  public JunctionSet(String name, BigDecimal rangeMin, BigDecimal rangeMax, int flowLimit,
      boolean scaleCaps) {
    this.name = name;
    this.rangeMin = rangeMin;
    this.rangeMax = rangeMax;
    this.flowLimit = flowLimit;
    this.scaleCaps = scaleCaps;
  }

  /** Groups filled toward rangeMin. */
  public abstract List<List<Candidate>> getSatisfyGroups(String ruleId,
      PricingRuleFacade.Stackable stackable, String autoDiscountId,
      Map<ClientServerIds, BigDecimal> preMatched, Map<ClientServerIds, BigDecimal> applications,
      Provider.Mode mode, Long maxUnitPrice, Long minUnitPrice, boolean applyToCustom);

  /** Groups filled toward rangeMax. */
  public abstract List<List<Candidate>> getExhaustGroups(String ruleId,
      PricingRuleFacade.Stackable stackable, String autoDiscountId,
      Map<ClientServerIds, BigDecimal> preMatched, Map<ClientServerIds, BigDecimal> applications,
      Provider.Mode mode, Long maxUnitPrice, Long minUnitPrice, boolean applyToCustom);

  /**
   * Every bundle that can be made, one after another, each filled only as far as rangeMin asks.
   */
  @Override public List<Candidate> satisfy(String ruleId, PricingRuleFacade.Stackable stackable,
      String autoDiscountId, Map<ClientServerIds, BigDecimal> preMatched,
      Map<ClientServerIds, BigDecimal> applications, Mode mode, Long maxUnitPrice,
      Long minUnitPrice, boolean applyToCustom) {
    return bundles(false, ruleId, stackable, autoDiscountId, preMatched, applications, null, mode,
        maxUnitPrice, minUnitPrice, applyToCustom);
  }

  /** At most limit bundles (no limit for null), one after another, each filled to rangeMax. */
  @Override public List<Candidate> exhaust(String ruleId, PricingRuleFacade.Stackable stackable,
      String autoDiscountId, Map<ClientServerIds, BigDecimal> preMatched,
      Map<ClientServerIds, BigDecimal> applications, BigDecimal limit, Mode mode,
      Long maxUnitPrice, Long minUnitPrice, boolean applyToCustom) {
    return bundles(true, ruleId, stackable, autoDiscountId, preMatched, applications, limit, mode,
        maxUnitPrice, minUnitPrice, applyToCustom);
  }

  private List<Candidate> bundles(boolean exhaust, String ruleId,
      PricingRuleFacade.Stackable stackable, String autoDiscountId,
      Map<ClientServerIds, BigDecimal> preMatched, Map<ClientServerIds, BigDecimal> applications,
      BigDecimal limit, Mode mode, Long maxUnitPrice, Long minUnitPrice,
      boolean applyToCustom) {
    List<Candidate> bundles = new ArrayList<>();
    Map<ClientServerIds, BigDecimal> consumption = applications;
    while (limit == null || limit.compareTo(BigDecimal.valueOf(bundles.size())) > 0) {
      List<List<Candidate>> groups = exhaust
          ? getExhaustGroups(ruleId, stackable, autoDiscountId, preMatched, consumption, mode,
              maxUnitPrice, minUnitPrice, applyToCustom)
          : getSatisfyGroups(ruleId, stackable, autoDiscountId, preMatched, consumption, mode,
              maxUnitPrice, minUnitPrice, applyToCustom);
      if (!isSatisfied(groups)) {
        break;
      }
      List<Candidate> children = new ArrayList<>();
      for (List<Candidate> group : groups) {
        children.addAll(group);
      }
      CombinedCandidate bundle = new CombinedCandidate(name, children);
      bundles.add(bundle);
      consumption = MapUtils.add(consumption, bundle.getApplications());
    }
    return bundles;
  }

  private boolean isSatisfied(List<List<Candidate>> groups) {
    int requiredGroups = scaleCaps ? Math.min(flowLimit, children.size()) : flowLimit;
    if (groups.size() < requiredGroups || groups.isEmpty()) {
      return false;
    }
    for (List<Candidate> group : groups) {
      BigDecimal filled = filled(group);
      if (filled.signum() <= 0 || (rangeMin != null && filled.compareTo(rangeMin) < 0)) {
        return false;
      }
    }
    return true;
  }

  private static BigDecimal filled(List<Candidate> group) {
    BigDecimal filled = BigDecimal.ZERO;
    for (Candidate candidate : group) {
      filled = filled.add(candidate.getQuantity());
    }
    return filled;
  }

  /**
   * Fills the group from the sorted candidates until it holds target (everything for null). A
   * candidate is cut down to what its lines have left after the consumption, and split when it
   * would overfill the group; one that cannot be split then is skipped.
   *
   * @return the consumption plus what the group uses.
   */
  protected Map<ClientServerIds, BigDecimal> populateGroup(List<Candidate> group,
      List<Candidate> candidates, Map<ClientServerIds, BigDecimal> consumption,
      BigDecimal target) {
    Map<ClientServerIds, BigDecimal> used = consumption;
    BigDecimal filled = BigDecimal.ZERO;
    for (Candidate candidate : candidates) {
      if (target != null && filled.compareTo(target) >= 0) {
        break;
      }
      Map<ClientServerIds, BigDecimal> left = MapUtils.subtractFloor(candidate.getCaps(), used);
      Candidate free = candidate.filter(left);
      if (free == null || free.getQuantity().signum() <= 0
          || (!free.canSplit() && !free.getApplications().equals(candidate.getApplications()))) {
        continue;
      }
      if (target != null && filled.add(free.getQuantity()).compareTo(target) > 0) {
        if (!free.canSplit()) {
          continue;
        }
        BigDecimal needed = target.subtract(filled);
        if (!free.getFractional()) {
          needed = needed.setScale(0, RoundingMode.DOWN);
        }
        if (needed.signum() <= 0) {
          continue;
        }
        free = free.take(needed);
      }
      group.add(free);
      filled = filled.add(free.getQuantity());
      used = MapUtils.add(used, free.getApplications());
    }
    return used;
  }

  @Override public String toString() {
    return getClass().getSimpleName() + "{" + name + "}";
  }
}
