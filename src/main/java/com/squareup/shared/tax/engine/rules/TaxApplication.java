package com.squareup.shared.tax.engine.rules;

import com.squareup.shared.cart.models.ClientServerIds;

import java.math.BigDecimal;
import java.util.Set;

/**
 * An application of Taxes on an item or surcharge. Taxes can apply to either attached items or
 * surcharges or detached items, depending on context.
 *
 */
public interface TaxApplication {

  /**
   * One tax applied over a run of quantity on a line. The constructor rejects a null tax id, a
   * quantity of zero or less, and a negative offset. The fields have no setters, so those checks
   * hold for the object's whole life.
   */
  class Target {
    private String taxId;
    private BigDecimal quantity;
    private BigDecimal offset;

    public Target(String taxId, BigDecimal quantity, BigDecimal offset) {
      checkParameters(taxId, quantity, offset);
      this.taxId = taxId;
      this.quantity = quantity;
      this.offset = offset;
    }

    public String getTaxId() {
      return taxId;
    }

    public BigDecimal getQuantity() {
      return quantity;
    }

    public BigDecimal getOffset() {
      return offset;
    }

    private void checkParameters(String taxId, BigDecimal quantity, BigDecimal offset) {
      if (taxId == null) {
        throw new IllegalArgumentException("tax id may not be null");
      }
      // compareTo is used, not equals, so that a zero with any scale (0 or 0.00) is rejected.
      // BigDecimal.equals would treat those two as different values.
      if (quantity == null || quantity.compareTo(BigDecimal.ZERO) <= 0) {
        throw new IllegalArgumentException("quantity may not be null and must be positive");
      }
      // An offset of zero is allowed. The two-argument Builder.addApplication passes
      // BigDecimal.ZERO as the offset.
      if (offset == null || offset.compareTo(BigDecimal.ZERO) < 0) {
        throw new IllegalArgumentException("offset may not be null and may not be negative");
      }
    }
  }

  /**
   * @return the server unit ID of the item to which this tax application applies, if it applies to
   * an item, otherwise {@code null}
   */
  ClientServerIds getItemId();

  /**
   * @return the server unit ID of the surcharge to which this tax application applies, if it
   * applies to a surcharge, otherwise {@code null}
   */
  ClientServerIds getSurchargeId();

  /**
   * @return the set of Taxes that apply to <tt>getItemId()</tt>. May be empty.
   */
  Set<Target> getApplications();

  /**
   * @return Whether or not this tax application is also price-dependent. For example, a 10%
   * tax application may also require that at least $10 be purchased (spent on this unit).
   */
  boolean getIsPriceDependent();
}
