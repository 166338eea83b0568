package com.squareup.librarylist

import com.squareup.api.items.Item
import com.squareup.quantity.UnitDisplayData
import com.squareup.sdk.reader.api.R
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import com.squareup.text.durationformatter.DurationFormatter
import com.squareup.util.Res
import org.threeten.bp.Duration

class DurationTextHelper {

  /*
   * Returns duration text for an appointments service; empty for other item types. If the item has one
   * variation and no catalog measurement unit, returns the duration formatted to hr/min. If it has one
   * variation and a catalog measurement unit, returns "Per [unit name]". Otherwise returns the
   * multiple durations text.
   */
  fun getDurationText(
    entry: LibraryEntry,
    durationFormatter: DurationFormatter?,
    res: Res
  ): CharSequence {
    // Non-service items always get an empty string.
    return if (Item.Type.APPOINTMENTS_SERVICE != entry.itemType) {
      ""
    } else if (entry.variationCount == 1 && !entry.hasCatalogMeasurementUnit()) {
      //  One variation, with no measurement unit.
      //  Display duration in hours, minutes.
      durationFormatter!!.format(Duration.ofMillis(entry.duration), true)
    } else if (entry.variationCount == 1 && entry.hasCatalogMeasurementUnit()) {
      //  One variation, with a measurement unit
      //  Display Per [unit name]
      res.phrase(R.string.item_library_per_unit)
          .put("unit_name",
              UnitDisplayData.fromCatalogMeasurementUnit(res, entry.catalogMeasurementUnit).unitName)
          .format()
    } else {
      // Reached for services whose variation count is anything other than 1, including 0.
      res.getString(R.string.item_library_multiple_durations)
    }
  }
}
