package com.squareup.shared.cart.search;

import com.squareup.shared.cart.models.ClientServerIds;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Units a search may use for a rule or tax: some quantity of one cart line, or a bundle of such
 * candidates that together satisfy a product set. Quantities of cart lines are laid out on a line
 * from 0 to the line's quantity; a candidate knows where its units start on each line it uses.
 */
public interface Candidate {
  /** The lowest unit price among the lines the candidate uses. */
  long getMinUnitPrice();

  /** The highest unit price among the lines the candidate uses. */
  long getMaxUnitPrice();

  /** How many of these units there are: units of a line, or 1 for a bundle. */
  BigDecimal getQuantity();

  /** What one unit is worth to the rule, such as its discount in cents. */
  long getUnitValue();

  /** How much of its lines one unit uses. */
  BigDecimal getUnitQuantity();

  /** Whether less than a whole unit may be taken. */
  boolean getFractional();

  /** Whether the units were asked for ahead of others, such as those a rule's exclude uses. */
  boolean getPreMatched();

  /** Whether part of the candidate may be taken. */
  boolean canSplit();

  /** How much of each line the candidate uses. */
  Map<ClientServerIds, BigDecimal> getApplications();

  /** Where on each line the candidate's units start. */
  Map<ClientServerIds, BigDecimal> getOffsets();

  /** Orders candidates that are otherwise alike. */
  String getTiebreakers();

  /** Whether the lines already carry the automatically applied discount. */
  boolean alreadyHasAutoDiscount(String autoDiscountId);

  /**
   * Takes quantity units off the front of this candidate: this candidate keeps the rest and the
   * taken units are returned.
   */
  Candidate take(BigDecimal quantity);

  /** The part of this candidate that fits within the given amount of each line, or null. */
  Candidate filter(Map<ClientServerIds, BigDecimal> applications);

  /** How much of each line the search may use at most. */
  Map<ClientServerIds, BigDecimal> getCaps();
}
