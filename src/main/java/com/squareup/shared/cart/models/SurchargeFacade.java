/*
 * Read-only view of one cart surcharge, matching the values SurchargeDetails holds.
 */
package com.squareup.shared.cart.models;

import java.util.Set;

public interface SurchargeFacade {

  ClientServerIds getClientServerIds();

  MonetaryAmount getAppliedMoney();

  String getSurchargeId();

  SurchargeDetails.Type getType();

  Set<String> getBlocklistedTaxIds();
}
