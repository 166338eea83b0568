package com.squareup.shared.catalog.engines.itemoptionassignment;

import com.squareup.shared.catalog.connectv2.models.CatalogItemOptionValue;

import java.util.List;
import java.util.Map;

/** One value for each of several item options, such as Small and Red. */
public interface OptionValueCombination {
  /** The pairs of option and value, in option order; a new list each call. */
  List<OptionValueIdPair> copyOptionValueIdPairs();

  /**
   * The names of the values joined with ", " in option order, as a variation made of them is
   * named. Values missing from the map are left out.
   */
  default String getName(Map<String, CatalogItemOptionValue> optionValuesById) {
    StringBuilder name = new StringBuilder();
    for (OptionValueIdPair pair : copyOptionValueIdPairs()) {
      CatalogItemOptionValue value = optionValuesById.get(pair.valueId);
      if (value == null) {
        continue;
      }
      if (name.length() > 0) {
        name.append(", ");
      }
      name.append(value.getName());
    }
    return name.toString();
  }

  default int optionValueCount() {
    return copyOptionValueIdPairs().size();
  }
}
