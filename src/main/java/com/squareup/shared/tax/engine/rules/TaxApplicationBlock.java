/*
 * Holds one block of quantity on an item as a starting offset, a positive quantity and the ids of
 * the taxes applied to it; the constructor rejects bad offsets and quantities, and toString
 * renders the block.
 */
package com.squareup.shared.tax.engine.rules;

import java.math.BigDecimal;
import java.util.Set;

/**
 * An application of Taxes on a block of quantity on item. Taxes can apply to either attached items
 * or surcharges or detached items, depending on context.
 */
public class TaxApplicationBlock {
  private final BigDecimal offset;
  private final BigDecimal quantity;
  private Set<String> taxIds;

  /**
   * Offset is checked before quantity, so a call with both invalid reports the offset error; an
   * offset of zero passes but a quantity of zero does not, e.g. (0, 2) passes and (0, 0) throws.
   */
  public TaxApplicationBlock(BigDecimal offset, BigDecimal quantity, Set<String> taxIds) {
    if (offset == null || offset.compareTo(BigDecimal.ZERO) < 0) {
      throw new IllegalArgumentException("Offset must be non-negative");
    }
    this.offset = offset;
    if (quantity == null || quantity.compareTo(BigDecimal.ZERO) <= 0) {
      throw new IllegalArgumentException("Quantity must be positive");
    }
    this.quantity = quantity;
    this.taxIds = taxIds;
  }

  public BigDecimal getOffset() {
    return offset;
  }

  public BigDecimal getQuantity() {
    return quantity;
  }

  public Set<String> getTaxIds() {
    return taxIds;
  }

  @Override
  public String toString() {
    StringBuilder sbuilder = new StringBuilder();
    sbuilder.append("ApplicationBlock{");
    sbuilder.append("offset=");
    sbuilder.append(offset);
    sbuilder.append(", ");
    sbuilder.append("quantity=");
    sbuilder.append(quantity);
    sbuilder.append(", ");
    // Each id adds "Tax <id>, ", giving output such as ApplicationBlock{offset=0, quantity=2, Tax
    // a, }.
    for (String id : taxIds) {
      sbuilder.append("Tax ");
      sbuilder.append(id);
      sbuilder.append(", ");
    }
    sbuilder.append("}");
    return sbuilder.toString();
  }
}
