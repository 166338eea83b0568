/*
 * Builds the strings a receipt prints for one order line, from either an order item or an order
 * adjustment. createItemSection derives each field from the item and the feature flags through
 * ReceiptFormatter and Res, and leaves a field null when it should not print. The data class only
 * carries the results for the renderers.
 */
package com.squareup.print.sections

import com.squareup.money.MoneyMath
import com.squareup.payment.OrderAdjustment
import com.squareup.print.PrintableItemDiscount
import com.squareup.print.PrintableOrderItem
import com.squareup.print.PrintablePaymentOrder
import com.squareup.print.ReceiptFormatter
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res
import com.squareup.util.TaxBreakdown
import kotlin.jvm.JvmStatic

data class ItemSection(
  val nameAndQuantity: String,
  val totalPrice: String,
  val baseAmountInputs: String?,
  val variationAndModifiers: String?,
  val note: String?,
  val diningOptionName: String?,
  val appliedDiscounts: String?,
  val preDiscountPrice: String?
) {
  companion object {
    /**
     * Placed between the item name and its count, as in "Tea × 2".
     */
    private const val NAME_QUANTITY_SEPARATOR = " × "

    /**
     * The Boolean flags choose which optional parts are computed.
     * annotateItemsForMultipleTaxBreakdown only accepts a PrintablePaymentOrderItem and throws
     * IllegalStateException for any other item type.
     */
    @JvmStatic
    fun createItemSection(
      formatter: ReceiptFormatter,
      taxBreakdown: TaxBreakdown?,
      item: PrintableOrderItem,
      annotateUntaxedItems: Boolean,
      annotateItemsForMultipleTaxBreakdown: Boolean,
      hideFromCustomerEnabled: Boolean,
      showComp: Boolean,
      diningOptionName: String?,
      res: Res,
      canSeeSeating: Boolean,
      printItemScopedDiscountsOnItems: Boolean
    ): ItemSection {
      var nameAndQuantity = formatter.itemNameOrCustomIfBlank(item.itemName)

      // The asterisk is added before the count, so an untaxed "Tea" with quantity 2 prints as
      // "Tea* × 2".
      if (annotateUntaxedItems && !item.isTaxed) nameAndQuantity += "*"

      // Unit-priced items show their quantity in baseAmountInputs instead, so their name carries
      // no count.
      if (!item.isUnitPriced) {
        nameAndQuantity = formatNameAndQuantity(nameAndQuantity, item.quantityAsInt)
      }

      val baseAmountInputs: String? = if (item.isUnitPriced) {
        formatter.formatBaseAmountInputs(
            item.unitPrice,
            item.quantityAsString,
            item.unitAbbreviation(res),
            item.quantityPrecision(res),
            item.quantityEntrySuffix(res)
        )
      } else null

      val variationAndModifiers: String? =
        buildVariationSeatsAndModifiers(
            formatter,
            item,
            hideFromCustomerEnabled,
            showComp,
            res,
            canSeeSeating
        )

      // Down-converted custom amounts never get a note, even when the item has notes.
      val note: String? =
        if (item.isDownConvertedCustomAmount) null
        else formatter.noteOrNull(item.notes)

      var totalPriceString = formatter.formatMoney(item.total)
      if (annotateItemsForMultipleTaxBreakdown) {
        if (item !is PrintablePaymentOrder.PrintablePaymentOrderItem) {
          throw IllegalStateException("Multiple taxes only supported for Payment orders")
        }
        // Looks up this line's tax labels by its client id and joins them with spaces after the
        // price, so "$5.00" with labels A and B becomes "$5.00 A B". A missing breakdown or entry
        // gives an empty list.
        val appliedTaxes = taxBreakdown
            ?.taxLabelsByCartItemId
            ?.get(item.idPair.client_id)
            .orEmpty()
            .joinToString(separator = " ")
        totalPriceString = "$totalPriceString $appliedTaxes"
      }

      // Both discount fields are filled only when item-scoped discounts print on items.
      // preDiscountPrice is also null when the item has no pre-discount total.
      val preDiscountPrice = if (printItemScopedDiscountsOnItems) {
        item.preDiscountTotal?.let { formatter.formatMoney(it) }
      } else {
        null
      }

      val appliedDiscounts = if (printItemScopedDiscountsOnItems) {
        getAppliedDiscountsString(
            item,
            res,
            formatter
        )
      } else {
        null
      }
      return ItemSection(
          nameAndQuantity,
          totalPriceString,
          baseAmountInputs,
          variationAndModifiers,
          note,
          diningOptionName,
          appliedDiscounts,
          preDiscountPrice
      )
    }

    /**
     * Each discount becomes a name-and-value phrase, and the phrases are joined with ", ". The
     * count then picks the singular or plural template, and no discounts gives null.
     */
    private fun getAppliedDiscountsString(
      item: PrintableOrderItem,
      res: Res,
      formatter: ReceiptFormatter
    ): String? {
      val appliedDiscountPhrases = item.appliedItemScopedDiscounts.joinToString(
          transform = { discount ->
            res.phrase(R.string.discount_name_and_value)
                .put("name", discount.name)
                .put("value", formatDiscount(formatter, discount))
                .format()
          }
      )
      return when (item.appliedItemScopedDiscounts.size) {
        0 -> null
        1 -> res.phrase(R.string.applied_discount)
            .put("discount", appliedDiscountPhrases)
            .format()
            .toString()
        else -> res.phrase(R.string.applied_discounts)
            .put("discounts", appliedDiscountPhrases)
            .format()
            .toString()
      }
    }

    /**
     * The when has no else branch, so every discount kind needs a case here: percentages print as
     * a percentage and amounts print as money.
     */
    private fun formatDiscount(
      formatter: ReceiptFormatter,
      discount: PrintableItemDiscount
    ): String = when (discount) {
      is PrintableItemDiscount.PrintablePercentageItemDiscount ->
        formatter.formatPercentage(discount.percentage)
      is PrintableItemDiscount.PrintableAmountItemDiscount -> formatter.formatMoney(discount.amount)
    }

    /**
     * For returns, the applied money is negated before formatting, so the line prints with the
     * opposite sign.
     */
    @JvmStatic
    fun createAdjustmentSection(
      formatter: ReceiptFormatter,
      adjustment: OrderAdjustment,
      forReturn: Boolean
    ): ItemSection {
      // Adjustments appear on receipts as regular line items, with no unit
      // pricing and no notes; the percentage, if any, takes the variation slot.

      val amountString = formatter.formatMoney(
          if (forReturn) MoneyMath.negate(adjustment.appliedMoney) else adjustment.appliedMoney
      )
      val name = formatter.itemNameOrCustomIfBlank(adjustment.name)
      val formattedPercentage =
        adjustment.decimalPercentage?.let { formatter.formatDiscount(it) }
      // A quantity of 1 adds no count suffix, so the name prints alone.
      val nameAndQuantity = formatNameAndQuantity(name, 1)

      return ItemSection(
          nameAndQuantity,
          amountString,
          null,
          formattedPercentage,
          null,
          null,
          null,
          null
      )
    }

    /**
     * Appends the separator and the count only when the quantity is above 1: ("Latte", 3) gives
     * "Latte × 3", while 1 or 0 leaves "Latte".
     */
    @JvmStatic
    private fun formatNameAndQuantity(
      itemName: String,
      quantity: Int
    ): String = with(StringBuilder(itemName)) {
      if (quantity > 1) {
        append(NAME_QUANTITY_SEPARATOR)
        append(quantity)
      }
      toString()
    }

    /**
     * Collects the seat, variation and modifier lines from SectionUtils and adds the comp label
     * last when comps are shown and the item is comped. The lines are joined with ", ", and an
     * empty list gives null.
     */
    @JvmStatic
    fun buildVariationSeatsAndModifiers(
      formatter: ReceiptFormatter,
      item: PrintableOrderItem,
      hideFromCustomerEnabled: Boolean,
      showComp: Boolean,
      res: Res,
      canSeeSeating: Boolean
    ): String? {
      val variationSeatsAndModifiers =
        SectionUtils.getSeatsVariationsAndModifiersToPrint(
            formatter,
            item,
            hideFromCustomerEnabled,
            true,
            false,
            res,
            canSeeSeating
        ).toMutableList()
      if (showComp && item.isComped) {
        variationSeatsAndModifiers.add(formatter.compLabel())
      }

      return if (variationSeatsAndModifiers.isEmpty()) {
        null
      } else {
        variationSeatsAndModifiers.joinToString()
      }
    }
  }
}
