package com.squareup.itemsorter;

import com.squareup.checkout.DiningOption;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Groups an order's items by dining option: an item without its own option takes the order's;
 * the groups come in the options' catalog order (ordinal), then by name in the locale's order,
 * and items keep their order within a group.
 */
public final class ItemSorter {
  private ItemSorter() {
  }

  public static final class DiningOptionGroup<T> {
    private final DiningOption diningOption;
    private final List<T> items;

    public DiningOptionGroup(DiningOption diningOption, List<T> items) {
      this.diningOption = diningOption;
      this.items = items;
    }

    public DiningOption getDiningOption() {
      return diningOption;
    }

    public List<T> getItems() {
      return items;
    }
  }

  /** The groups, raw as their Java callers read them. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static <T extends SortableItem<T, DiningOption>> List<DiningOptionGroup> groupItemsByDiningOption(
      List<? extends T> items, DiningOption orderDiningOption, Locale locale) {
    Map<DiningOption, List<T>> groups = new LinkedHashMap<>();
    for (T item : items) {
      DiningOption own = item.getSelectedDiningOption();
      DiningOption option = own != null ? own : orderDiningOption;
      T placed = own == null && option != null ? item.setSelectedDiningOption(option) : item;
      groups.computeIfAbsent(option, key -> new ArrayList<>()).add(placed);
    }
    Collator collator = Collator.getInstance(locale);
    List<Map.Entry<DiningOption, List<T>>> entries = new ArrayList<>(groups.entrySet());
    entries.sort(Comparator.<Map.Entry<DiningOption, List<T>>>comparingInt(
            e -> e.getKey() == null ? Integer.MAX_VALUE : e.getKey().getOrdinal())
        .thenComparing(e -> e.getKey() == null ? "" : e.getKey().getName(), collator));
    List<DiningOptionGroup> result = new ArrayList<>();
    for (Map.Entry<DiningOption, List<T>> entry : entries) {
      result.add(new DiningOptionGroup<>(entry.getKey(), entry.getValue()));
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public static <T extends SortableItem<T, DiningOption>> List<T> sortItemsByDiningOption(
      List<? extends T> items, DiningOption orderDiningOption, Locale locale) {
    List<T> sorted = new ArrayList<>();
    for (DiningOptionGroup<T> group : groupItemsByDiningOption(items, orderDiningOption, locale)) {
      sorted.addAll(group.getItems());
    }
    return sorted;
  }
}
