/*
 * Read-only view of one cart line that matches the values ItemizationDetails holds and reuses its
 * BackingType and ItemType enums, but exposes the variation as an ItemVariationFacade.
 */
package com.squareup.shared.cart.models;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

public interface ItemizationFacade {

  ClientServerIds getClientServerIds();

  ItemVariationFacade getItemVariation();

  BigDecimal getQuantity();

  MonetaryAmount getUnitPriceMoney();

  /**
   * @return the taxable money of the cart line.
   */
  MonetaryAmount getTaxableAmountMoney();

  Date getAddedAt();

  Set<String> getExistingAutomaticDiscountIds();

  Set<String> getBlocklistedDiscountIds();

  Set<String> getBlocklistedTaxIds();

  ItemizationDetails.BackingType getBackingType();

  String getDiningOptionId();

  ItemizationDetails.ItemType getItemType();
}
