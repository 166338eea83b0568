package com.squareup.quantity

import com.squareup.protos.common.Money
import com.squareup.quantity.BigDecimalFormatter.Format.ROUNDING_SCALE
import com.squareup.text.Formatter
import com.squareup.util.BigDecimals
import com.squareup.util.Preconditions
import com.squareup.util.Strings
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

/** Formats item prices with quantity information per unit. */
class PerUnitFormatter @Inject constructor(
  private val moneyFormatter: Formatter<Money>,
  private val localeProvider: Provider<Locale>
) {

  private var money: Money? = null
  private var quantity: BigDecimal? = null
  private var quantityPrecision = 0
  private var moneyUnitAbbreviation = ""
  private var quantityUnitAbbreviation = ""
  private var roundingMode = ItemQuantities.DEFAULT_QUANTITY_ROUNDING_MODE
  private var useParentheses = false
  private var isSuffix = false
  private var quantityFormatter: BigDecimalFormatter = BigDecimalFormatter(
      localeProvider, ROUNDING_SCALE, quantityPrecision, roundingMode
  )

  /**
   * We don't support quantity formatting so we will
   * just format the money if a unit localized abbreviation is
   * not provided, if value is provided we will append a suffix of
   * the localized string.
   */
  @JvmOverloads
  fun format(
    money: Money?,
    localizedUnitAbbreviation: String = ""
  ): CharSequence {

    // Null money gives an empty string whatever the abbreviation is.
    if (money == null) return ""

    val formattedMoney = moneyFormatter.format(money)
    return if (!Strings.isBlank(localizedUnitAbbreviation)) {
      formattedMoney.toString() + unitSuffix(localizedUnitAbbreviation)
    } else {
      formattedMoney.toString()
    }
  }

  fun unitSuffix(unitAbbreviation: String): String = "/$unitAbbreviation"

  fun trimUnitSuffix(
    original: String?,
    unitAbbreviation: String?
  ): String? {
    // A null or blank unit leaves the input as it is, including null.
    if (unitAbbreviation == null || unitAbbreviation.isBlank()) return original

    val suffix = unitSuffix(unitAbbreviation)
    var trimmed = original
    if (trimmed != null && trimmed.endsWith(suffix)) {
      // Exactly one trailing "/unit" is removed, so "$5.00/kg" with "kg" becomes "$5.00". Any
      // other string is returned unchanged.
      trimmed = trimmed.substring(0, trimmed.length - suffix.length)
    }

    return trimmed
  }

  /**
   * Chainable setters are provided for each of the formatting properties, and a [format] method
   * is provided to kick-off.
   *
   * Note that formatting does not rely on other state from the class - e.g. currency are provided
   * by the money objects.
   *
   * After formatting, the state of the [PerUnitFormatter] instance is reset - each successive call
   * to [format] must produce a complete string.
   */

  /**
   * Formats the configured money, quantity and unit abbreviations.
   * Note that the String that is returned will not be modified to reflect unit pluralization.
   */
  fun format(): CharSequence {
    var formatted = ""
    money?.let {
      formatted += formattedMoney()
    }
    quantity?.let {
      formatted += formattedQuantity()
    }

    // Every option returns to its default here, so the next chained call starts clean and must set
    // all it needs again. Rounding mode and precision are reset too, which is why the quantity
    // formatter is rebuilt.
    resetFormatter()
    return formatted
  }

  /** Sets the money value. */
  fun money(money: Money?) = this.apply { this.money = money }

  fun quantity(quantity: BigDecimal?): PerUnitFormatter {
    // The precision is the length of the quantity's decimal part. A null quantity gives 0.
    val scale = quantity?.let { BigDecimals.decimalPart(it) }?.length ?: 0

    return quantityAndPrecision(quantity, scale)
  }

  fun quantityAndPrecision(
    quantity: BigDecimal?,
    quantityPrecision: Int
  ): PerUnitFormatter {
    // This throws before any field is touched, so a rejected precision leaves the earlier
    // configuration in place.
    Preconditions.checkState(
        ItemQuantities.ALLOWED_QUANTITY_PRECISION_RANGE.first <= quantityPrecision &&
            quantityPrecision <= ItemQuantities.ALLOWED_QUANTITY_PRECISION_RANGE.last,
        "Quantity precision must be within ${ItemQuantities.ALLOWED_QUANTITY_PRECISION_RANGE}, but was $quantityPrecision"
    )
    this.quantity = quantity
    // The quantity is stored before this early return. Only a changed precision triggers
    // rebuilding the quantity formatter.
    if (this.quantityPrecision == quantityPrecision) return this

    this.quantityPrecision = quantityPrecision
    this.quantityFormatter = BigDecimalFormatter(
        localeProvider, ROUNDING_SCALE, quantityPrecision, roundingMode
    )
    return this
  }

  /**
   * Shortcut for applying the same [localizedUnitAbbreviation] to both money and quantity.
   */
  fun unit(localizedUnitAbbreviation: String): PerUnitFormatter {
    moneyUnitAbbreviation = localizedUnitAbbreviation
    quantityUnitAbbreviation = localizedUnitAbbreviation

    return this
  }

  /**
   * Overrides the unit for money.
   */
  fun moneyUnit(localizedUnitAbbreviation: String): PerUnitFormatter {
    moneyUnitAbbreviation = localizedUnitAbbreviation
    // Only the money gets the unit, so the quantity is printed without one.
    quantityUnitAbbreviation = ""

    return this
  }

  /** Wrap the money portion in parentheses */
  fun inParentheses() = this.apply { useParentheses = true }

  fun asSuffix() = this.apply { isSuffix = true }

  fun roundingMode(roundingMode: RoundingMode): PerUnitFormatter {
    // The formatter is not rebuilt when the mode is unchanged.
    if (this.roundingMode == roundingMode) return this
    this.roundingMode = roundingMode

    quantityFormatter =
      BigDecimalFormatter(localeProvider, ROUNDING_SCALE, quantityPrecision, roundingMode)
    return this
  }

  /**
   * For simplicity, we compose using Strings and append units to each part
   * separately.
   */
  private fun formattedMoney(): String {
    var formatted = moneyFormatter.format(money!!).toString()

    if (!Strings.isBlank(moneyUnitAbbreviation)) {
      formatted += unitSuffix(moneyUnitAbbreviation)
    }

    // The parentheses also enclose the unit suffix, giving "($5.00/kg)".
    return if (useParentheses) "($formatted)" else formatted
  }

  private fun formattedQuantity(): String {
    // The separator is a space, the multiplication sign and a no-break space, so the quantity
    // never wraps away from it. It is only added when money precedes the quantity or asSuffix()
    // was called; a lone quantity has no leading sign.
    val unitSuffix = if (money != null || isSuffix) " \u00d7\u00a0" else ""
    var formatted = unitSuffix + quantityFormatter.format(quantity!!)
    if (!Strings.isBlank(quantityUnitAbbreviation)) {
      // A no-break space keeps the number and its unit on one line, as in "2 kg".
      formatted += "\u00a0$quantityUnitAbbreviation"
    }

    return formatted
  }

  private fun resetFormatter() {
    money = null
    quantity = null
    quantityPrecision = 0
    moneyUnitAbbreviation = ""
    quantityUnitAbbreviation = ""
    roundingMode = ItemQuantities.DEFAULT_QUANTITY_ROUNDING_MODE
    useParentheses = false
    isSuffix = false
    quantityFormatter =
      BigDecimalFormatter(localeProvider, ROUNDING_SCALE, quantityPrecision, roundingMode)
  }
}
