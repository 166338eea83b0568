/*
 * Converts an ItemSetConfiguration message into an ItemSetConfigurationWrapper holding three
 * things: whether the filter is ALL, the ids of the listed items, and whether the configuration
 * applies to custom amounts. A null configuration gives null.
 */
package com.squareup.shared.catalogFacade.client;

import com.squareup.api.items.ItemSetConfiguration;
import com.squareup.api.items.ObjectFilter;
import com.squareup.shared.catalogFacade.models.ItemSetConfigurationWrapper;

import java.util.HashSet;
import java.util.Set;

import shadow.com.squareup.api.sync.ObjectId;

public class ItemSetConfigurationConverter {
    public static ItemSetConfigurationWrapper convert(ItemSetConfiguration itemSetConfiguration) {
        if (itemSetConfiguration == null) {
            return null;
        }

        // Compares the enum's numeric values rather than the constants themselves.
        boolean targetsAllItems = itemSetConfiguration.filter.getValue() == ObjectFilter.ALL.getValue();

        Set<String> includedItems = new HashSet();
        for (ObjectId item : itemSetConfiguration.item) {
            // A null item id is stored as "", so several items without ids collapse into one
            // entry.
            includedItems.add(item.id != null ? item.id : "");
        }

        boolean doesApplyToCustomAmounts = false;

        // An absent flag counts as false.
        if (itemSetConfiguration.applies_to_custom_amounts != null) {
            doesApplyToCustomAmounts = itemSetConfiguration.applies_to_custom_amounts.booleanValue();
        }

        return new ItemSetConfigurationWrapper(targetsAllItems, includedItems, doesApplyToCustomAmounts);
    }
}
