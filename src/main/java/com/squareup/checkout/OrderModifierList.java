package com.squareup.checkout;

import com.squareup.api.items.ItemItemModifierOptionOverrideMapFieldEntry;
import com.squareup.api.items.ItemModifierList;
import com.squareup.api.items.ItemModifierOption;
import com.squareup.api.items.ItemModifierOptionOverride;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.shared.catalog.models.CatalogItemModifierList;
import com.squareup.shared.catalog.models.CatalogItemModifierOption;
import com.squareup.shared.catalog.models.ItemModifierOverride;
import com.squareup.wire.Wire;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A modifier list of an item ("Toppings") with the modifiers it offers, keyed by their position in
 * the list, and how many of them may be chosen.
 */
public final class OrderModifierList {
  /** The position of this list among the item's lists, its key in the item's maps. */
  public final int clientOrdinal;
  public final SortedMap<Integer, OrderModifier> modifiers;
  private final ItemModifierList modifierList;
  private final int minSelectedModifiers;
  private final int maxSelectedModifiers;

  private OrderModifierList(ItemModifierList modifierList, int clientOrdinal,
      SortedMap<Integer, OrderModifier> modifiers, int minSelectedModifiers,
      int maxSelectedModifiers) {
    this.modifierList = modifierList;
    this.clientOrdinal = clientOrdinal;
    this.modifiers = Collections.unmodifiableSortedMap(modifiers);
    this.minSelectedModifiers = minSelectedModifiers;
    this.maxSelectedModifiers = maxSelectedModifiers;
  }

  /**
   * The lists of an item from the catalog, in the order of their ordinals, each with its options in
   * theirs. An item's override of a list sets how many options may be chosen and which are on by
   * default.
   */
  public static SortedMap<Integer, OrderModifierList> modifierListsFrom(
      Map<CatalogItemModifierList, List<CatalogItemModifierOption>> allModifiers,
      Map<String, ItemModifierOverride> itemModifierOverrides) {
    List<CatalogItemModifierList> lists = new ArrayList<>(allModifiers.keySet());
    Collections.sort(lists, new Comparator<CatalogItemModifierList>() {
      @Override public int compare(CatalogItemModifierList a, CatalogItemModifierList b) {
        int byOrdinal = Integer.compare(a.getOrdinal(), b.getOrdinal());
        return byOrdinal != 0 ? byOrdinal : a.getName().compareTo(b.getName());
      }
    });

    SortedMap<Integer, OrderModifierList> result = new TreeMap<>();
    int clientOrdinal = 0;
    for (CatalogItemModifierList list : lists) {
      ItemModifierOverride override =
          itemModifierOverrides == null ? null : itemModifierOverrides.get(list.getId());
      boolean selectionOverridden =
          override != null && !override.modifierOptionOverrides.isEmpty();
      boolean hidden = override != null && override.hiddenFromCustomer;

      List<CatalogItemModifierOption> options = new ArrayList<>(allModifiers.get(list));
      Collections.sort(options, new Comparator<CatalogItemModifierOption>() {
        @Override public int compare(CatalogItemModifierOption a, CatalogItemModifierOption b) {
          int byOrdinal = Integer.compare(a.getOrdinal(), b.getOrdinal());
          return byOrdinal != 0 ? byOrdinal : a.getName().compareTo(b.getName());
        }
      });
      SortedMap<Integer, OrderModifier> modifiers = new TreeMap<>();
      int position = 0;
      for (CatalogItemModifierOption option : options) {
        modifiers.put(position++, OrderModifier.fromOverride(option,
            optionOverride(override, option.getId()), selectionOverridden, hidden));
      }

      result.put(clientOrdinal, new OrderModifierList(list.object(), clientOrdinal, modifiers,
          override == null ? 0 : override.minSelectedModifiers,
          override == null ? 0 : override.maxSelectedModifiers));
      clientOrdinal++;
    }
    return result;
  }

  /**
   * The lists offered with an itemization of a cart proto, in the order they were written, for an
   * itemization of the given quantity.
   */
  public static SortedMap<Integer, OrderModifierList> fromAvailableOptions(
      List<Itemization.BackingDetails.AvailableOptions.ModifierList> modifierLists,
      BigDecimal itemizationQuantity) {
    SortedMap<Integer, OrderModifierList> result = new TreeMap<>();
    int clientOrdinal = 0;
    for (Itemization.BackingDetails.AvailableOptions.ModifierList list : modifierLists) {
      SortedMap<Integer, OrderModifier> modifiers = new TreeMap<>();
      int position = 0;
      for (ItemModifierOption option : list.modifier_option) {
        modifiers.put(position++,
            OrderModifier.fromTicketCart(option, list.modifier_list, itemizationQuantity));
      }
      result.put(clientOrdinal,
          new OrderModifierList(list.modifier_list, clientOrdinal, modifiers, 0, 0));
      clientOrdinal++;
    }
    return result;
  }

  private static ItemModifierOptionOverride optionOverride(ItemModifierOverride override,
      String optionId) {
    if (override == null) return null;
    for (ItemItemModifierOptionOverrideMapFieldEntry entry : override.modifierOptionOverrides) {
      if (optionId.equals(entry.key)) return entry.value;
    }
    return null;
  }

  public ItemModifierList getItemModifierList() {
    return modifierList;
  }

  public String getId() {
    return modifierList.id;
  }

  public String getName() {
    return Wire.get(modifierList.name, "");
  }

  public boolean isMultipleSelection() {
    return CatalogItemModifierList.isMultipleSelection(modifierList.selection_type);
  }

  /** Whether the item sets bounds on how many modifiers may be chosen from this list. */
  public boolean useMinMaxSelection() {
    return minSelectedModifiers > 0 || maxSelectedModifiers > 0;
  }

  public int getMinSelectedModifiers() {
    return minSelectedModifiers;
  }

  /** The most that may be chosen; with no bound set, every modifier of the list. */
  public int getMaxSelectedModifiers() {
    return maxSelectedModifiers > 0 ? maxSelectedModifiers : size();
  }

  public int size() {
    return modifiers.size();
  }

  @Override public String toString() {
    return "OrderModifierList{" + getName() + ", " + modifiers.size() + " modifiers}";
  }
}
