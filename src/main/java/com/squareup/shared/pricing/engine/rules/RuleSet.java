package com.squareup.shared.pricing.engine.rules;

import com.squareup.shared.catalogFacade.models.PricingRuleFacade;

import java.util.Date;
import java.util.Set;

/** The pricing rules one engine run considers, for carts whose lines were added in a span. */
public interface RuleSet {
  Set<PricingRuleFacade> getRules();

  /** When the earliest line of the cart was added. */
  Date getStart();

  /** When the latest line of the cart was added. */
  Date getEnd();
}
