package com.squareup.checkout;

import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.ApplicationScope;
import com.squareup.protos.client.bills.DiningOptionLineItem;
import com.squareup.wire.Wire;
import java.util.UUID;

/**
 * How an order or one of its items is served ("For here", "To go"): a dining option of the
 * catalog, applied either to the whole cart or to a single item.
 */
public final class DiningOption {
  private final com.squareup.api.items.DiningOption diningOption;
  private final ApplicationScope applicationScope;
  private final IdPair idPair;

  private DiningOption(com.squareup.api.items.DiningOption diningOption,
      ApplicationScope applicationScope, IdPair idPair) {
    this.diningOption = diningOption;
    this.applicationScope = applicationScope;
    this.idPair = idPair;
  }

  /** The dining option of a line item of a cart proto. */
  public static DiningOption of(DiningOptionLineItem lineItem) {
    return new DiningOption(lineItem.backing_details.dining_option, lineItem.application_scope,
        lineItem.dining_option_line_item_id_pair);
  }

  public String getId() {
    return diningOption.id;
  }

  public String getName() {
    return Wire.get(diningOption.name, "");
  }

  public int getOrdinal() {
    return Wire.get(diningOption.ordinal, com.squareup.api.items.DiningOption.DEFAULT_ORDINAL);
  }

  public ApplicationScope getApplicationScope() {
    return applicationScope;
  }

  /** The same option applied at another scope, as a new line item. */
  public DiningOption copy(ApplicationScope scope) {
    return new DiningOption(diningOption, scope, null);
  }

  public DiningOptionLineItem buildDiningOptionLineItem() {
    IdPair lineItemIdPair =
        idPair != null ? idPair : new IdPair(null, UUID.randomUUID().toString());
    return new DiningOptionLineItem.Builder()
        .dining_option_line_item_id_pair(lineItemIdPair)
        .application_scope(applicationScope)
        .backing_details(new DiningOptionLineItem.BackingDetails.Builder()
            .dining_option(diningOption)
            .build())
        .build();
  }

  /** Two options are the same when they are the same option of the catalog, whatever the scope. */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DiningOption)) return false;
    DiningOption that = (DiningOption) o;
    return java.util.Objects.equals(diningOption.id, that.diningOption.id)
        && getName().equals(that.getName());
  }

  @Override public int hashCode() {
    return java.util.Objects.hash(diningOption.id, getName());
  }

  @Override public String toString() {
    return "DiningOption{" + getName() + ", " + applicationScope + "}";
  }
}
