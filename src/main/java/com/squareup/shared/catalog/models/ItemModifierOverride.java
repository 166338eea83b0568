package com.squareup.shared.catalog.models;

import com.squareup.api.items.ItemItemModifierOptionOverrideMapFieldEntry;

import java.util.Collections;
import java.util.List;

/**
 * How an item changes one of its modifier lists: per-option overrides, the selection bounds and
 * whether the list is hidden from the customer.
 */
public final class ItemModifierOverride {
  public final List<ItemItemModifierOptionOverrideMapFieldEntry> modifierOptionOverrides;
  public final int minSelectedModifiers;
  public final int maxSelectedModifiers;
  public final boolean hiddenFromCustomer;

  public ItemModifierOverride(
      List<ItemItemModifierOptionOverrideMapFieldEntry> modifierOptionOverrides,
      int minSelectedModifiers, int maxSelectedModifiers, boolean hiddenFromCustomer) {
    this.modifierOptionOverrides = Collections.unmodifiableList(modifierOptionOverrides);
    this.minSelectedModifiers = minSelectedModifiers;
    this.maxSelectedModifiers = maxSelectedModifiers;
    this.hiddenFromCustomer = hiddenFromCustomer;
  }
}
