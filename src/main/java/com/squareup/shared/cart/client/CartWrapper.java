/*
 * Adapts a Wire Cart message to CartFacade so that CartDetailsLoader can read it. Each call to a
 * line-item getter builds fresh wrappers from the message and skips line items marked deleted. The
 * date format given at construction is handed to every ItemizationWrapper to parse creation times.
 * Missing line items or feature details yield empty collections or null rather than exceptions.
 */
package com.squareup.shared.cart.client;

import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.client.bills.SurchargeLineItem;
import com.squareup.shared.cart.models.AttachedPricingRuleFacade;
import com.squareup.shared.cart.models.BuyerInfoFacade;
import com.squareup.shared.cart.models.CartFacade;
import com.squareup.shared.cart.models.ItemizationFacade;
import com.squareup.shared.cart.models.SurchargeFacade;
import com.squareup.wire.Wire;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Wraps a {@link Cart} with the {@link CartFacade} interface.
 */
public class CartWrapper implements CartFacade {
  private final Cart cart;
  private final SimpleDateFormat simpleDateFormat;

  public CartWrapper(Cart cart, SimpleDateFormat simpleDateFormat) {
    this.cart = cart;
    this.simpleDateFormat = simpleDateFormat;
  }

  /**
   * Wrapper constructors validate eagerly, so a malformed itemization throws here rather than
   * later when its fields are read.
   */
  @Override public List<ItemizationFacade> getItemizations() {
    List<ItemizationFacade> itemizations = new ArrayList<>();
    if (cart.line_items == null) {
      return itemizations;
    }
    for (Itemization itemization : cart.line_items.itemization) {
      // Wire.get substitutes the declared default when the deleted flag is unset.
      if (Wire.get(itemization.write_only_deleted, Itemization.DEFAULT_WRITE_ONLY_DELETED)) {
        continue;
      }
      itemizations.add(new ItemizationWrapper(itemization, simpleDateFormat));
    }
    return itemizations;
  }

  @Override public List<SurchargeFacade> getSurcharges() {
    List<SurchargeFacade> surcharges = new ArrayList<>();
    if (cart.line_items == null) {
      return surcharges;
    }
    for (SurchargeLineItem surchargeLineItem : cart.line_items.surcharge) {
      if (Wire.get(surchargeLineItem.write_only_deleted, SurchargeLineItem.DEFAULT_WRITE_ONLY_DELETED)) {
        continue;
      }
      surcharges.add(new SurchargeWrapper(surchargeLineItem));
    }
    return surcharges;
  }

  @Override public BuyerInfoFacade getBuyerInfo() {
    if (cart.feature_details == null || cart.feature_details.buyer_info == null) {
      return null;
    }
    return new BuyerInfoWrapper(cart.feature_details.buyer_info);
  }

  /**
   * When pricing engine state exists, the ids are copied into a new mutable HashSet. Otherwise the
   * result is Collections.emptySet(), which is immutable, so callers must not add to it.
   */
  @Override public Set<String> getBlocklistedDiscountIds() {
    if (cart.feature_details != null && cart.feature_details.pricing_engine_state != null) {
      return new HashSet<>(cart.feature_details.pricing_engine_state.blacklisted_discount_ids);
    }
    return Collections.emptySet();

  }

  @Override public Set<String> getBlocklistedTaxIds() {
    if (cart.feature_details != null && cart.feature_details.pricing_engine_state != null) {
      return new HashSet<>(cart.feature_details.pricing_engine_state.blocklisted_tax_ids);
    }
    return Collections.emptySet();
  }

  /**
   * Always returns a new empty set; attached pricing rules are not read from the Cart message.
   */
  @Override public Set<AttachedPricingRuleFacade> getAttachedPricingRules() {
    return new HashSet<>();
  }
}
