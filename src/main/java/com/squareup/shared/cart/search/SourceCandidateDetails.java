package com.squareup.shared.cart.search;

import com.squareup.shared.cart.models.ClientServerIds;

import java.math.BigDecimal;
import java.util.Set;

/** What the search needs to know of one cart line. */
public interface SourceCandidateDetails {
  enum SourceType {
    ITEMIZATION,
    SURCHARGE
  }

  SourceType getSourceType();

  ClientServerIds getClientServerIds();

  BigDecimal getQuantity();

  /** The price of one unit, which discounts work on. */
  long getUnitPrice();

  /** Whether less than a whole unit may be used. */
  boolean isFractional();

  /** Whether the line is a custom amount or item rather than a catalog item. */
  boolean isCustom();

  /** The discounts applied to the line automatically already. */
  Set<String> getExistingAutoDiscounts();

  /** Orders lines that are otherwise alike: earlier lines first. */
  String getTiebreaker();
}
