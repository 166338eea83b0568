/*
 * Builds the CartEntryViewModel rows that a cart shows: plain line items, subtotals, taxes,
 * discounts, tips, surcharges, totals, loyalty rows, fulfillment rows and full order items. Every
 * public builder goes through the private name, quantity and amount helpers. These resolve colors
 * through res, format Money with perUnitFormatter and add a strikethrough span when the row's
 * Appearance asks for one. Order items also get a sub-label built from seating, unit pricing,
 * service time, staff or resource, variation, modifiers, notes, dining option and void or comp
 * state. It comes either as one joined phrase or as a list of NameValuePair rows. Styling comes
 * from the injected Config, and the nested Factory builds instances with a caller-chosen Config.
 */
package com.squareup.ui.cart

import android.app.Application
import android.content.res.ColorStateList
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.squareup.checkout.CartItem
import com.squareup.marketfont.MarketFont
import com.squareup.money.MoneyMath
import com.squareup.permissions.EmployeeInfo
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.common.Money
import com.squareup.quantity.ItemQuantities
import com.squareup.quantity.PerUnitFormatter
import com.squareup.sdk.reader.api.R
import com.squareup.text.Spannables
import com.squareup.text.TimeFormat
import com.squareup.text.durationformatter.DurationFormatter
import com.squareup.text.durationformatter.LongDuration
import com.squareup.tickets.voidcomp.VoidCompSettings
import com.squareup.time.CurrentTimeZone
import com.squareup.ui.utils.fonts.FontSpan
import com.squareup.util.ListPhrase
import com.squareup.util.Res
import java.math.BigDecimal
import javax.inject.Inject
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Implements CartEntryViewModelFactory; the color lists and strings held in its fields are
 * resolved once, when the instance is constructed.
 */
