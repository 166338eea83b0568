/*
 * Holds a measurement unit's name, abbreviation and decimal precision, builds it from a catalog
 * unit, an order quantity unit or an itemization, and writes it to and reads it back from a
 * Parcel. Each factory given null input returns empty() rather than null. fromItemization funnels
 * into fromQuantityUnit, so those two share the same precision fallback.
 */
package com.squareup.quantity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.orders.model.Order
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.connect.v2.common.MeasurementUnit
import com.squareup.sdk.reader.api.R
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.util.Res

/**
 * Encapsulates the display information for measurement units where we only really need the unit's
 * name, abbreviation, and precision for UI display.
 */
data class UnitDisplayData(
  val unitName: String = "",
  val unitAbbreviation: String = "",
  val quantityPrecision: Int = 0
) : Parcelable {
  /**
   * Uses data-class equality, so any instance with both strings blank and precision 0, including
   * one built from the defaults, counts as empty.
   */
  fun isEmpty(): Boolean {
    return this == empty()
  }

  fun getQuantityPrecisionHint(res: Res): String {
    // Only precisions 0 through 5 have a hint string; for example a precision of 6 or -1 reaches
    // the else branch and throws.
    return when (quantityPrecision) {
      0 -> res.getString(R.string.precision_display_value_0)
      1 -> res.getString(R.string.precision_display_value_1)
      2 -> res.getString(R.string.precision_display_value_2)
      3 -> res.getString(R.string.precision_display_value_3)
      4 -> res.getString(R.string.precision_display_value_4)
      5 -> res.getString(R.string.precision_display_value_5)
      else -> throw IllegalArgumentException("invalid precision set")
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // The write order must match the read order in createFromParcel: name, abbreviation, then
    // precision.
    out.apply {
      writeString(unitName)
      writeString(unitAbbreviation)
      writeInt(quantityPrecision)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<UnitDisplayData> {
      override fun createFromParcel(parcel: Parcel): UnitDisplayData {
        // Reads fields in the same order writeToParcel wrote them; changing one side alone would
        // swap name and abbreviation.
        return UnitDisplayData(parcel.readString(), parcel.readString(), parcel.readInt())
      }

      override fun newArray(size: Int): Array<UnitDisplayData?> {
        return arrayOfNulls(size)
      }
    }

    @JvmStatic fun empty(): UnitDisplayData = UnitDisplayData("", "", 0)

    @JvmStatic fun of(
      unitName: String,
      unitAbbreviation: String,
      quantityPrecision: Int
    ): UnitDisplayData = UnitDisplayData(unitName, unitAbbreviation, quantityPrecision)

    @JvmStatic fun fromCatalogMeasurementUnit(
      res: Res,
      catalogMeasurementUnit: CatalogMeasurementUnit?
    ): UnitDisplayData {
      return catalogMeasurementUnit?.let {
        UnitDisplayData(
            it.measurementUnit.localizedName(res),
            it.measurementUnit.localizedAbbreviation(res),
            it.precision
        )
      } ?: empty()
    }

    @JvmStatic fun fromQuantityUnit(
      res: Res,
      quantityUnit: Order.QuantityUnit?
    ): UnitDisplayData {
      // A null unit gives empty(), and a unit whose precision is null gets precision 0.
      return quantityUnit?.let {
        UnitDisplayData(
            it.measurement_unit.localizedName(res),
            it.measurement_unit.localizedAbbreviation(res),
            it.precision ?: 0
        )
      } ?: empty()
    }

    @JvmStatic fun fromItemization(
      res: Res,
      itemization: Itemization
    ): UnitDisplayData {
      // Prefers the unit set directly on the itemization and only then looks through the
      // configuration's variation details; if every step of that chain is null, the result is
      // empty().
      val quantityUnit = itemization.measurement_unit
          ?: itemization.configuration
              ?.selected_options?.item_variation_details
              ?.write_only_backing_details?.measurement_unit

      return fromQuantityUnit(res, quantityUnit)
    }
  }
}
