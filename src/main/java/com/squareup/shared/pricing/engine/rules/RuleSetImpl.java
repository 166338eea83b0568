/*
 * An unmodifiable RuleSet of pricing rules with optional start and end dates. The Builder collects
 * rules in insertion order and copies them when build is called. Either date stays null if it was
 * never set.
 */
package com.squareup.shared.pricing.engine.rules;

import com.squareup.shared.catalogFacade.models.PricingRuleFacade;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

public class RuleSetImpl implements RuleSet {
  private final Set<PricingRuleFacade> rules;
  private final Date start;
  private final Date end;

  RuleSetImpl(Set<PricingRuleFacade> rules, Date start, Date end) {
    // This wraps the given set without copying it. Through build, that set is always a fresh copy.
    this.rules = Collections.unmodifiableSet(rules);
    this.start = start;
    this.end = end;
  }

  @Override public Set<PricingRuleFacade> getRules() {
    return rules;
  }

  @Override public Date getStart() {
    return start;
  }

  @Override public Date getEnd() {
    return end;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static class Builder {
    private final Set<PricingRuleFacade> rules = new LinkedHashSet<>();
    private Date start;
    private Date end;

    public Builder setStart(Date start) {
      this.start = start;
      return this;
    }

    public Builder setEnd(Date end) {
      this.end = end;
      return this;
    }

    /**
     * This adds to any rules already set rather than replacing them, so calling it twice gives the
     * union of both sets.
     */
    public Builder setRules(Set<PricingRuleFacade> rules) {
      this.rules.addAll(rules);
      return this;
    }

    public RuleSetImpl build() {
      // Copying the set means later setRules calls on this builder do not change a RuleSetImpl
      // already built.
      return new RuleSetImpl(new LinkedHashSet<>(rules), start, end);
    }
  }
}
