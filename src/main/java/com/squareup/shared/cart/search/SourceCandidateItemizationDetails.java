/*
 * Presents a cart itemization as a search line: every getter reads through to the wrapped
 * ItemizationDetails, and only the source type, the custom test and the tiebreaker text are worked
 * out here.
 */
package com.squareup.shared.cart.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.models.ItemizationDetails;

import java.math.BigDecimal;
import java.util.Set;

/** An itemization as a line of the search. */
public class SourceCandidateItemizationDetails implements SourceCandidateDetails {
  private final ItemizationDetails itemization;

  public SourceCandidateItemizationDetails(ItemizationDetails itemization) {
    this.itemization = itemization;
  }

  @Override public SourceType getSourceType() {
    return SourceType.ITEMIZATION;
  }

  @Override public ClientServerIds getClientServerIds() {
    return itemization.getClientServerIds();
  }

  @Override public BigDecimal getQuantity() {
    return itemization.getQuantity();
  }

  @Override public long getUnitPrice() {
    return itemization.getUnitPrice().getAmount();
  }

  @Override public boolean isFractional() {
    return itemization.getFractional();
  }

  @Override public boolean isCustom() {
    // Any backing type other than a catalog item variation counts as custom, so Source offers such
    // lines only to rules searched with applyToCustom set.
    return itemization.getBackingType()
        != ItemizationDetails.BackingType.ITEMS_SERVICE_ITEM_VARIATION;
  }

  @Override public Set<String> getExistingAutoDiscounts() {
    return itemization.getExistingAutoDiscounts();
  }

  /** The time the line was added, zero-padded so that text order is time order, then its ids. */
  @Override public String getTiebreaker() {
    // A line with no added time uses 0 and so sorts ahead of every line stamped with a positive
    // time.
    long addedAt = itemization.getAddedAt() == null ? 0 : itemization.getAddedAt().getTime();
    // Padding to 20 digits keeps text order equal to number order for non-negative times: 9 and 10
    // become ...09 and ...10, whereas unpadded "9" would sort after "10".
    return String.format("%020d/%s", addedAt, itemization.getClientServerIds());
  }
}
