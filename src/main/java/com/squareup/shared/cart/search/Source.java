package com.squareup.shared.cart.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;
import com.squareup.shared.catalogFacade.models.TaxFacade;
import com.squareup.shared.catalogFacade.models.TaxRuleFacade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One cart line in the search graph. It offers its units to the pricing rules, taxes and tax rules
 * registered with it, and keeps track of the units committed to them.
 *
 * <p>Units are laid out along the line from 0. Units of exclusive rules are used once: they come
 * first, then the units stackable rules use, each stackable rule from the same place so that they
 * overlap. Tax rules (exemptions) use units first and a tax the units after them; {@link #reset()}
 * drops the exemptions before the next tax.
 */
public class Source extends Provider {
  private final SourceCandidateDetails details;

  private final Map<String, RegisteredRule> rules = new HashMap<>();
  private final Map<String, BigDecimal> committedByRule = new HashMap<>();
  private final Map<String, Boolean> taxes = new HashMap<>();
  private final Map<String, Boolean> taxRules = new HashMap<>();
  private BigDecimal exempted = BigDecimal.ZERO;

  public Source(SourceCandidateDetails details) {
    this.details = details;
  }

  public SourceCandidateDetails.SourceType getSourceType() {
    return details.getSourceType();
  }

  /**
   * Offers the line to a pricing rule.
   *
   * @param discountValue what the rule's discount takes off one unit of the line.
   * @param active false when the rule may not apply to the line, as when it is not valid at the
   *     time the line was added or its discount is blocklisted.
   */
  public void registerRule(PricingRuleFacade rule, long discountValue, boolean active) {
    rules.put(rule.getId(), new RegisteredRule(rule, discountValue, active));
  }

  /** Offers the line to a tax, unless the tax is blocklisted for it. */
  public void registerTax(TaxFacade tax, boolean applicable) {
    taxes.put(tax.getId(), applicable);
  }

  /** Offers the line to a tax rule, when the rule's conditions match the line. */
  public void registerTaxRule(TaxRuleFacade taxRule, boolean isMatch) {
    taxRules.put(taxRule.getId(), isMatch);
  }

  /** Records units of the line the search gave to the rule. */
  public void commitMatch(PricingRuleFacade rule, BigDecimal quantity) {
    BigDecimal committed = committedByRule.get(rule.getId());
    committedByRule.put(rule.getId(),
        committed == null ? quantity : committed.add(quantity));
  }

  /** Records units of the line a tax rule exempts from the tax being searched. */
  public void commitMatch(TaxRuleFacade taxRule, BigDecimal quantity) {
    exempted = exempted.add(quantity).min(details.getQuantity());
  }

  /** Drops the exemptions, before the next tax is searched. */
  public void reset() {
    exempted = BigDecimal.ZERO;
  }

  /** The units of the line the rule may still use. */
  public BigDecimal matchableQuantity(String ruleId, PricingRuleFacade.Stackable stackable) {
    return details.getQuantity().subtract(offset(ruleId, stackable)).max(BigDecimal.ZERO);
  }

  /** Where on the line the units the rule may still use start. */
  private BigDecimal offset(String ruleId, PricingRuleFacade.Stackable stackable) {
    if (!rules.containsKey(ruleId)) {
      return exempted;
    }
    BigDecimal exclusiveUsed = BigDecimal.ZERO;
    BigDecimal mostStackableUsed = BigDecimal.ZERO;
    for (Map.Entry<String, BigDecimal> entry : committedByRule.entrySet()) {
      RegisteredRule committedRule = rules.get(entry.getKey());
      if (committedRule != null
          && committedRule.rule.getStackable() == PricingRuleFacade.Stackable.STACKABLE) {
        mostStackableUsed = mostStackableUsed.max(entry.getValue());
      } else {
        exclusiveUsed = exclusiveUsed.add(entry.getValue());
      }
    }
    if (stackable == PricingRuleFacade.Stackable.STACKABLE) {
      BigDecimal ownUse = committedByRule.get(ruleId);
      return exclusiveUsed.add(ownUse == null ? BigDecimal.ZERO : ownUse);
    }
    return exclusiveUsed.add(mostStackableUsed);
  }

  private boolean isOfferedTo(String ruleId) {
    RegisteredRule rule = rules.get(ruleId);
    if (rule != null) {
      return rule.active;
    }
    return Boolean.TRUE.equals(taxes.get(ruleId)) || Boolean.TRUE.equals(taxRules.get(ruleId));
  }

  @Override public List<Candidate> satisfy(String ruleId, PricingRuleFacade.Stackable stackable,
      String autoDiscountId, Map<ClientServerIds, BigDecimal> preMatched,
      Map<ClientServerIds, BigDecimal> applications, Mode mode, Long maxUnitPrice,
      Long minUnitPrice, boolean applyToCustom) {
    return candidates(ruleId, stackable, preMatched, applications, maxUnitPrice, minUnitPrice,
        applyToCustom);
  }

  @Override public List<Candidate> exhaust(String ruleId, PricingRuleFacade.Stackable stackable,
      String autoDiscountId, Map<ClientServerIds, BigDecimal> preMatched,
      Map<ClientServerIds, BigDecimal> applications, BigDecimal limit, Mode mode,
      Long maxUnitPrice, Long minUnitPrice, boolean applyToCustom) {
    return candidates(ruleId, stackable, preMatched, applications, maxUnitPrice, minUnitPrice,
        applyToCustom);
  }

  /**
   * The line's units the rule may use, less what the search used already: the pre-matched amount
   * first, as a candidate of its own, then the rest.
   */
  private List<Candidate> candidates(String ruleId, PricingRuleFacade.Stackable stackable,
      Map<ClientServerIds, BigDecimal> preMatched, Map<ClientServerIds, BigDecimal> applications,
      Long maxUnitPrice, Long minUnitPrice, boolean applyToCustom) {
    long unitPrice = details.getUnitPrice();
    if (!isOfferedTo(ruleId)
        || (details.isCustom() && !applyToCustom)
        || (maxUnitPrice != null && unitPrice > maxUnitPrice)
        || (minUnitPrice != null && unitPrice < minUnitPrice)) {
      return Collections.emptyList();
    }
    ClientServerIds id = details.getClientServerIds();
    BigDecimal matchable = matchableQuantity(ruleId, stackable);
    BigDecimal used = applications.get(id);
    BigDecimal available = used == null ? matchable : matchable.subtract(used);
    if (available.signum() <= 0) {
      return Collections.emptyList();
    }
    BigDecimal start = details.getQuantity().subtract(matchable).add(used == null ? BigDecimal.ZERO : used);
    RegisteredRule rule = rules.get(ruleId);
    long unitValue = rule == null ? unitPrice : rule.discountValue;

    List<Candidate> candidates = new ArrayList<>();
    BigDecimal preMatchedQuantity = preMatched.get(id) == null
        ? BigDecimal.ZERO : preMatched.get(id).min(available);
    if (preMatchedQuantity.signum() > 0) {
      candidates.add(new LineCandidate(details, matchable, preMatchedQuantity, start, unitValue,
          true));
    }
    BigDecimal rest = available.subtract(preMatchedQuantity);
    if (rest.signum() > 0) {
      candidates.add(new LineCandidate(details, matchable, rest, start.add(preMatchedQuantity),
          unitValue, false));
    }
    return candidates;
  }

  @Override public String toString() {
    return "Source{" + details.getClientServerIds() + "}";
  }

  private static final class RegisteredRule {
    final PricingRuleFacade rule;
    final long discountValue;
    final boolean active;

    RegisteredRule(PricingRuleFacade rule, long discountValue, boolean active) {
      this.rule = rule;
      this.discountValue = discountValue;
      this.active = active;
    }
  }

  /** Units of one line, from an offset on. */
  private static final class LineCandidate implements Candidate {
    private final SourceCandidateDetails details;
    private final BigDecimal cap;
    private final long unitValue;
    private final boolean preMatched;
    private BigDecimal quantity;
    private BigDecimal offset;

    LineCandidate(SourceCandidateDetails details, BigDecimal cap, BigDecimal quantity,
        BigDecimal offset, long unitValue, boolean preMatched) {
      this.details = details;
      this.cap = cap;
      this.quantity = quantity;
      this.offset = offset;
      this.unitValue = unitValue;
      this.preMatched = preMatched;
    }

    @Override public long getMinUnitPrice() {
      return details.getUnitPrice();
    }

    @Override public long getMaxUnitPrice() {
      return details.getUnitPrice();
    }

    @Override public BigDecimal getQuantity() {
      return quantity;
    }

    @Override public long getUnitValue() {
      return unitValue;
    }

    @Override public BigDecimal getUnitQuantity() {
      return BigDecimal.ONE;
    }

    @Override public boolean getFractional() {
      return details.isFractional();
    }

    @Override public boolean getPreMatched() {
      return preMatched;
    }

    @Override public boolean canSplit() {
      return true;
    }

    @Override public Map<ClientServerIds, BigDecimal> getApplications() {
      return Collections.singletonMap(details.getClientServerIds(), quantity);
    }

    @Override public Map<ClientServerIds, BigDecimal> getOffsets() {
      return Collections.singletonMap(details.getClientServerIds(), offset);
    }

    @Override public String getTiebreakers() {
      return details.getTiebreaker();
    }

    @Override public boolean alreadyHasAutoDiscount(String autoDiscountId) {
      return autoDiscountId != null && details.getExistingAutoDiscounts().contains(autoDiscountId);
    }

    @Override public Candidate take(BigDecimal taken) {
      if (taken.compareTo(quantity) > 0) {
        throw new IllegalArgumentException("Cannot take " + taken + " of " + quantity);
      }
      LineCandidate front = new LineCandidate(details, cap, taken, offset, unitValue, preMatched);
      quantity = quantity.subtract(taken);
      offset = offset.add(taken);
      return front;
    }

    @Override public Candidate filter(Map<ClientServerIds, BigDecimal> applications) {
      BigDecimal allowed = applications.get(details.getClientServerIds());
      if (allowed == null || allowed.signum() <= 0) {
        return null;
      }
      return new LineCandidate(details, cap, quantity.min(allowed), offset, unitValue, preMatched);
    }

    @Override public Map<ClientServerIds, BigDecimal> getCaps() {
      return Collections.singletonMap(details.getClientServerIds(), cap);
    }

    @Override public String toString() {
      return "LineCandidate{" + details.getClientServerIds() + " x" + quantity + " @" + offset
          + "}";
    }
  }
}
