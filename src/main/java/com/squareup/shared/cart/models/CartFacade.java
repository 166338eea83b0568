package com.squareup.shared.cart.models;

import java.util.List;
import java.util.Set;

/**
 * Cart view with the same six parts CartDetails stores, given as facades rather than details.
 */
public interface CartFacade {
  List<ItemizationFacade> getItemizations();

  List<SurchargeFacade> getSurcharges();

  BuyerInfoFacade getBuyerInfo();

  /**
   * @return IDs of the discounts that have been blocklisted by this cart.
   */
  Set<String> getBlocklistedDiscountIds();

  /**
   * @return IDs of the taxes that have been blocklisted by this cart.
   */
  Set<String> getBlocklistedTaxIds();

  /**
   * @return the pricing rules that are attached to the whole cart.
   */
  Set<AttachedPricingRuleFacade> getAttachedPricingRules();
}
