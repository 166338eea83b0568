/*
 * Builds and renders the items, discounts and comps block of a printed receipt, for either a
 * purchase or a return. The companion factories read feature flags and account settings, filter
 * and optionally coalesce the cart items, and convert them to printable items. Each non-voided
 * item and each selected discount adjustment then becomes an ItemSection, while comps collapse
 * into a single label and amount pair. renderBitmap draws those parts onto a ThermalBitmapBuilder
 * in a fixed order: header, items, discounts, comps. The data class holds no mutable state, and
 * rendering keeps only local variables between items.
 */
package com.squareup.print.sections

import android.text.SpannableStringBuilder
import com.squareup.checkout.CartItem
import com.squareup.checkout.DiningOption
import com.squareup.checkout.Discount
import com.squareup.checkout.ReturnCart
import com.squareup.checkout.ReturnCartItem
import com.squareup.itemsorter.ItemSorter
import com.squareup.money.MoneyBuilder
import com.squareup.payment.Order
import com.squareup.payment.OrderAdjustment
import com.squareup.print.PrintableOrderItem
import com.squareup.print.PrintablePaymentOrder
import com.squareup.print.ReceiptFormatter
import com.squareup.print.ThermalBitmapBuilder
import com.squareup.print.payload.LabelAmountPair
import com.squareup.print.sections.SectionUtils.calculateTotalNegativeDiscount
import com.squareup.print.sections.SectionUtils.calculateTotalPositiveDiscount
import com.squareup.print.sections.SectionUtils.canShowTaxBreakDownTable
import com.squareup.print.sections.SectionUtils.findDiscountAdjustments
import com.squareup.print.sections.SectionUtils.hasBothTaxedAndUntaxedItems
import com.squareup.print.sections.SectionUtils.isAustralia
import com.squareup.print.util.PrintRendererUtils
import com.squareup.protos.common.CurrencyCode
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.CAN_SEE_SEATING
import com.squareup.settings.server.Features.Feature.DINING_OPTIONS
import com.squareup.settings.server.Features.Feature.PRINTS_ITEMIZATION_DISCOUNTS_ALONGSIDE_ITEMIZATIONS
import com.squareup.settings.server.Features.Feature.PRINT_NON_DEFAULT_SINGLE_VARIATION_NAME
import com.squareup.settings.server.Features.Feature.REDUCE_PRINTING_WASTE
import com.squareup.util.Res
import com.squareup.util.Strings
import com.squareup.util.TaxBreakdown
import java.util.Locale
import kotlin.jvm.JvmStatic

