package com.squareup.quantity

import android.icu.text.MeasureFormat
import android.icu.text.MeasureFormat.FormatWidth
import android.icu.text.NumberFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.icu.util.ULocale
import com.squareup.protos.connect.v2.common.MeasurementUnit
import com.squareup.protos.connect.v2.common.MeasurementUnit.Weight
import com.squareup.util.Res

/**
 * The unit's name in the resources' locale: a custom unit's own name, a weight's name from the
 * locale's unit data, "Unit" for a unit that names no kind; no unit has the default (empty) name.
 */
fun MeasurementUnit?.localizedName(res: Res): String = when {
  this == null -> DEFAULT_UNIT_NAME
  custom_unit != null -> custom_unit.name ?: DEFAULT_UNIT_NAME
  weight_unit != null -> weightName(weight_unit, res, FormatWidth.WIDE)
  area_unit == null && length_unit == null && volume_unit == null && time_unit == null ->
    res.getString(GENERIC_UNIT_NAME_ID)
  else -> res.getString(UNKNOWN_UNIT_NAME_ID)
}

/**
 * The unit's abbreviation in the resources' locale ("lb", "kg"...): a custom unit's own
 * abbreviation, a weight's short name from the locale's unit data, empty for any other unit.
 */
fun MeasurementUnit?.localizedAbbreviation(res: Res): String = when {
  this == null -> DEFAULT_UNIT_ABBREVIATION
  custom_unit != null -> custom_unit.abbreviation ?: DEFAULT_UNIT_ABBREVIATION
  weight_unit != null -> weightName(weight_unit, res, FormatWidth.SHORT)
  area_unit == null && length_unit == null && volume_unit == null && time_unit == null ->
    GENERIC_UNIT_ABBREVIATION
  else -> UNKNOWN_UNIT_ABBREVIATION
}

private fun weightName(
  weight: Weight,
  res: Res,
  width: FormatWidth
): String {
  val unit = when (weight) {
    Weight.IMPERIAL_WEIGHT_OUNCE -> MeasureUnit.OUNCE
    Weight.IMPERIAL_POUND -> MeasureUnit.POUND
    Weight.METRIC_MILLIGRAM -> MeasureUnit.MILLIGRAM
    Weight.METRIC_GRAM -> MeasureUnit.GRAM
    Weight.METRIC_KILOGRAM -> MeasureUnit.KILOGRAM
  }
  val locale = res.resources.configuration.locales[0]
  // One of the unit, as the locale writes it ("1 lb", "1 pound"), less the number.
  val one = MeasureFormat.getInstance(ULocale.forLocale(locale), width).format(Measure(1, unit))
  return one.replace(NumberFormat.getInstance(locale).format(1), "")
    .trim { it.isWhitespace() || Character.isSpaceChar(it) }
}
