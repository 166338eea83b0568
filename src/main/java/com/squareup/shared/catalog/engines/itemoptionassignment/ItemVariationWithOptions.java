package com.squareup.shared.catalog.engines.itemoptionassignment;

import com.squareup.shared.catalog.connectv2.models.CatalogItemOptionValue;

/** A variation being edited whose name comes from the values of its item's options. */
public interface ItemVariationWithOptions extends OptionValueCombination {
  String getId();

  String getItemId();

  ItemVariationWithOptions addOptionValue(CatalogItemOptionValue optionValue);

  ItemVariationWithOptions removeOptionValue(CatalogItemOptionValue optionValue);

  /** Moves the value of the option at fromIndex to toIndex. */
  ItemVariationWithOptions reorderOption(String optionId, int fromIndex, int toIndex);
}
