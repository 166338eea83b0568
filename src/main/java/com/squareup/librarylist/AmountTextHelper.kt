/*
 * Builds the short price or amount label shown for a library entry. getAmountText picks a private
 * helper by the entry's catalog type and, for discounts, by discount type. The helpers format
 * money through the PerUnitFormatter, percentages through the given Formatter, or read fixed
 * strings from resources. Percentage text wins whenever the entry's percentage string parses;
 * otherwise the price is formatted. Entry types not handled here yield an empty string.
 */
package com.squareup.librarylist

import android.content.Context

import com.squareup.api.items.Discount
import com.squareup.currency_db.Currencies
import com.squareup.phrase.Phrase
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.quantity.ItemQuantities
import com.squareup.quantity.PerUnitFormatter
import com.squareup.quantity.UnitDisplayData
import com.squareup.sdk.reader.api.R
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import com.squareup.text.Formatter
import com.squareup.util.Numbers
import com.squareup.util.Percentage
import com.squareup.util.Res

class AmountTextHelper(val context: Context) {
  /**
   * Both strings are read from the Context once, at construction; multiplePrices is one Phrase
   * reused on every call, so its count value is overwritten each time.
   */
  private val variablePricing: String = context.getString(R.string.item_library_variable_price)
  private val multiplePrices = Phrase.from(context, R.string.item_library_multiple_prices)!!

  /**
   * percentageFormatter must be non-null for surcharges and fixed discounts, and currencyCode for
   * variable-amount discounts; a missing one throws NullPointerException at the !! operators.
   */
  fun getAmountText(
    entry: LibraryEntry,
    priceFormatter: PerUnitFormatter,
    percentageFormatter: Formatter<Percentage>? = null,
    currencyCode: CurrencyCode? = null,
    res: Res
  ): CharSequence {
    return when (entry.type) {
      CatalogModelObjectType.ITEM -> getItemPricing(entry, priceFormatter, res)
      CatalogModelObjectType.DISCOUNT -> {
        when (entry.discountType) {
          Discount.DiscountType.FIXED -> {
            getFixedDiscountText(entry, priceFormatter, percentageFormatter!!)
          }
          Discount.DiscountType.VARIABLE_AMOUNT -> getVariableDiscountAmount(currencyCode!!)
          Discount.DiscountType.VARIABLE_PERCENTAGE -> getVariableDiscountPercentage(res)
        }
      }
      CatalogModelObjectType.SURCHARGE -> {
        getSurchargeText(entry, priceFormatter, percentageFormatter!!)
      }
      else -> ""
    }
  }

  private fun getSurchargeText(
    entry: LibraryEntry,
    priceFormatter: PerUnitFormatter,
    percentageFormatter: Formatter<Percentage>
  ): CharSequence {
    // A null result from parsePercentage falls back to formatting the entry's price.
    val surchargePercentage = Numbers.parsePercentage(entry.percentage, null)
    return if (surchargePercentage == null) {
      priceFormatter.format(entry.price)
    } else {
      percentageFormatter.format(surchargePercentage)
    }
  }

  private fun getFixedDiscountText(
    entry: LibraryEntry,
    priceFormatter: PerUnitFormatter,
    percentageFormatter: Formatter<Percentage>
  ): CharSequence {
    // Same percentage-first rule as surcharges, but an amount discount is wrapped in the negation
    // string.
    val discountPercentage = Numbers.parsePercentage(entry.percentage, null)
    return if (discountPercentage == null) {
      getFixedDiscountAmount(entry.price, priceFormatter)
    } else {
      getFixedDiscountPercentage(percentageFormatter, discountPercentage)
    }
  }

  private fun getFixedDiscountAmount(
    price: Money,
    priceFormatter: PerUnitFormatter
  ): CharSequence {
    return Phrase.from(context, R.string.item_library_variable_price_negation)
        .put("amount", priceFormatter.format(price))
        .format()
  }

  private fun getFixedDiscountPercentage(
    percentageFormatter: Formatter<Percentage>,
    discountPercentage: Percentage
  ): CharSequence {
    return percentageFormatter.format(discountPercentage)
  }

  private fun getVariableDiscountAmount(currencyCode: CurrencyCode): CharSequence {
    return Phrase.from(context, R.string.item_library_variable_amount_discount)
        .put("currency_symbol", Currencies.getCurrencySymbol(currencyCode))
        .format()
  }

  private fun getVariableDiscountPercentage(res: Res): CharSequence {
    return res.getString(R.string.item_library_variable_percentage_discount)
  }

  private fun getItemPricing(
    entry: LibraryEntry,
    priceFormatter: PerUnitFormatter,
    res: Res
  ): CharSequence {
    val result: CharSequence
    val price = entry.price
    val variationCount = entry.variationCount
    // The unit abbreviation comes from the entry's measurement unit and is added to
    // single-variation price text.
    val unitAbbreviation =
      UnitDisplayData.fromCatalogMeasurementUnit(res, entry.catalogMeasurementUnit).unitAbbreviation

    // Example: one variation with no price gives the variable-price text plus the unit; one priced
    // variation gives the price per unit; three variations give the multiple-prices phrase with
    // count 3, whatever the price. Zero variations also take the multiple-prices branch.
    result = when {
      variationCount == 1 && price == null ->
        ItemQuantities.formatWithUnit(variablePricing, unitAbbreviation)
      variationCount == 1 && price != null -> priceFormatter.format(price, unitAbbreviation)
      else -> multiplePrices.put("count", variationCount)
          .format()
    }
    return result
  }
}
