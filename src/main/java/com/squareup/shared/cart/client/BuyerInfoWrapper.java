/*
 * Lets the pricing engine read a cart proto's buyer info through BuyerInfoFacade;
 * getCustomerGroups() returns the proto's customer_groups list itself, with no copy.
 */
package com.squareup.shared.cart.client;

import com.squareup.protos.client.bills.Cart;
import com.squareup.shared.cart.models.BuyerInfoFacade;

import java.util.List;

/** Read-only view of a cart's buyer info. */
public class BuyerInfoWrapper implements BuyerInfoFacade {
  private final Cart.FeatureDetails.BuyerInfo buyerInfo;

  public BuyerInfoWrapper(Cart.FeatureDetails.BuyerInfo buyerInfo) {
    this.buyerInfo = buyerInfo;
  }

  @Override public List<String> getCustomerGroups() {
    return buyerInfo.customer_groups;
  }
}
