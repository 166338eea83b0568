/*
 * Adapts a Wire SurchargeLineItem to SurchargeFacade. The constructor checks that the backing
 * details carry a surcharge and maps its type. The getters then read ids, applied money and tax
 * blocklists from the message on each call.
 */
package com.squareup.shared.cart.client;

import com.squareup.api.items.Surcharge;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.SurchargeLineItem;
import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.models.MonetaryAmount;
import com.squareup.shared.cart.models.SurchargeDetails;
import com.squareup.shared.cart.models.SurchargeFacade;

import java.util.HashSet;
import java.util.Set;

/**
 * Surcharge wrapper.
 */
public class SurchargeWrapper implements SurchargeFacade {
  private SurchargeLineItem surchargeLineItem;
  private final SurchargeDetails.Type backingType;
  private Surcharge surcharge;

  /**
   * @param surchargeLineItem the Wire object representing the surcharge line item.
   */
  public SurchargeWrapper(SurchargeLineItem surchargeLineItem) {
    this.surchargeLineItem = surchargeLineItem;

    // The surcharge must be checked before the type is read, because validateAndGetBackingType
    // dereferences backing_details.surcharge. In the reverse order, a missing surcharge would
    // surface as a NullPointerException rather than InvalidCartException.
    this.surcharge = validateAndGetSurcharge(surchargeLineItem);
    this.backingType = validateAndGetBackingType(surchargeLineItem);
  }

  @Override
  public ClientServerIds getClientServerIds() {
    return ClientServerIdsConverter.convert(getIdPair());
  }

  @Override
  public MonetaryAmount getAppliedMoney() {
    return MonetaryAmountConverter.convert(surchargeLineItem.amounts.applied_money);

  }

  @Override
  public String getSurchargeId() {
    return surcharge.id;
  }

  @Override
  public SurchargeDetails.Type getType() {
    return backingType;
  }

  @Override
  public Set<String> getBlocklistedTaxIds() {
    // Returns a fresh mutable set, empty when the line item has no pricing engine state.
    Set<String> blocklistedTaxes = new HashSet<>();
    if (surchargeLineItem.pricing_engine_state != null) {
      blocklistedTaxes.addAll(surchargeLineItem.pricing_engine_state.blocklisted_tax_ids);
    }
    return blocklistedTaxes;
  }

  private IdPair getIdPair() {
    return surchargeLineItem.surcharge_line_item_id_pair;

  }

  /**
   * Maps only UNKNOWN, AUTO_GRATUITY and CUSTOM. Any other surcharge type throws
   * IllegalArgumentException.
   */
  private static SurchargeDetails.Type validateAndGetBackingType(SurchargeLineItem surchargeLineItem) {
    Surcharge.Type surchargeType = surchargeLineItem.backing_details.surcharge.type;
    switch (surchargeType) {
      case UNKNOWN:
        return SurchargeDetails.Type.UNKNOWN;
      case AUTO_GRATUITY:
        return SurchargeDetails.Type.AUTO_GRATUITY;
      case CUSTOM:
        return SurchargeDetails.Type.CUSTOM;
      default:
        throw new IllegalArgumentException("Unknown backing type: " + surchargeType + ".");
    }
  }

  /**
   * Requires backing_details to be present. Only the nested surcharge is checked, and its absence
   * is reported as InvalidCartException.
   */
  private static Surcharge validateAndGetSurcharge(SurchargeLineItem surchargeLineItem) {
    if (surchargeLineItem.backing_details.surcharge == null) {
      throw new InvalidCartException("SurchargeLineItem must have surcharge data.");
    }
    return surchargeLineItem.backing_details.surcharge;
  }
}
