package com.squareup.shared.cart.models;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * The public cart details.
 */
public class CartDetails {

  private final List<ItemizationDetails> itemizationDetails;
  private final List<SurchargeDetails> surchargeDetails;
  private final BuyerInfoDetails buyerInfoDetails;
  private final Set<String> blocklistedDiscountIds;
  private final Set<String> blocklistedTaxIds;
  private final Set<AttachedPricingRuleFacade> attachedPricingRules;

  public CartDetails(
      List<ItemizationDetails> itemizationDetails,
      List<SurchargeDetails> surchargeDetails,
      BuyerInfoDetails buyerInfoDetails,
      Set<String> blocklistedDiscountIds,
      Set<String> blocklistedTaxIds,
      Set<AttachedPricingRuleFacade> attachedPricingRules) {
    // Only the two lists get empty defaults, so isEmpty checks below never meet null. The
    // blocklist sets and the rules set may stay null.
    if (itemizationDetails == null) {
      itemizationDetails = new ArrayList<>();
    }
    if (surchargeDetails == null) {
      surchargeDetails = new ArrayList<>();
    }
    // The lists are stored as passed, not copied, so the getters return the caller's own instances
    // and later changes on either side show through.
    this.itemizationDetails = itemizationDetails;
    this.surchargeDetails = surchargeDetails;
    this.buyerInfoDetails = buyerInfoDetails;
    this.blocklistedDiscountIds = blocklistedDiscountIds;
    this.blocklistedTaxIds = blocklistedTaxIds;
    this.attachedPricingRules = attachedPricingRules;
  }

  /**
   * @return true if the cart has no itemizations and no surcharges
   */
  public boolean hasNoSearchableContents() {
    return itemizationDetails.isEmpty() && surchargeDetails.isEmpty();
  }

  /**
   * @return a List of {@link ItemizationDetails}s
   */
  public List<ItemizationDetails> getItemizationDetails() {
    return itemizationDetails;
  }

  public List<SurchargeDetails> getSurchargeDetails() {
    return surchargeDetails;
  }

  public BuyerInfoDetails getBuyerInfoDetails() {
    return buyerInfoDetails;
  }

  /**
   * @return IDs of the discounts that have been blocklisted by this cart.
   */
  public Set<String> getBlocklistedDiscountIds() {
    return blocklistedDiscountIds;
  }

  /**
   * @return IDs of the taxes that have been blocklisted by this cart.
   */
  public Set<String> getBlocklistedTaxIds() {
    return blocklistedTaxIds;
  }

  /**
   * @return the pricing rules that are attached to the whole cart.
   */
  public Set<AttachedPricingRuleFacade> getAttachedPricingRules() {
    return attachedPricingRules;
  }

  /**
   * @return earliest date added, or now if there are none
   */
  public Date getEarliestAdded() {
    // The empty check is needed because ItemizationDetails.earliestAdded returns null for an empty
    // list. The fallback is the current time, so two calls on an empty cart can differ.
    if (itemizationDetails.isEmpty()) {
      return new Date();
    }
    return ItemizationDetails.earliestAdded(itemizationDetails);
  }

  /**
   * @return latest date added, or now if there are none
   */
  public Date getLatestAdded() {
    // Same empty guard as getEarliestAdded, for latestAdded.
    if (itemizationDetails.isEmpty()) {
      return new Date();
    }
    return ItemizationDetails.latestAdded(itemizationDetails);
  }

  /**
   * @return The currency of the cart's first itemization, else of its first surcharge,
   *     or null if there are neither
   */
  public Currency getCurrency() {
    // Itemizations take priority over surcharges, and only the first entry is read. The first
    // line's unit price or applied money must be non-null or this throws.
    if (!itemizationDetails.isEmpty()) {
      return itemizationDetails.get(0).getUnitPrice().getCurrency();
    } else if (!surchargeDetails.isEmpty()) {
      return surchargeDetails.get(0).getAppliedMoney().getCurrency();
    } else {
      return null;
    }
  }

  @Override public String toString() {
    return String.format("{ itemization_details: %s, surcharge_details: %s, buyer_info_details: %s, "
        + "blocklisted_discount_ids: %s, blocklisted_tax_ids: %s, attached_pricing_rules: %s }",
        itemizationDetails, surchargeDetails, buyerInfoDetails,
        blocklistedDiscountIds, blocklistedTaxIds, attachedPricingRules);
  }
}
