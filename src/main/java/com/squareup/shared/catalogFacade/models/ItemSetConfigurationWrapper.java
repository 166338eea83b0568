package com.squareup.shared.catalogFacade.models;

import java.util.Collections;
import java.util.Set;

/** The items a tax rule covers: all items, or the listed ones, and maybe custom amounts. */
public class ItemSetConfigurationWrapper {
    private final boolean allItems;
    private final Set<String> itemIds;
    private final boolean appliesToCustomAmounts;

    public ItemSetConfigurationWrapper(boolean allItems, Set<String> itemIds,
        boolean appliesToCustomAmounts) {
        this.allItems = allItems;
        this.itemIds = Collections.unmodifiableSet(itemIds);
        this.appliesToCustomAmounts = appliesToCustomAmounts;
    }

    public boolean isAllItems() {
        return allItems;
    }

    public Set<String> getItemIds() {
        return itemIds;
    }

    public boolean getAppliesToCustomAmounts() {
        return appliesToCustomAmounts;
    }
}
