package com.squareup.shared.pricing.engine.rules;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;

import java.math.BigDecimal;
import java.util.List;

/**
 * Pairs one pricing rule with the item targets it applies to.
 */
public interface RuleApplication {

  /**
   * A list connecting a rule to a specific target with or without an offset
   * and quantity.
   *
   * The offset is the number of items before this item occurs in a rule
   * or application. Only items with the same id count toward offset and
   * quantity values, other items do not count.
   *
   * The quantity is the number of items in this application, only items with
   * the same id count toward quantity, other items do not count.
   */
  List<Target> getApplications();

  PricingRuleFacade getRule();

  // TODO: Should we move Target to a new file to decouple from RuleApplication.
  class Target implements Comparable<Target> {

    /**
     * The target IdPair for this item.
     */
    private ClientServerIds target;

    /**
     * The total number of items for this rule application.
     */
    private BigDecimal quantity;

    /**
     * The starting point of the application: the number of items with the
     * same target that come before it.
     */
    private BigDecimal offset;

    /**
     * An offset of zero means the application starts at the first item with this target.
     */
    public Target(ClientServerIds target, BigDecimal quantity) {
      this(target, quantity, BigDecimal.ZERO);
    }

    /**
     * Arguments run (quantity, offset), the reverse of Builder.addApplication(target, offset,
     * quantity). Quantity must be above zero, and offset may be zero.
     */
    public Target(ClientServerIds target, BigDecimal quantity, BigDecimal offset) {
      if (target == null) {
        throw new IllegalArgumentException("target may not be null");
      }
      this.target = target;
      if (quantity == null || quantity.compareTo(BigDecimal.ZERO) <= 0) {
        throw new IllegalArgumentException("quantity may not be null and must be positive");
      }
      this.quantity = quantity;
      if (offset == null || offset.compareTo(BigDecimal.ZERO) < 0) {
        throw new IllegalArgumentException("offset may not be null and may not be negative");
      }
      this.offset = offset;
    }

    public ClientServerIds getTarget() {
      return target;
    }

    public BigDecimal getQuantity() {
      return quantity;
    }

    public BigDecimal getOffset() {
      return offset;
    }

    /**
     * Orders by client ID, then server ID. Quantity and offset are ignored, so two applications to
     * the same target compare as equal.
     */
    @Override public int compareTo(Target o) {
      int compareClientId = target.getClientId().compareTo(o.target.getClientId());
      if (compareClientId == 0) {
        return target.getServerId().compareTo(o.target.getServerId());
      }
      return compareClientId;
    }
  }
}
