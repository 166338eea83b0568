/*
 * Quantity and unit helpers for itemizations: precision and rounding defaults, catalog-to-order
 * unit conversion, unit-priced and weight checks, and a manual-entry suffix. ItemQuantities
 * forwards to the top-level functions so Java callers can use them as static methods.
 */
package com.squareup.quantity

import androidx.annotation.StringRes
import com.squareup.orders.model.Order.QuantityUnit
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.client.bills.Itemization.QuantityEntryType.MANUAL_WITH_CONNECTED_SCALE
import com.squareup.protos.connect.v2.common.MeasurementUnit
import com.squareup.protos.connect.v2.common.MeasurementUnit.Weight
import com.squareup.sdk.reader.api.R
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.util.Res
import com.squareup.util.Strings
import java.math.BigDecimal
import java.math.RoundingMode
import java.math.RoundingMode.HALF_UP

const val DEFAULT_UNIT_NAME = ""
const val GENERIC_UNIT_ABBREVIATION = ""
const val UNKNOWN_UNIT_ABBREVIATION = ""

@StringRes val GENERIC_UNIT_NAME_ID = R.string.generic_unit_name
@StringRes val UNKNOWN_UNIT_NAME_ID = GENERIC_UNIT_NAME_ID

const val DEFAULT_UNIT_ABBREVIATION = GENERIC_UNIT_ABBREVIATION

const val DEFAULT_QUANTITY_PRECISION = 0
val ALLOWED_QUANTITY_PRECISION_RANGE = 0..5
@JvmField val DEFAULT_QUANTITY_ROUNDING_MODE: RoundingMode = HALF_UP
/**
 * Digits, comma, period and the no-break space U+00A0.
 */
const val ALLOWED_QUANTITY_CHARACTERS = "0123456789,.\u00A0"

/**
 * Applies the given [quantityPrecision] to the [BigDecimal]
 */
fun BigDecimal.applyQuantityPrecision(quantityPrecision: Int): BigDecimal =
        setScale(quantityPrecision, DEFAULT_QUANTITY_ROUNDING_MODE)

fun CatalogMeasurementUnit?.toQuantityUnit(): QuantityUnit? {
    // A null catalog unit yields null; otherwise unit, precision, id and version are copied into a
    // new QuantityUnit.
    this ?: return null
    return QuantityUnit.Builder()
            .measurement_unit(measurementUnit)
            .precision(precision)
            .catalog_object_id(id)
            .catalog_object_version(version)
            .build()
}

/**
 * Format a number such that the [unitAbbreviation] is presented as a suffix of the number,
 * separated by a slash - e.g. 3.0/lb.
 *
 * If no suffix is required, just the basic number is returned.
 */
fun String.formatWithUnit(unitAbbreviation: String) =
        "$this${if (!Strings.isBlank(unitAbbreviation)) "/$unitAbbreviation" else ""}"

fun Itemization?.isUnitPriced(): Boolean {
    // Unit priced means a measurement unit is present; a null itemization is never unit priced.
    return measurementUnit() != null
}

fun Itemization?.measurementUnit(): MeasurementUnit? {
    // Each safe call makes any missing level, including a null receiver, return null.
    return this?.configuration?.selected_options?.item_variation_details
                ?.write_only_backing_details?.measurement_unit?.measurement_unit
}

fun Itemization.displayNameOnly(): Boolean {
    // True only without a measurement unit and with a quantity that converts to exactly 1.0, so
    // quantity 2, or a unit-priced quantity of 1, returns false.
    return !isUnitPriced() && quantity.toDouble() == 1.0
}

fun Itemization.QuantityEntryType?.toQuantityEntrySuffix(res: Res): CharSequence {
    return when {
        // Only MANUAL_WITH_CONNECTED_SCALE gets text, the resource string after a no-break space;
        // null and every other type give an empty string.
        this == MANUAL_WITH_CONNECTED_SCALE -> "\u00A0${res.getString(R.string.quantity_entry_manual_with_connected_scale)}"
        else -> ""
    }
}

/**
 * Builds a MeasurementUnit with only its weight unit set.
 */
fun Weight.toUnit(): MeasurementUnit = MeasurementUnit.Builder().weight_unit(this).build()

/**
 * False for a null unit, a missing measurement unit, or a non-weight unit.
 */
fun QuantityUnit?.isWeight() = this?.measurement_unit?.weight_unit != null

/** The helpers above in the static form their callers name: `ItemQuantities.toUnit(weight)`. */
object ItemQuantities {
    /**
     * Re-exposed as JVM fields so Java callers can read them from this object.
     */
    @JvmField val ALLOWED_QUANTITY_PRECISION_RANGE = com.squareup.quantity.ALLOWED_QUANTITY_PRECISION_RANGE
    @JvmField val DEFAULT_QUANTITY_ROUNDING_MODE = com.squareup.quantity.DEFAULT_QUANTITY_ROUNDING_MODE
    @JvmStatic fun formatWithUnit(number: String, unitAbbreviation: String) = number.formatWithUnit(unitAbbreviation)
    @JvmStatic fun isUnitPriced(itemization: Itemization?) = itemization.isUnitPriced()
    @JvmStatic fun isWeight(unit: QuantityUnit?) = unit.isWeight()
    @JvmStatic fun toQuantityEntrySuffix(type: Itemization.QuantityEntryType?, res: Res) = type.toQuantityEntrySuffix(res)
    @JvmStatic fun toUnit(weight: Weight) = weight.toUnit()
}
