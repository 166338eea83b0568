/*
 * Adapts an order snapshot into the printable order used for printing, with each cart item and
 * modifier wrapped in a printable adapter. The locked and unlocked non-voided item lists are
 * converted once, at construction, through convertCartItemsToItems, and both print flags are
 * passed to every item. Seat count, timestamps and dining option are read from the snapshot on
 * each access, and the reprint timestamp setter writes back into it. The companion chooses each
 * item's display price, and convertItemsToCartItems unwraps the adapters again.
 */
package com.squareup.print

import com.squareup.checkout.CartItem
import com.squareup.checkout.DiningOption
import com.squareup.checkout.OrderDestination
import com.squareup.checkout.OrderModifier
import com.squareup.checkout.ReturnCartItem
import com.squareup.money.MoneyFormatter
import com.squareup.money.MoneyMath
import com.squareup.payment.Order
import com.squareup.payment.OrderSnapshot
import com.squareup.protos.client.IdPair
import com.squareup.protos.common.Money
import com.squareup.quantity.ItemQuantities
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res
import java.util.Date
import kotlin.jvm.JvmStatic

class PrintablePaymentOrder(
  private val orderSnapshot: OrderSnapshot,
  printItemScopedDiscountsOnItems: Boolean,
  printNonDefaultSingleVariationName: Boolean,
) : PrintableOrder {
  /**
   * Both item lists are mapped once here, so later changes to the snapshot's lists don't show in
   * them.
   */
  override val notVoidedUnlockedItems: List<PrintableOrderItem> =
    convertCartItemsToItems(
      orderSnapshot.notVoidedUnlockedItems,
      orderSnapshot,
      printItemScopedDiscountsOnItems,
      printNonDefaultSingleVariationName
    )

  override val notVoidedLockedItems: List<PrintableOrderItem> =
    convertCartItemsToItems(
      orderSnapshot.notVoidedLockedItems,
      orderSnapshot,
      printItemScopedDiscountsOnItems,
      printNonDefaultSingleVariationName
    )

  override val enabledSeatCount: Int
    get() = orderSnapshot.seatingHandler.enabledSeats.size

  override val timestamp: Date
    get() = orderSnapshot.timestampAsDate()

  override var timestampForReprint: Date?
    get() = orderSnapshot.requireTimestampForReprint()
    set(value) = orderSnapshot.setTimestampForReprint(value)

  override fun getDiningOption(res: Res): DiningOption? {
    return orderSnapshot.diningOption
  }

  /**
   * Payment orders give no status or formatted total, so callers get null whatever res or
   * formatter they pass.
   */
  override fun paymentStatus(res: Res): String? {
    return null
  }

  override fun totalAmount(moneyFormatter: MoneyFormatter): String? {
    return null
  }

  override val recipient: PrintableRecipient? = null

  override val employeeToken: String? = orderSnapshot.employeeToken

  override val openTicketNote: String? = orderSnapshot.openTicketNote

  override val orderIdentifier: String? = orderSnapshot.orderIdentifierOrNull()

  override val receiptNumbers: List<String> = listOf()

  class PrintablePaymentOrderItem
  @JvmOverloads constructor(
    internal val item: CartItem,
    private val displayPrice: Money? = null,
    private val isReturn: Boolean = false,
    private val printItemScopedDiscountsOnItems: Boolean = false,
    private val printNonDefaultSingleVariationName: Boolean = false
  ) : PrintableOrderItem {
    override val isUncategorized: Boolean = item.isUncategorized
    override val destination: OrderDestination? = item.destination
    override val selectedVariationDisplayName: String = item.selectedVariation.displayName
    // Modifiers are grouped as a map of maps, so both levels are flattened, and then each modifier
    // is split into its conversational-mode parts. For example, two selected modifiers, one of
    // which yields two parts, give three printable modifiers.
    override val selectedModifiers: List<PrintableOrderItemModifier> =
      item.selectedModifiers.values
        .flatMap { it.values }
        .flatMap { it.decomposedByConversationalModes }
        .map { PrintablePaymentOrderItemModifier(it) }
    override val itemName: String? = item.itemName
    // If the quantity is 2.50, the string keeps 2.50 without exponent form, while quantityAsInt
    // truncates it to 2.
    override val quantityAsString: String = item.quantity.toPlainString()
    override val quantityAsInt: Int = item.quantity.toInt()
    override val notes: String? = item.notes
    override val selectedDiningOption: DiningOption? = item.selectedDiningOption
    override val isComped: Boolean = item.isComped
    override val isTaxed: Boolean = item.isTaxed
    override val idPair: IdPair = item.idPair
    override val isVoided: Boolean = item.isVoided
    override val categoryId: String? = item.categoryId()
    override val isUnitPriced: Boolean = item.selectedVariation.isUnitPriced
    override val unitPrice: Money? = item.unitPriceOrNull()
    override val unitPriceWithModifiers: Money = item.unitPriceWithModifiers()
    // This is false when the server id is null, and true only for ids ending in the suffix, such
    // as "abc-downconverted".
    override val isDownConvertedCustomAmount: Boolean =
      item.idPair.server_id?.endsWith(DOWN_CONVERTED_SUFFIX) ?: false

    // This is recomputed on each read, and only discounts whose scope is item-level are kept. With
    // the flag off it is always empty, which also turns off preDiscountTotal.
    override val appliedItemScopedDiscounts: List<PrintableItemDiscount>
      get() = if (printItemScopedDiscountsOnItems) {
        item.appliedDiscounts.values
          .filter { it.scope.atItemScope }
          .map { PrintableItemDiscount.fromDiscount(it) }
      } else {
        emptyList()
      }

    // The variation name is shown if the item already asks for it, or, with the flag on, if its
    // name is not a default one.
    override fun shouldShowVariationName(res: Res): Boolean {
      return item.shouldShowVariationName() ||
          (printNonDefaultSingleVariationName &&
              isNonDefaultVariationName(item.selectedVariation.variationName, res))
    }

    // A name counts as non-default only if it is non-blank and matches neither default resource
    // string, ignoring case. A null or all-space name gives false.
    private fun isNonDefaultVariationName(variationName: String?, res: Res): Boolean {
      return !(variationName.isNullOrBlank() ||
          variationName.equals(
              res.getString(R.string.item_variation_default_name_regular),
              ignoreCase = true
          ) ||
          variationName.equals(
              res.getString(R.string.item_variation_default_name_regular_legacy),
              ignoreCase = true
          ))
    }

    override fun quantityEntrySuffix(res: Res): String {
      return ItemQuantities.toQuantityEntrySuffix(item.quantityEntryType, res).toString()
    }

    override fun quantityPrecision(res: Res): Int {
      return item.selectedVariation.quantityPrecision
    }

    override fun unitAbbreviation(res: Res): String {
      return item.selectedVariation.unitAbbreviation
    }

    // An explicit displayPrice wins over isReturn, so negation here happens only for items built
    // without one. The companion converters always pass a price.
    override val total: Money get() = when {
      displayPrice != null -> displayPrice
      isReturn -> MoneyMath.negate(item.total())
      else -> item.total()
    }

    // This is non-null only when at least one item-scoped discount is printed. It then gives the
    // raw total before discounts, negated for returns.
    override val preDiscountTotal: Money? get() {
      return if (appliedItemScopedDiscounts.isEmpty()) {
        null
      } else when {
        isReturn -> MoneyMath.negate(item.total())
        else -> item.total()
      }
    }
  }

  class PrintablePaymentOrderItemModifier(val orderModifier: OrderModifier) :
    PrintableOrderItemModifier {
    override val hideFromCustomer: Boolean = orderModifier.hideFromCustomer
    override val basePriceTimesModifierQuantity: Money? =
      orderModifier.basePriceTimesModifierQuantityOrNull

    override fun getDisplayName(res: Res): String? {
      return orderModifier.getDisplayName(res)
    }
  }

  companion object {
    const val DOWN_CONVERTED_SUFFIX = "-downconverted"

    @JvmStatic
    fun convertCartItemsToItems(
      cartItems: List<CartItem>,
      order: Order,
      printItemScopedDiscountsOnItems: Boolean,
      printNonDefaultSingleVariationName: Boolean
    ): List<PrintableOrderItem> {
      return cartItems.map {
        PrintablePaymentOrderItem(
          it,
          displayPrice = when {
            // With discounts printed on items, the price is the order's amount for this item after
            // discounts, in the order's currency. Otherwise it is the item's own total.
            printItemScopedDiscountsOnItems -> Money(
              order.getItemizationAmountAfterDiscountsApplied(it), order.currencyCode
            )
            else -> it.total()
          },
          isReturn = false,
          printItemScopedDiscountsOnItems = printItemScopedDiscountsOnItems,
          printNonDefaultSingleVariationName = printNonDefaultSingleVariationName
        )
      }
    }

    @JvmStatic
    fun convertReturnItemsToItems(
      returnItems: List<ReturnCartItem>,
      printItemScopedDiscountsOnItems: Boolean,
      printNonDefaultSingleVariationName: Boolean
    ): List<PrintableOrderItem> {
      return returnItems.map {
        PrintablePaymentOrderItem(
          it.cartItem,
          displayPrice = when {
            // With the flag on, the return item's precomputed post-discount price is used as it
            // is. Otherwise the raw total is negated, so a 5.00 item prints as -5.00.
            printItemScopedDiscountsOnItems -> it.priceAfterItemScopeDiscountsApplied
            else -> MoneyMath.negate(it.cartItem.total())
          },
          isReturn = true,
          printItemScopedDiscountsOnItems = printItemScopedDiscountsOnItems,
          printNonDefaultSingleVariationName = printNonDefaultSingleVariationName
        )
      }
    }

    @JvmStatic
    fun convertItemsToCartItems(wrappedItems: List<PrintableOrderItem>): List<CartItem> {
      // Every element must have come from these converters, since any other PrintableOrderItem
      // makes the cast throw ClassCastException.
      return wrappedItems.map { (it as PrintablePaymentOrderItem).item }
    }
  }
}
