/*
 * Pairs a pricing rule with the targets it applies to. The nested Builder collects one rule and
 * any number of targets, each with an offset and a quantity. build() checks that both are present,
 * and the private constructor copies the target list and sorts it by client ID, then server ID.
 */
package com.squareup.shared.pricing.engine.rules;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RuleApplicationImpl implements RuleApplication {
  private final PricingRuleFacade rule;
  private final List<Target> applications;

  public static Builder newBuilder() {
    return new Builder();
  }

  private RuleApplicationImpl(PricingRuleFacade rule, List<Target> applications) {
    this.rule = rule;
    // Sorting a copy leaves the builder's list in insertion order, so later addApplication calls
    // or a second build() do not reorder or change this instance.
    this.applications = new ArrayList<>(applications);
    Collections.sort(this.applications);
  }

  @Override
  public PricingRuleFacade getRule() {
    return this.rule;
  }

  @Override
  public List<Target> getApplications() {
    // Returns the internal sorted list itself, not a copy, so every call hands back the same
    // instance.
    return this.applications;
  }

  public static class Builder {
    private PricingRuleFacade rule;
    private List<Target> applications;

    public Builder() {
      this.applications = new ArrayList<>();
    }

    public Builder setRule(PricingRuleFacade rule) {
      if (rule == null) {
        throw new IllegalArgumentException("rule may not be null");
      }
      this.rule = rule;
      return this;
    }

    public Builder addApplication(ClientServerIds target, BigDecimal quantity) {
      // Defaults the offset to zero. This overload takes target, offset, quantity in that order,
      // while Target's constructor takes quantity before offset.
      return addApplication(target, BigDecimal.ZERO, quantity);
    }

    public Builder addApplication(ClientServerIds target, BigDecimal offset,
        BigDecimal quantity) {
      if (target == null) {
        throw new IllegalArgumentException("target may not be null");
      }
      // Target throws IllegalArgumentException for a null, zero or negative quantity and for a
      // null or negative offset, so bad values fail here rather than in build().
      this.applications.add(new Target(target, quantity, offset));
      return this;
    }

    public RuleApplicationImpl build() {
      if (rule == null) {
        throw new IllegalStateException("Rule must be provided");
      }
      if (applications.size() == 0) {
        throw new IllegalStateException("Applications must have at least one IdPair");
      }
      return new RuleApplicationImpl(rule, applications);
    }
  }
}
