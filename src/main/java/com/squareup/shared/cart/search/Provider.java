package com.squareup.shared.cart.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A node of the graph a search runs over: product sets (junctions) above rollups of catalog
 * objects above the cart's lines (sources). A provider offers the candidates a rule or tax can
 * use from below it.
 *
 * <p>Both searches take: the rule, tax or tax rule id; the rule's stackability; the discount it
 * applies automatically (for ordering); pre-matched amounts of lines, offered ahead of others;
 * amounts of lines the search already used; the mode that orders candidates by price; optional
 * bounds on the unit price of lines (at most, at least); and whether lines not backed by a catalog
 * item may be used.
 */
public abstract class Provider {
  /** Which end of the price range a search prefers. */
  public enum Mode {
    MIN,
    MAX
  }

  public final List<Provider> children = new ArrayList<>();
  private final List<Provider> parents = new ArrayList<>();

  public void addChild(Provider child) {
    children.add(child);
    child.parents.add(this);
  }

  public List<Provider> getChildren() {
    return children;
  }

  public List<Provider> getParents() {
    return parents;
  }

  /** Drops the links to the parents, so the graph holds no cycles. */
  public void clearParents() {
    parents.clear();
  }

  /** The candidates that satisfy this provider with as little as it needs. */
  public abstract List<Candidate> satisfy(String ruleId, PricingRuleFacade.Stackable stackable,
      String autoDiscountId, Map<ClientServerIds, BigDecimal> preMatched,
      Map<ClientServerIds, BigDecimal> applications, Mode mode, Long maxUnitPrice,
      Long minUnitPrice, boolean applyToCustom);

  /**
   * The candidates that use as much of this provider as it takes, at most limit bundles of a
   * product set (null for no limit).
   */
  public abstract List<Candidate> exhaust(String ruleId, PricingRuleFacade.Stackable stackable,
      String autoDiscountId, Map<ClientServerIds, BigDecimal> preMatched,
      Map<ClientServerIds, BigDecimal> applications, BigDecimal limit, Mode mode,
      Long maxUnitPrice, Long minUnitPrice, boolean applyToCustom);
}