// The items, discounts and comps of a receipt, ready to be rendered.
data class ItemsAndDiscountsSection(
  val items: List<ItemSection>,
  val discounts: List<ItemSection>,
  val comps: LabelAmountPair?,
  val sectionHeader: String?,
  val isReturnSection: Boolean,
  val printItemScopedDiscountsOnItems: Boolean
) {
  /**
   * Output order is the optional header, then the items, a divider only when both items and
   * discounts exist, the discounts, the comps line, and a closing medium space.
   */
  fun renderBitmap(builder: ThermalBitmapBuilder) {
    sectionHeader?.let { builder.appendSectionHeader(it) }
    // previousDiningOption remembers the last item's dining option, so a header prints only when
    // the option changes. For options A, A, null, B the output is header A, divider, divider, then
    // a medium space and header B. For A, null, A, header A prints twice, because the null resets
    // the remembered value.
    var previousDiningOption: String? = null
    var firstSection = true

    items.forEach {
      val diningOption = it.diningOptionName

      // A changed, non-null dining option gets a header instead of a divider. The medium space
      // before it is skipped for the very first item, so the block does not start with extra
      // space.
      if (diningOption != null && diningOption != previousDiningOption) {
        if (!firstSection) {
          builder.mediumSpace()
        }
        builder.diningOptionHeader(diningOption, true)
        builder.smallSpace()
      } else if (!firstSection) {
        builder.lightDivider()
        builder.tinySpace()
      } else { // first section
        builder.tinySpace()
      }
      renderItemSection(builder, it)
      firstSection = false
      previousDiningOption = diningOption
    }
    // The divider separates the two lists only when both are non-empty. This avoids a stray rule
    // under a block that has items alone or discounts alone.
    if (items.isNotEmpty() && discounts.isNotEmpty()) {
      builder.tinySpace()
      builder.lightDivider()
    }
    discounts.forEach {
      builder.tinySpace()
      renderItemSection(builder, it)
    }
    // The spacer is added only when a comps line will follow it, so a receipt without comps gets
    // no extra blank space.
    if (comps != null) {
      builder.tinySpace()
    }
    comps?.let(builder::titleAndAmount)
    builder.mediumSpace()
  }

  /**
   * Draws one item or discount. The base amount inputs, variation and modifiers, and applied
   * discounts are gathered as lines into one SpannableStringBuilder, which becomes the text under
   * the title and amount.
   */
  private fun renderItemSection(
    builder: ThermalBitmapBuilder,
    item: ItemSection
  ) {
    val allModifiers = SpannableStringBuilder()
    PrintRendererUtils.appendAsLinesIfNotBlank(
        allModifiers,
        item.baseAmountInputs,
        item.variationAndModifiers,
        item.appliedDiscounts
    )
    // When a pre-discount price is present, it is drawn struck through next to the discounted
    // total. Otherwise only the total is drawn.
    if (item.preDiscountPrice != null) {
      builder.multilineTitleAmountAndTextWithStrikeThroughAmount(
          item.nameAndQuantity,
          item.totalPrice,
          item.preDiscountPrice,
          allModifiers
      )
    } else {
      builder.multilineTitleAmountAndText(
          item.nameAndQuantity, item.totalPrice, allModifiers
      )
    }
    // The note prints in full-width italics under the item, only when Strings.isBlank reports it
    // as not blank.
    if (!Strings.isBlank(item.note)) {
      builder.fullWidthItalicText(item.note!!)
    }
  }

  companion object {

    /**
     * Creates the items section and discounts section of a purchase.
     *
     * @param isCompEnabled when enabled, comps print as their own line and comp discounts are left
     * out of the discount list
     */
    @JvmStatic fun createPurchaseItemsAndDiscountsSection(
      settings: AccountStatusSettings,
      formatter: ReceiptFormatter,
      order: Order,
      taxBreakdown: TaxBreakdown,
      features: Features,
      locale: Locale,
      isCompEnabled: Boolean,
      res: Res
    ): ItemsAndDiscountsSection {
      // This single flag controls three things: how items are converted, whether item-scoped
      // discounts are dropped from the discount list, and the value stored on the resulting
      // section.
      val printItemScopedDiscountsOnItems =
        features.isEnabled(PRINTS_ITEMIZATION_DISCOUNTS_ALONGSIDE_ITEMIZATIONS)

      // Dining option headers require both the DINING_OPTIONS feature and an order-level dining
      // option. If either is missing, the plain cart builder is used.
      val showDiningOptions = showDiningOptions(order, features)
      val canSeeSeating = features.isEnabled(CAN_SEE_SEATING)

      // This stays null unless dining options are shown, so items are sorted by dining option only
      // when headers will actually group them.
      val selectedDiningOption = order.diningOption.takeIf {
        showDiningOptions(order, features)
      }

      // Items that are not interesting are dropped before anything else. The tax annotation and
      // the conversion below therefore see only the filtered, sorted and possibly coalesced list.
      val cartItems = filterAndSortItems(order.items, selectedDiningOption, locale, features)
      // The check is computed on the filtered list, so dropped items cannot trigger the untaxed
      // note.
      val showTaxNoteOnItems = annotateUntaxedItems(settings, cartItems)
      val showUnitPriceAndTaxOnItems =
        annotateVatItemsForMultipleTaxBreakdown(settings, features, taxBreakdown)

      val hideFromCustomer = settings.isHideModifiersOnReceiptsEnabled
      val useNonDefaultVariationName =
        features.isEnabled(PRINT_NON_DEFAULT_SINGLE_VARIATION_NAME)

      val items = PrintablePaymentOrder.convertCartItemsToItems(
          cartItems, order,
          printItemScopedDiscountsOnItems, useNonDefaultVariationName
      )

      // The two builders differ only in whether each ItemSection receives an uppercased dining
      // option name. renderBitmap relies on that name to place its headers.
      val itemizedCart = if (showDiningOptions) {
        buildItemizedCartWithDiningOptions(
            formatter, taxBreakdown, items, showTaxNoteOnItems,
            showUnitPriceAndTaxOnItems, hideFromCustomer,
            isCompEnabled, locale, res, canSeeSeating, printItemScopedDiscountsOnItems
        )
      } else {
        buildItemizedCart(
            formatter, taxBreakdown, items, showTaxNoteOnItems, showUnitPriceAndTaxOnItems,
            hideFromCustomer, isCompEnabled, res, canSeeSeating, printItemScopedDiscountsOnItems
        )
      }

      // If we're printing item-scoped discounts on items, leave them out of the discount list.
      // Comp discounts are listed only when comps are not enabled.
      val itemizedDiscounts = buildItemizedDiscounts(
          formatter, order, !isCompEnabled, printItemScopedDiscountsOnItems
      )

      // With comps enabled, comps are totalled with the negative-discount sum into one line.
      // forReturn is false, which picks the purchase branch of buildCompDiscounts.
      val compDiscounts = if (isCompEnabled) {
        buildCompDiscounts(formatter, order.orderAdjustments, order.currencyCode, false)
      } else {
        null
      }
      // The purchase header is set only when the order also carries a return, labelling this block
      // when both blocks appear on one receipt.
      val sectionHeader = if (order.hasReturn()) res.getString(R.string.receipt_header_purchase) else null
      return ItemsAndDiscountsSection(
          itemizedCart,
          itemizedDiscounts,
          compDiscounts,
          sectionHeader,
          isReturnSection = false,
          printItemScopedDiscountsOnItems = printItemScopedDiscountsOnItems
      )
    }

    /**
     * Creates the items section and discounts section of a return.
     *
     * @param isCompEnabled when enabled, comps print as their own line and comp discounts are left
     * out of the discount list
     */
    @JvmStatic fun createReturnItemsAndDiscountSection(
      settings: AccountStatusSettings,
      formatter: ReceiptFormatter,
      returnCart: ReturnCart,
      taxBreakdown: TaxBreakdown,
      features: Features,
      isCompEnabled: Boolean,
      res: Res
    ): ItemsAndDiscountsSection {
      // A return follows the same steps as a purchase but never shows dining options. Seating is
      // forced off, and the return variants of filtering, conversion and discount lookup are used.
      val printItemScopedDiscountsOnItems =
        features.isEnabled(PRINTS_ITEMIZATION_DISCOUNTS_ALONGSIDE_ITEMIZATIONS)

      val returnItems =
        filterAndCoalesceReturnItems(returnCart.returnItems, features)
      // The untaxed-item check works on the CartItem inside each return item.
      val showTaxNoteOnItems = annotateUntaxedItems(
          settings, returnItems.map { it.cartItem })
      val showUnitPriceAndTaxOnItems =
        annotateVatItemsForMultipleTaxBreakdown(settings, features, taxBreakdown)

      val hideFromCustomerEnabled = settings.isHideModifiersOnReceiptsEnabled
      val useNonDefaultVariationName =
        features.isEnabled(PRINT_NON_DEFAULT_SINGLE_VARIATION_NAME)

      val items = PrintablePaymentOrder.convertReturnItemsToItems(
          returnItems, printItemScopedDiscountsOnItems,
          useNonDefaultVariationName
      )

      val itemizedCart = buildItemizedCart(
          formatter,
          taxBreakdown,
          items,
          showTaxNoteOnItems,
          showUnitPriceAndTaxOnItems,
          hideFromCustomerEnabled,
          isCompEnabled,
          res,
          canSeeSeating = false,
          printItemScopedDiscountsOnItems = printItemScopedDiscountsOnItems
      )

      // If we're printing item-scoped discounts on items, suppress them from the receipt footer.
      val itemizedDiscounts = buildItemizedDiscountsForReturn(
          formatter, returnCart, !isCompEnabled,
          printItemScopedDiscountsOnItems
      )

      // For returns, comps are totalled with the positive-discount sum instead of the negative one
      // used for purchases.
      val compDiscounts = if (isCompEnabled) {
        buildCompDiscounts(
            formatter, returnCart.returnDiscountsAsAdjustments, returnCart.currencyCode, true
        )
      } else {
        null
      }
      // A return block is always labelled, unlike a purchase block, which is labelled only when a
      // return is also present.
      val sectionHeader = res.getString(R.string.receipt_header_return)
      return ItemsAndDiscountsSection(
          itemizedCart,
          itemizedDiscounts,
          compDiscounts,
          sectionHeader,
          isReturnSection = true,
          printItemScopedDiscountsOnItems = printItemScopedDiscountsOnItems
      )
    }

    /**
     * The steps run in order: filter to interesting items, sort by dining option only when one is
     * given, then coalesce when REDUCE_PRINTING_WASTE is on. Coalescing therefore runs on the
     * already sorted list.
     */
    private fun filterAndSortItems(
      allItems: List<CartItem>,
      diningOption: DiningOption?,
      locale: Locale,
      features: Features
    ): List<CartItem> {
      val interestingItems = allItems.filter { it.isInteresting }
      val sortedItems = if (diningOption != null) {
        ItemSorter.sortItemsByDiningOption(interestingItems, diningOption, locale)
      } else {
        interestingItems
      }
      return if (features.isEnabled(REDUCE_PRINTING_WASTE)) {
        CoalescedItem.coalesce(sortedItems)
      } else {
        sortedItems
      }
    }

    /**
     * Same filtering rule as purchases, applied to each return item's CartItem. The returned list
     * is coalesced with ReturnItemCoalescer when REDUCE_PRINTING_WASTE is enabled, and is never
     * sorted.
     */
    private fun filterAndCoalesceReturnItems(
      returnItems: List<ReturnCartItem>,
      features: Features
    ): List<ReturnCartItem> {
      val interestingItems = returnItems.filter { it.cartItem.isInteresting }
      return if (features.isEnabled(REDUCE_PRINTING_WASTE)) {
        ReturnItemCoalescer.coalesce(interestingItems)
      } else {
        interestingItems
      }
    }

    private fun showDiningOptions(
      order: Order,
      features: Features
    ) = features.isEnabled(DINING_OPTIONS) && order.diningOption != null

    // Annotate untaxed items if the account is in Australia and the cart has both taxed and
    // untaxed items.
    private fun annotateUntaxedItems(
      serverSettings: AccountStatusSettings,
      items: List<CartItem>
    ) = isAustralia(serverSettings) && hasBothTaxedAndUntaxedItems(items)

    // Annotate VAT items when the tax breakdown table can be shown and the breakdown type is TABLE.
    private fun annotateVatItemsForMultipleTaxBreakdown(
      serverSettings: AccountStatusSettings,
      features: Features,
      taxBreakdown: TaxBreakdown
    ) =  canShowTaxBreakDownTable(serverSettings, features) &&
        taxBreakdown.taxBreakdownType == TaxBreakdown.TaxBreakdownType.TABLE

    /**
     * Returns null when the summed amount is exactly zero, so no comps line is printed. It also
     * returns null when MoneyBuilder.of yields null. For example, a sum of 500 becomes
     * formatter.comp of 500 in the given currency.
     */
    private fun buildCompDiscounts(
      formatter: ReceiptFormatter,
      adjustments: List<OrderAdjustment>,
      currencyCode: CurrencyCode,
      forReturn: Boolean
    ): LabelAmountPair? {
      val compAmount = if (forReturn) {
        calculateTotalPositiveDiscount(adjustments, false, true)
      } else {
        calculateTotalNegativeDiscount(adjustments, false, true)
      }.takeIf { it != 0L } ?: return null

      return MoneyBuilder.of(compAmount, currencyCode)?.let { formatter.comp(it) }
    }

    /**
     * When item-scoped discounts print on their items, only CART-scoped adjustments remain here,
     * so no discount appears twice. Each adjustment that findDiscountAdjustments returns becomes
     * one ItemSection, with the last argument set to false.
     */
    private fun buildItemizedDiscounts(
      formatter: ReceiptFormatter,
      order: Order,
      includeCompDiscounts: Boolean,
      filterItemScopedDiscounts: Boolean
    ): List<ItemSection> {
      val orderAdjustments = if (filterItemScopedDiscounts) {
        // Include only cart-scoped discounts if item-scoped ("itemized") discounts will be shown on
        // their items.
        order.orderAdjustments.filter { it.discountScope == Discount.Scope.CART }
      } else {
        order.orderAdjustments
      }
      val negativeDiscountAdjustments =
        findDiscountAdjustments(orderAdjustments, true, includeCompDiscounts)
      return negativeDiscountAdjustments.map { ItemSection.createAdjustmentSection(formatter, it, false) }
    }

    /**
     * Same as the purchase version, but it reads the return cart's discounts as adjustments and
     * passes true as the last argument to createAdjustmentSection.
     */
    private fun buildItemizedDiscountsForReturn(
      formatter: ReceiptFormatter,
      returnCart: ReturnCart,
      includeCompDiscounts: Boolean,
      filterItemScopedDiscounts: Boolean
    ): List<ItemSection> {
      val orderAdjustments = if (filterItemScopedDiscounts) {
        // Include only cart-scoped discounts if item-scoped ("itemized") discounts will be shown on
        // their items.
        returnCart.returnDiscountsAsAdjustments.filter { it.discountScope == Discount.Scope.CART }
      } else {
        returnCart.returnDiscountsAsAdjustments
      }
      val positiveDiscountAdjustments =
        findDiscountAdjustments(orderAdjustments, true, includeCompDiscounts)
      return positiveDiscountAdjustments.map { ItemSection.createAdjustmentSection(formatter, it, true) }
    }

    /**
     * Voided items are dropped. Every section gets a null dining option name, so renderBitmap
     * prints no dining option headers and separates items with dividers.
     */
    private fun buildItemizedCart(
      formatter: ReceiptFormatter,
      taxBreakdown: TaxBreakdown,
      items: List<PrintableOrderItem>,
      annotateUntaxedItems: Boolean,
      annotateVatItemsForMultipleTaxBreakdown: Boolean,
      hideFromCustomerEnabled: Boolean,
      showComp: Boolean,
      res: Res,
      canSeeSeating: Boolean,
      printItemScopedDiscountsOnItems: Boolean
    ): List<ItemSection> {
      return items.filterNot { it.isVoided }.map {
        ItemSection.createItemSection(
            formatter,
            taxBreakdown,
            it,
            annotateUntaxedItems,
            annotateVatItemsForMultipleTaxBreakdown,
            hideFromCustomerEnabled,
            showComp,
            diningOptionName = null,
            res = res,
            canSeeSeating = canSeeSeating,
            printItemScopedDiscountsOnItems = printItemScopedDiscountsOnItems
        )
      }
    }

    /**
     * Each item's own dining option name is uppercased with the given locale. Because
     * filterAndSortItems already ordered items with ItemSorter.sortItemsByDiningOption, matching
     * names tend to sit together, and renderBitmap prints a header only where the name changes.
     */
    private fun buildItemizedCartWithDiningOptions(
      formatter: ReceiptFormatter,
      taxBreakdown: TaxBreakdown,
      items: List<PrintableOrderItem>,
      annotateUntaxedItems: Boolean,
      annotateVatItemsForMultipleTaxBreakdown: Boolean,
      hideFromCustomerEnabled: Boolean,
      showComp: Boolean,
      locale: Locale,
      res: Res,
      canSeeSeating: Boolean,
      printItemScopedDiscountsOnItems: Boolean
    ): List<ItemSection> {
      return items.filterNot { it.isVoided }.map {
        ItemSection.createItemSection(
            formatter,
            taxBreakdown,
            it,
            annotateUntaxedItems,
            annotateVatItemsForMultipleTaxBreakdown,
            hideFromCustomerEnabled,
            showComp,
            it.selectedDiningOption?.name?.uppercase(locale),
            res = res,
            canSeeSeating = canSeeSeating,
            printItemScopedDiscountsOnItems = printItemScopedDiscountsOnItems
        )
      }
    }
  }
}