class RealCartEntryViewModelFactory @Inject constructor(
  private val application: Application,
  private val perUnitFormatter: PerUnitFormatter,
  private val voidCompSettings: VoidCompSettings,
  private val res: Res,
  private val config: Config,
  @LongDuration private val durationFormatter: DurationFormatter,
  private val currentTimeZone: CurrentTimeZone,
  @TimeFormat private val timeFormatter: DateTimeFormatter
) : CartEntryViewModelFactory {

  /**
   * Holds one text Style per kind of row, plus the font size shared by all sub-labels. Custom
   * surcharges are styled in two parts: customSurcharge styles the label and customSurchargeAmount
   * styles the amount.
   */
  data class Config constructor(
    val subLabelFontSize: Float,
    val items: Style,
    val itemAmount: Style,
    val subtotal: Style,
    val taxes: Style,
    val discount: Style,
    val tip: Style,
    val autoGratuity: Style,
    val customSurcharge: Style,
    val customSurchargeAmount: Style,
    val total: Style,
    val loyaltyTitle: Style
  ) {

    /**
     * Pairs a color resource, later resolved with res.getColorStateList, with the font weight used
     * for the label or amount.
     */
    data class Style constructor(
      @ColorRes val color: Int,
      val weight: MarketFont.Weight
    )
  }

  /**
   * Takes every constructor dependency except Config, so callers can build instances that differ
   * only in styling.
   */
  class Factory @Inject constructor(
    private val application: Application,
    private val perUnitFormatter: PerUnitFormatter,
    private val voidCompSettings: VoidCompSettings,
    private val res: Res,
    @LongDuration private val durationFormatter: DurationFormatter,
    private val currentTimeZone: CurrentTimeZone,
    @TimeFormat private val timeFormatter: DateTimeFormatter
  ) {
    /**
     * Each call returns a new instance, so the color lists and strings in its fields are looked up
     * again for each Config.
     */
    fun create(config: Config): RealCartEntryViewModelFactory {
      return RealCartEntryViewModelFactory(
          application, perUnitFormatter, voidCompSettings, res, config, durationFormatter,
          currentTimeZone, timeFormatter)
    }
  }

  /**
   * Returned by color() for quantity text on rows whose appearance is struck through.
   */
  private val darkGrayDisabledMediumGray = res.getColorStateList(
      R.color.marin_text_selector_dark_gray_disabled_medium_gray)

  /**
   * Returned by color() for quantity text on rows that are not struck through.
   */
  private val darkGrayDisabledLightGray = res.getColorStateList(
      R.color.marin_text_selector_dark_gray)

  /**
   * Used as the row name when an item's name is null or blank, for example an item named "  ".
   */
  private val defaultItemizationName: String = res.getString(R.string.default_itemization_name)

  /**
   * Separator phrase handed to ListPhrase when the comma-separated sub-label joins its entries.
   */
  private val longNonfinalSeparator = res.phrase(R.string.list_pattern_long_nonfinal_separator)

  /**
   * Simplest row: the label uses the items style, the price uses the itemAmount style, and there
   * is no quantity or sub-label.
   */
  override fun lineItem(
    name: CharSequence,
    price: Money,
    enabled: Boolean
  ): CartEntryViewModel {

    return CartEntryViewModel(
        name(name, enabled, config.items.weight, Appearance.DEFAULT, config.items.color),
        hideQuantity(),
        amount(price, enabled, config.itemAmount.weight, Appearance.DEFAULT,
            config.itemAmount.color),
        noModifiers()
    )
  }

  override fun subTotal(
    @StringRes labelId: Int,
    price: Money,
    enabled: Boolean
  ): CartEntryViewModel {
    return CartEntryViewModel(
        name(res.getString(labelId), enabled, config.subtotal.weight, Appearance.DEFAULT,
            config.subtotal.color),
        hideQuantity(),
        amount(price, enabled, config.subtotal.weight,
            Appearance.DEFAULT, config.subtotal.color),
        noModifiers()
    )
  }

  /**
   * Resolves the label resource and delegates to the CharSequence overload below.
   */
  override fun taxes(
    @StringRes labelId: Int,
    price: Money,
    enabled: Boolean,
    forceShowAmount: Boolean
  ) = taxes(res.getString(labelId), price, enabled, forceShowAmount)

  override fun taxes(
    label: CharSequence,
    price: Money,
    enabled: Boolean,
    forceShowAmount: Boolean
  ): CartEntryViewModel {
    // An amount of zero or less drops the amount from the row unless forceShowAmount is set. For
    // example, amount 0 with forceShowAmount false gives a row with the label only and a null
    // amount.
    val shouldHideEmptyTaxes = price.amount <= 0 && !forceShowAmount
    return CartEntryViewModel(name(label, enabled, config.taxes.weight, Appearance.DEFAULT,
        config.taxes.color), hideQuantity(), if (shouldHideEmptyTaxes) null else amount(
        price = price,
        enabled = enabled,
        weightStyle = config.taxes.weight,
        appearance = Appearance.DEFAULT,
        colorId = config.taxes.color
    ), noModifiers())
  }

  /**
   * showWarning changes only the amount's Appearance; the label always uses DEFAULT.
   */
  override fun discount(
    @StringRes labelId: Int,
    price: Money,
    enabled: Boolean,
    showWarning: Boolean
  ): CartEntryViewModel {
    return CartEntryViewModel(
        name(res.getString(labelId), enabled, config.discount.weight,
            Appearance.DEFAULT, config.discount.color),
        hideQuantity(),
        amount(price, enabled, config.discount.weight, showWarning.let {
          // WARNED reaches the Amount through appearance.glyph and
          // appearance.glyphColorStateListId, which amount() reads.
          if (it) Appearance.WARNED else Appearance.DEFAULT
        }, config.discount.color),
        noModifiers()
    )
  }

  override fun discountItem(
    label: CharSequence,
    price: Money,
    enabled: Boolean
  ): CartEntryViewModel {
    // Makes sure discounts show as deductions: a price of 500 becomes -500, while -500 and 0 pass
    // through unchanged.
    val negativePrice = if (MoneyMath.isPositive(price)) MoneyMath.negate(price) else price
    return CartEntryViewModel(
        name(label, enabled, config.discount.weight, Appearance.DEFAULT, config.discount.color),
        hideQuantity(),
        amount(negativePrice, enabled, config.discount.weight, Appearance.DEFAULT, config.discount.color),
        noModifiers()
    )
  }

  override fun tip(
    @StringRes labelId: Int,
    price: Money,
    enabled: Boolean
  ): CartEntryViewModel {
    return CartEntryViewModel(
        name(res.getString(labelId), enabled, config.tip.weight, Appearance.DEFAULT,
            config.tip.color),
        hideQuantity(),
        amount(price, enabled, config.tip.weight,
            Appearance.DEFAULT, config.tip.color),
        noModifiers()
    )
  }

  /**
   * Auto-gratuity rows are always built enabled, so the caller cannot disable them.
   */
  override fun autoGratuitySurcharge(
    label: String,
    price: Money
  ): CartEntryViewModel {
    return CartEntryViewModel(
        name(label, true, config.autoGratuity.weight, Appearance.DEFAULT,
            config.autoGratuity.color),
        hideQuantity(),
        amount(price, true, config.autoGratuity.weight,
            Appearance.DEFAULT, config.autoGratuity.color),
        noModifiers()
    )
  }

  /**
   * The label takes the customSurcharge style and the amount takes the separate
   * customSurchargeAmount style.
   */
  override fun customSurcharge(
    label: String,
    price: Money
  ): CartEntryViewModel {
    return CartEntryViewModel(
        name(label, true, config.customSurcharge.weight, Appearance.DEFAULT,
            config.customSurcharge.color),
        hideQuantity(),
        amount(price, true, config.customSurchargeAmount.weight,
            Appearance.DEFAULT, config.customSurchargeAmount.color),
        noModifiers()
    )
  }

  override fun total(
    @StringRes labelId: Int,
    price: Money,
    enabled: Boolean
  ): CartEntryViewModel {
    return CartEntryViewModel(
        name(res.getString(labelId), enabled, config.total.weight, Appearance.DEFAULT,
            config.total.color),
        hideQuantity(),
        amount(price, enabled, config.total.weight, Appearance.DEFAULT,
            config.total.color),
        noModifiers()
    )
  }

  /**
   * Has neither quantity nor amount; the subtitle becomes a static, always-enabled sub-label in
   * the configured sub-label font size.
   */
  override fun unappliedCoupon(
    @StringRes labelId: Int,
    subtitle: String
  ): CartEntryViewModel {
    return CartEntryViewModel(
        name(res.getString(labelId), true, config.loyaltyTitle.weight,
            Appearance.DEFAULT, config.loyaltyTitle.color),
        quantity = null,
        amount = null,
        subLabel = CartEntryViewModel.SubLabel(
            text = CartEntryViewModel.SubLabelValue.Static(subtitle),
            fontSize = config.subLabelFontSize,
            enabled = true
        )
    )
  }

  /**
   * The value arrives already formatted, so it goes through the CharSequence amount overload and
   * skips money formatting. The value is drawn in the total style, while the label uses the
   * loyaltyTitle style.
   */
  override fun loyaltyPoints(
    @StringRes labelId: Int,
    @StringRes subLabelId: Int?,
    formattedValue: String
  ): CartEntryViewModel = CartEntryViewModel(
      name = name(
          text = res.getString(labelId),
          enabled = true,
          weightStyle = config.loyaltyTitle.weight,
          appearance = Appearance.DEFAULT,
          colorId = config.loyaltyTitle.color
      ),
      quantity = hideQuantity(),
      amount = amount(
          formattedValue = formattedValue,
          enabled = true,
          weightStyle = config.total.weight,
          appearance = Appearance.DEFAULT,
          colorId = config.total.color
      ),
      subLabel = subLabelId?.let {
        // The sub-label is built only when subLabelId is non-null; otherwise noModifiers() gives
        // null.
        CartEntryViewModel.SubLabel(
            text = CartEntryViewModel.SubLabelValue.Static(res.getString(it)),
            fontSize = config.subLabelFontSize,
            enabled = true
        )
      } ?: noModifiers()
  )

  /**
   * Same as the full overload, with reordering switched off.
   */
  override fun orderItem(
    item: CartItem,
    allowGlyph: Boolean,
    cartDiningOption: String?,
    wrapModifierList: Boolean,
    enabled: Boolean,
    displayResources: Boolean,
    displayEmployees: Boolean,
    canSeeSeating: Boolean
  ): CartEntryViewModel = orderItem(
      item,
      allowGlyph,
      cartDiningOption,
      wrapModifierList,
      enabled,
      displayResources,
      displayEmployees,
      canSeeSeating,
      canReorder = false)

  override fun orderItem(
    item: CartItem,
    allowGlyph: Boolean,
    cartDiningOption: String?,
    wrapModifierList: Boolean,
    enabled: Boolean,
    displayResources: Boolean,
    displayEmployees: Boolean,
    canSeeSeating: Boolean,
    canReorder: Boolean
  ): CartEntryViewModel {
    // Falls back to the default itemization name for null, empty or whitespace-only names.
    val formattedName = item.itemName?.takeUnless { it.isBlank() } ?: defaultItemizationName
    // One Appearance is computed and passed to name, quantity, amount and sub-label, so
    // strikethrough and glyph stay consistent across the whole row.
    val appearance = appearance(item, allowGlyph)
    // Unit-priced items hide the quantity column, because their quantity and unit are written into
    // the sub-label instead.
    val quantity = if (item.selectedVariation.isUnitPriced) hideQuantity() else quantity(item.quantity, appearance)
    return CartEntryViewModel(
        name = name(formattedName, enabled, config.items.weight, appearance, config.items.color),
        quantity = quantity,
        amount = amount(item.total(), enabled, config.itemAmount.weight, appearance, config.itemAmount.color),
        subLabel = subLabel(item, cartDiningOption, wrapModifierList, enabled, appearance, displayResources, displayEmployees, canSeeSeating),
        canReorder = canReorder
    )
  }

  /**
   * Ignores Config and hard-codes a bold black title, a bold blue edit label in the amount slot,
   * and its own background color resource.
   */
  override fun fulfillment(
    isCurbside: Boolean,
    details: String
  ): CartEntryViewModel {
    // The title switches between the curbside label and the pickup label.
    val titleRes = if (isCurbside) R.string.curbside_label else R.string.pickup_label
    return CartEntryViewModel(
        name(
            text = res.getString(titleRes),
            enabled = true,
            weightStyle = MarketFont.Weight.BOLD,
            appearance = Appearance.DEFAULT,
            colorId = R.color.marin_black
        ),
        quantity = hideQuantity(),
        amount = CartEntryViewModel.Amount(
            value = res.getString(R.string.edit_fulfillment),
            color = res.getColorStateList(R.color.marin_blue),
            enabled = true,
            weightStyle = MarketFont.Weight.BOLD,
            prefixGlyph = null,
            prefixGlyphColor = null
        ),
        subLabel = CartEntryViewModel.SubLabel(
            CartEntryViewModel.SubLabelValue.Static(details),
            config.subLabelFontSize,
            true
        ),
        backgroundColorResId = R.color.fulfillment_row_background
    )
  }

  /**
   * The name and amount are always passed enabled = false; the enabled parameter reaches only the
   * sub-label. The amount uses the items style rather than itemAmount, and the quantity is shown
   * even for unit-priced variations.
   */
  override fun emptyCustomAmount(
    item: CartItem,
    width: Int,
    enabled: Boolean
  ): CartEntryViewModel {
    val formattedName = item.itemName?.takeUnless { it.isBlank() } ?: defaultItemizationName
    val appearance = appearance(item, allowGlyph = false)
    // The sub-label here never includes a dining option, staff, resources or seating, and always
    // uses the newline-separated format.
    return CartEntryViewModel(
        name(formattedName, false, config.items.weight, appearance, config.items.color),
        quantity(item.quantity, appearance),
        amount(item.total(), false, config.items.weight, appearance, config.items.color),
        subLabel(item, appliedDiningOption = null, wrapModifierList = false, itemEnabled = enabled, appearance = appearance, displayResources = false, displayEmployees = false, canSeeSeating = false)
    )
  }

  /**
   * Comp rows are always enabled and reuse the discount style for both label and amount.
   */
  override fun comp(price: Money): CartEntryViewModel {
    return CartEntryViewModel(
        name = name(res.getString(R.string.cart_comps), true, config.discount.weight, Appearance.DEFAULT, config.discount.color),
        quantity = hideQuantity(),
        amount = amount(price, true, config.discount.weight, Appearance.DEFAULT, config.discount.color),
        subLabel = noModifiers()
    )
  }

  private fun name(
    text: CharSequence,
    enabled: Boolean,
    weightStyle: MarketFont.Weight,
    appearance: Appearance,
    @ColorRes colorId: Int
  ): CartEntryViewModel.Name {
    // Strikethrough is applied to the text here; the enabled flag is passed through for the view
    // to use.
    val itemName = text.strikethroughIfNeeded(appearance)
    return CartEntryViewModel.Name(itemName, res.getColorStateList(colorId), weightStyle, enabled)
  }

  /**
   * Returns a quantity only when it is above one. For example, 2 gives a formatted suffix, while
   * 1, 0.5 or 0 give null.
   */
  private fun quantity(
    quantity: BigDecimal,
    appearance: Appearance
  ): CartEntryViewModel.Quantity? {
    // Kotlin's > on BigDecimal uses compareTo, so 1, 1.0 and 1.00 all count as one and are hidden,
    // while 1.5 is shown.
    if (quantity > BigDecimal.ONE) {
      val formattedQuantity = perUnitFormatter.quantity(quantity)
          .asSuffix()
          .format()
      // The text carries a foreground span in the items color, while the Quantity's own color
      // comes from color(appearance).
      val quantityText = Spannables.span(
          formattedQuantity.toString().trim(),
          ForegroundColorSpan(res.getColor(config.items.color))
      )
      // Strikes through the full span range; setSpan works on the object Spannables.span returned,
      // so no new span wrapper is created.
      if (appearance.strikethrough) {
        quantityText.setSpan(StrikethroughSpan(), 0, quantityText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      }
      return CartEntryViewModel.Quantity(quantityText, color(appearance))
    }
    return hideQuantity()
  }

  /**
   * Formats Money with perUnitFormatter, then shares the CharSequence path with preformatted
   * values such as loyalty points.
   */
  private fun amount(
    price: Money,
    enabled: Boolean,
    weightStyle: MarketFont.Weight,
    appearance: Appearance,
    @ColorRes colorId: Int
  ): CartEntryViewModel.Amount {
    val formattedValue = perUnitFormatter.format(price)
    return amount(formattedValue, enabled, weightStyle, appearance, colorId)
  }

  private fun amount(
    formattedValue: CharSequence,
    enabled: Boolean,
    weightStyle: MarketFont.Weight,
    appearance: Appearance,
    @ColorRes colorId: Int
  ): CartEntryViewModel.Amount {
    // The glyph comes from the appearance; when the appearance gives no glyph color, the glyph
    // color falls back to marin_dark_gray.
    val value = formattedValue.strikethroughIfNeeded(appearance)
    return CartEntryViewModel.Amount(
        value,
        res.getColorStateList(colorId),
        enabled,
        weightStyle,
        appearance.glyph,
        prefixGlyphColor = res.getColorStateList(appearance.glyphColorStateListId ?: R.color.marin_dark_gray)
    )
  }

  /**
   * Wraps the whole sequence in a single StrikethroughSpan only when the appearance is struck
   * through; otherwise the original is returned as is.
   */
  private fun CharSequence.strikethroughIfNeeded(appearance: Appearance): CharSequence {
    return if (appearance.strikethrough) Spannables.span(this, StrikethroughSpan()) else this
  }

  private fun color(appearance: Appearance): ColorStateList {
    return if (appearance.strikethrough) darkGrayDisabledMediumGray else darkGrayDisabledLightGray
  }

  /**
   * Returns null; used at call sites for rows that have no quantity.
   */
  private fun hideQuantity(): CartEntryViewModel.Quantity? {
    return null
  }

  /**
   * Returns null; used at call sites for rows without a sub-label, including loyalty rows that
   * have no sub-label id.
   */
  private fun noModifiers(): CartEntryViewModel.SubLabel? {
    return null
  }

  private fun subLabel(
    item: CartItem,
    appliedDiningOption: String?,
    wrapModifierList: Boolean,
    itemEnabled: Boolean,
    appearance: Appearance,
    displayResources: Boolean,
    displayEmployees: Boolean,
    canSeeSeating: Boolean
  ): CartEntryViewModel.SubLabel? {
    // Any single condition is enough to build a sub-label. canSeeSeating and displayResources are
    // not in this check, so with displayResources alone and nothing else true, the result is null.
    val showSubLabel = item.isService || item.selectedVariation.isUnitPriced ||
        item.shouldShowVariationName() || !item.notes.isNullOrBlank() ||
        item.hasSelectedModifiers() || item.isVoided ||
        item.isComped || item.shouldShowDiningOption(appliedDiningOption) ||
        item.destination != null || displayEmployees

    if (!showSubLabel) return null

    return CartEntryViewModel.SubLabel(
        text = if (wrapModifierList) {
          subLabelInCommaSeparatedList(item, appliedDiningOption, displayResources, displayEmployees, canSeeSeating)
        } else {
          subLabelInNewlineSeparatedList(item, appliedDiningOption, appearance, displayResources, displayEmployees, canSeeSeating)
        },
        fontSize = config.subLabelFontSize,
        enabled = itemEnabled
    )
  }

  /**
   * Entries are appended in a fixed order: seating, unit price and quantity, service time, staff
   * or resource, variation, modifiers, notes, dining option, comp reason. Void reasons appear only
   * in the newline format.
   */
  private fun subLabelInCommaSeparatedList(
    item: CartItem,
    appliedDiningOption: String?,
    displayResources: Boolean,
    displayEmployees: Boolean,
    canSeeSeating: Boolean
  ): CartEntryViewModel.SubLabelValue {
    val entries = mutableListOf<CharSequence>()

    // Seating is added only when the caller allows it and the item has a destination with a
    // description.
    if (canSeeSeating) {
      item.destination?.description(res)?.let { entries.add(it) }
    }

    val selectedVariation = item.selectedVariation
    if (selectedVariation.isUnitPriced) {
      // Unit-priced items get the price per unit with the quantity at its variation's precision,
      // in parentheses, followed by the quantity-entry suffix.
      val unitPriceAndQuantity = perUnitFormatter.money(item.unitPriceOrNull())
          .unit(selectedVariation.unitAbbreviation)
          .quantityAndPrecision(item.quantity, selectedVariation.quantityPrecision)
          .inParentheses()
          .format()
      val quantityEntrySuffix = ItemQuantities.toQuantityEntrySuffix(item.quantityEntryType, res)
      entries.add("$unitPriceAndQuantity$quantityEntrySuffix")
    }

    // Unit-priced services skip the start time and duration, because the unit entry above already
    // describes the amount.
    if (item.isService && !selectedVariation.isUnitPriced) {
      entries.add(getStartingTimeAndDurationText(item))
    }

    // Only the first employee and the first resource are considered; see
    // getStaffAndOrResourceText.
    if (displayResources || displayEmployees) {
      val resources = item.featureDetails?.appointments_service_details?.resources
      getStaffAndOrResourceText(displayResources, displayEmployees, item.attributedEmployees, resources)
          ?.let { entries.add(it) }
    }

    if (item.shouldShowVariationName()) {
      entries.add(selectedVariation.displayName)
    }

    // Both map levels are walked in their iteration order and the keys are ignored; only display
    // names are added.
    item.selectedModifiers.forEach { (_, modifiers) ->
      modifiers.forEach { (_, modifier) ->
        entries.add(modifier.getDisplayName(res))
      }
    }

    // Notes get a regular-weight font span so they differ in weight from the other entries.
    item.notes.takeUnless { it.isNullOrBlank() }?.let { notes ->
      entries.add(Spannables.span(notes, FontSpan(application, MarketFont.Weight.resourceIdFor(MarketFont.Weight.REGULAR, 2))))
    }

    if (item.shouldShowDiningOption(appliedDiningOption)) {
      // Throws IllegalArgumentException if shouldShowDiningOption returned true while
      // selectedDiningOption is null.
      val diningOption = requireNotNull(item.selectedDiningOption)
      entries.add(diningOption.name)
    }

    // Comp reasons appear only when comps are enabled in VoidCompSettings, even if the item is
    // marked comped.
    if (voidCompSettings.isCompEnabled && item.isComped) {
      entries.add(compReasonPhrased(item))
    }

    return CartEntryViewModel.SubLabelValue.Static(
        ListPhrase.from(longNonfinalSeparator).format(entries))
  }

  private fun subLabelInNewlineSeparatedList(
    item: CartItem,
    appliedDiningOption: String?,
    appearance: Appearance,
    displayResources: Boolean,
    displayEmployees: Boolean,
    canSeeSeating: Boolean
  ): CartEntryViewModel.SubLabelValue {
    // Each entry pairs a name with an optional value, so prices and quantities can sit beside
    // their labels in an ellipsized list.
    val entries = mutableListOf<NameValuePair>()

    if (canSeeSeating) {
      // The empty string means the seating row shows the description with an empty value.
      item.destination?.description(res)?.let { description ->
        entries.add(NameValuePair(description, "", appearance))
      }
    }

    val selectedVariation = item.selectedVariation
    val unitAbbreviation = selectedVariation.unitAbbreviation
    if (selectedVariation.isUnitPriced) {
      // The per-unit price goes in the name and the quantity with unit goes in the value, so the
      // row reads as price paired with amount.
      val unitPrice = perUnitFormatter.money(item.unitPriceOrNull())
          .unit(unitAbbreviation)
          .inParentheses()
          .format()

      val priceDisplay = perUnitFormatter.unit(unitAbbreviation)
          .quantityAndPrecision(item.quantity, selectedVariation.quantityPrecision)
          .asSuffix()
          .format()
      val quantityEntrySuffix = ItemQuantities.toQuantityEntrySuffix(item.quantityEntryType, res)
      entries.add(NameValuePair(unitPrice, "$priceDisplay$quantityEntrySuffix", appearance))
    }

    when {
      // Only the first matching branch runs. A unit-priced service shows its bare variation name,
      // because its quantity row above stands in for a duration.
      item.shouldShowVariationName() && item.isService && selectedVariation.isUnitPriced -> {
        entries.add(NameValuePair(selectedVariation.displayName, null, appearance))
      }
      item.shouldShowVariationName() && item.isService -> {
        // In this case we suffix the variation name with the duration.
        val durationString = getStartingTimeAndDurationText(item)
        val variationNameWithDuration = res.phrase(R.string.name_duration_format)
            .put("name", selectedVariation.displayName)
            .put("duration", durationString)
            .format()
        entries.add(NameValuePair(variationNameWithDuration, null, appearance))
      }
      item.shouldShowVariationName() && !item.isService -> {
        entries.add(NameValuePair(selectedVariation.displayName, null, appearance))
      }
      // A service without a shown variation name still gets its start time and duration as a
      // standalone row.
      item.isService && !selectedVariation.isUnitPriced -> {
        entries.add(NameValuePair(getStartingTimeAndDurationText(item), null, appearance))
      }
    }

    if (displayResources || displayEmployees) {
      val resources = item.featureDetails?.appointments_service_details?.resources
      getStaffAndOrResourceText(displayResources, displayEmployees, item.attributedEmployees, resources)
          ?.let { entries.add(NameValuePair(it, appearance = appearance)) }
    }

    item.selectedModifiers.forEach { (_, selectedModifiers) ->
      selectedModifiers.forEach { (_, orderModifier) ->
        val price = if (orderModifier.isFreeModifier) null else {
          val perUnitPrice = perUnitFormatter.money(orderModifier.basePriceTimesModifierQuantityOrNull)
              .unit(unitAbbreviation)
              .inParentheses()
              .format()
          " $perUnitPrice"
        }
        entries.add(NameValuePair(orderModifier.getDisplayName(res), price, appearance))
      }
    }

    item.notes.takeUnless { it.isNullOrBlank() }?.let { notes ->
      val spannable = Spannables.span(notes,
          FontSpan(application, MarketFont.Weight.resourceIdFor(MarketFont.Weight.REGULAR, 2)))
      // Strikethrough is applied here directly, and no appearance argument is passed, unlike the
      // other rows built from the item's appearance.
      entries.add(NameValuePair(
          if (appearance.strikethrough) Spannables.span(spannable, StrikethroughSpan()) else spannable,
          null))
    }

    if (item.shouldShowDiningOption(appliedDiningOption)) {
      val diningOption = requireNotNull(item.selectedDiningOption)
      entries.add(NameValuePair(diningOption.name, "", appearance))
    }

    // Void and comp rows are built without the row appearance and with an empty value.
    if (item.isVoided) {
      entries.add(NameValuePair(voidReasonPhrased(item), ""))
    }

    // As in the comma format, the comp reason depends on the comp setting as well as on the item.
    if (voidCompSettings.isCompEnabled && item.isComped) {
      entries.add(NameValuePair(compReasonPhrased(item), ""))
    }

    // Ellipsized keeps the separate pairs rather than a single joined string.
    return CartEntryViewModel.SubLabelValue.Ellipsized(entries)
  }

  /**
   * Returns the first attributed employee's name, the first resource's name, or both
   * combined, depending on [displayEmployees] and [displayResources].
   */
  private fun getStaffAndOrResourceText(
    displayResources: Boolean,
    displayEmployees: Boolean,
    employeeAttributions: List<Itemization.EmployeeAttribution>?,
    itemResources: List<Itemization.FeatureDetails.AppointmentsServiceDetails.ResourceDetails>?,
  ): CharSequence? {
    // Only the first entry of each list is used; a null or empty list counts as absent.
    val itemResource = itemResources?.firstOrNull()
    val attributedEmployee = employeeAttributions?.firstOrNull()?.employee

    // Both parts are combined only when both flags are set and both values exist. For example,
    // with both flags set and no resource, only the employee's full name is returned.
    return if (displayEmployees && attributedEmployee != null && displayResources && itemResource != null) {
      res.phrase(R.string.employee_resource_format)
          .put("employee", EmployeeInfo.createEmployeeInfo(attributedEmployee).getFullName(res))
          .put("resource", itemResource.name)
          .format()
    } else if (displayEmployees && attributedEmployee != null) {
      EmployeeInfo.createEmployeeInfo(attributedEmployee).getFullName(res)
    } else if (displayResources && itemResource != null) {
      itemResource.name
    } else {
      null
    }
  }

  /**
   * Start time and duration are returned together when a start time is set; otherwise only the
   * formatted duration.
   */
  private fun getStartingTimeAndDurationText(cartItem: CartItem): CharSequence {
    return cartItem.serviceStartTime?.let {
      // serviceStartTime is epoch milliseconds, converted to the device's current time zone before
      // timeFormatter formats it.
      val startTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), currentTimeZone.zoneId())
      res.phrase(R.string.start_time_duration_format)
          .put("start_time", timeFormatter.format(startTime))
          .put("duration", durationFormatter.format(cartItem.duration))
          .format()
    } ?: durationFormatter.format(cartItem.duration)
  }

  /**
   * Fills the reason into the comped-with-reason phrase; used by both sub-label formats.
   */
  private fun compReasonPhrased(item: CartItem) = res.phrase(R.string.comped_with_reason)
      .put("reason", item.compReason)
      .format()

  /**
   * Fills the reason into the void-with-reason phrase; only the newline format uses it.
   */
  private fun voidReasonPhrased(item: CartItem) = res.phrase(R.string.void_with_reason)
      .put("reason", item.voidReason)
      .format()
}
