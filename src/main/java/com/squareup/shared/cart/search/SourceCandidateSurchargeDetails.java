/*
 * Presents a surcharge as one search line of exactly one unit that is never fractional and never
 * custom, so Source offers it even to rules searched without applyToCustom.
 */
package com.squareup.shared.cart.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.models.SurchargeDetails;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Set;

/** A surcharge as a line of the search: one unit priced at the surcharge's applied amount. */
public class SourceCandidateSurchargeDetails implements SourceCandidateDetails {
  private final SurchargeDetails surcharge;

  public SourceCandidateSurchargeDetails(SurchargeDetails surcharge) {
    this.surcharge = surcharge;
  }

  @Override public SourceType getSourceType() {
    return SourceType.SURCHARGE;
  }

  @Override public ClientServerIds getClientServerIds() {
    return surcharge.getClientServerIds();
  }

  @Override public BigDecimal getQuantity() {
    return BigDecimal.ONE;
  }

  @Override public long getUnitPrice() {
    // With no applied amount the unit price is 0, so in Source any rule with a minimum unit price
    // above zero skips the surcharge.
    return surcharge.getAppliedMoney() == null ? 0 : surcharge.getAppliedMoney().getAmount();
  }

  @Override public boolean isFractional() {
    return false;
  }

  @Override public boolean isCustom() {
    return false;
  }

  @Override public Set<String> getExistingAutoDiscounts() {
    return Collections.emptySet();
  }

  @Override public String getTiebreaker() {
    // Surcharges take the same time slot 0 as itemizations with no added time, so they sort among
    // those and are then ordered by their ids.
    return String.format("%020d/%s", 0, surcharge.getClientServerIds());
  }
}
