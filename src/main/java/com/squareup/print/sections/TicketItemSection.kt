package com.squareup.print.sections

import com.squareup.checkout.DiningOption
import com.squareup.print.PrintableOrderItem
import com.squareup.print.ReceiptFormatter
import com.squareup.print.ThermalBitmapBuilder
import com.squareup.print.text.ImpactTextBuilder
import com.squareup.util.Res
import java.util.Locale

/**
 * One item of a kitchen ticket: how many and what, the lines under it (seats, variation,
 * modifiers) and its note. No prices.
 */
data class TicketItemSection(
  val quantityAndName: String,
  val variationAndModifiers: List<String>,
  val note: String?,
  @JvmField val diningOptionName: String?
) {
  fun renderBitmap(builder: ThermalBitmapBuilder) {
    builder.fullWidthMediumText(quantityAndName)
    variationAndModifiers.forEach { builder.fullWidthText(it) }
    note?.let { builder.fullWidthItalicText(it) }
  }

  fun renderText(builder: ImpactTextBuilder) {
    builder.fullWidthLeftAlignedWrappedBoldText(quantityAndName)
    variationAndModifiers.forEach { builder.fullWidthLeftAlignedWrappedText(it) }
    note?.let { builder.fullWidthLeftAlignedWrappedText(it) }
  }

  companion object {
    /**
     * A unit-priced item gives its measured quantity and unit ("1.5 kg Coffee"), any other its
     * count ("2 × Burger"). The dining option's name is upper-cased in [locale].
     */
    @JvmStatic fun fromOrderItem(
      formatter: ReceiptFormatter,
      locale: Locale,
      item: PrintableOrderItem,
      hideFromCustomerEnabled: Boolean,
      res: Res,
      canSeeSeating: Boolean,
      diningOption: DiningOption?
    ): TicketItemSection {
      val quantity = if (item.isUnitPriced) {
        formatter.unitQuantity(
            item.quantityAsString, item.quantityPrecision(res), item.unitAbbreviation(res)
        )
      } else {
        formatter.quantity(item.quantityAsString) + formatter.ticketQuantityX()
      }
      return TicketItemSection(
          "$quantity ${formatter.itemNameOrCustomIfBlank(item.itemName)}",
          SectionUtils.getSeatsVariationsAndModifiersToPrint(
              formatter, item, hideFromCustomerEnabled, true, false, res, canSeeSeating
          ),
          formatter.noteOrNull(item.notes),
          diningOption?.name?.uppercase(locale)
      )
    }
  }
}
