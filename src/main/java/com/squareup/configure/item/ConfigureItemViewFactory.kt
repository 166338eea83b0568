/*
 * Builds the sections of an item-configuration screen by inflating layouts straight into a
 * caller-supplied parent, so sections stack in the order the create functions are called.
 * Checkable-group builders bind one row per variation, modifier, option value or dining option and
 * give it an id taken from a list index or map key. Some builders also fill caller-owned maps so
 * checked rows can be traced back to their models. Tax and discount builders return adjustment id
 * to toggle-row maps, and updateTaxesSwitchGroup later finds the same switches by the adjustment
 * id used as their tag. Header padding depends on call order, because maybeAlterTopPadding
 * compares the parent's child count right after each inflate.
 */
package com.squareup.configure.item

import android.content.Context
import android.content.res.Resources
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import com.squareup.checkout.DiningOption
import com.squareup.checkout.OrderModifier
import com.squareup.checkout.OrderVariation
import com.squareup.configure.item.SwitchGroupType.DISCOUNT
import com.squareup.configure.item.SwitchGroupType.TAX
import com.squareup.marketfont.MarketEditText
import com.squareup.money.PriceLocaleHelper
import com.squareup.money.TaxRateStrings
import com.squareup.noho.NohoCheckableGroup
import com.squareup.noho.NohoCheckableRow
import com.squareup.phrase.Phrase
import com.squareup.quantity.ItemQuantities
import com.squareup.quantity.PerUnitFormatter
import com.squareup.sdk.reader.api.R
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption
import com.squareup.shared.catalog.connectv2.models.CatalogItemOptionValue
import com.squareup.shared.catalog.engines.ItemOptionValueState
import com.squareup.shared.catalog.engines.ItemOptionValueState.HIDDEN
import com.squareup.shared.catalog.engines.ItemOptionValueState.SELECTED
import com.squareup.shared.catalog.engines.ItemOptionValueState.UNSELECTABLE
import com.squareup.text.EmptyTextWatcher
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.findById
import com.squareup.widgets.CheckableGroup
import com.squareup.widgets.ColumnLayout
import com.squareup.widgets.MessageView
import com.squareup.widgets.OnScreenRectangleEditText
import com.squareup.widgets.list.ToggleButtonRow
import java.util.SortedMap

/**
 * Adds a centered message with half-gutter padding on the left, top and right and the multiline
 * gap at the bottom. Nothing is returned, so the caller cannot reach the view later except through
 * the parent.
 */
fun createConfigurationRow( context: Context, parent: ViewGroup, configurationText: CharSequence, ) {
  val metrics: Resources = context.resources
  val sidePadding: Int = metrics.getDimensionPixelSize(R.dimen.marin_gutter_half)
  val verticalPadding: Int = metrics.getDimensionPixelSize(R.dimen.marin_gap_multiline_padding)

  val messageView = MessageView(context, null).apply {
    text = configurationText
    gravity = Gravity.CENTER
    setPadding(sidePadding, sidePadding, sidePadding, verticalPadding)
  }
  parent.addView(messageView)
}

fun createVariationsGroup( context: Context, parent: ViewGroup, perUnitFormatter: PerUnitFormatter, shouldMarkSoldOutVariations: Boolean, groupTitle: CharSequence, variations: List<OrderVariation>, groupId: Int ): CheckableGroup {
  // With attachToRoot true, inflate returns parent itself, so the findViewById calls below search
  // the whole parent, including any sections added earlier.
  val sectionView = LayoutInflater.from(context).inflate(
      R.layout.configure_item_checkablegroup_section, parent, true
  )
  val headerView = sectionView.findViewById<com.squareup.widgets.PreservedLabelView>(R.id.section_header).apply {
    // Giving the header a fresh id means a later section's lookup of R.id.section_header finds
    // that section's new header and not this one.
    id = Views.generateViewId()
    setTitle(groupTitle)
    setPreservedLabel(context.getString(R.string.uppercase_choose_one))
  }
  // Variation headers always get the larger top padding, whatever their position, unlike modifier
  // groups.
  headerView.alterTopPadding(context)

  val checkableGroup = sectionView.findViewById<CheckableGroup>(R.id.section_checkablegroup).apply {
    // Renaming the group to groupId likewise keeps later lookups of R.id.section_checkablegroup
    // from reaching this group, so groupId must be unique within parent.
    id = groupId
    // The selection is restored by the caller, not from the view hierarchy.
    isSaveFromParentEnabled = false
  }
  // Each row is identified by its index in the list.
  variations.forEachIndexed { index, orderVariation ->
    LayoutInflater.from(checkableGroup.context).inflate(
        R.layout.configure_item_checkable_row, checkableGroup, false
    ).findViewById<ConfigureItemCheckableRow>(R.id.configure_item_checkable_row).apply {
      // The list index is used as both the view id and rowId, so the first variation is row 0, the
      // second row 1, and so on.
      bindVariation(orderVariation, perUnitFormatter, index, resources, shouldMarkSoldOutVariations)
    }.let { checkableRow ->
      checkableGroup.addView(checkableRow, CheckableGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
    }
  }
  return checkableGroup
}

/**
 * Binds one variation row: label is the display name, value is the price text and description is
 * the optional sold-out text.
 */
private fun ConfigureItemCheckableRow.bindVariation(
  variation: OrderVariation,
  perUnitFormatter: PerUnitFormatter,
  id: Int,
  res: Resources,
  shouldShowStockString: Boolean
) {
  this.id = id
  rowId = id
  val price =
    if (variation.isVariablePriced) {
      // Variable-priced variations show the localized variable-price string with the unit
      // abbreviation, for example the string followed by a unit, in place of an amount.
      ItemQuantities.formatWithUnit(
          resources.getString(R.string.item_library_variable_price), variation.unitAbbreviation
      )
    } else {
      perUnitFormatter.format(variation.getPrice(), variation.unitAbbreviation).toString()
    }
  // Sold-out text appears only when the caller asks for it and the variation is sold out;
  // otherwise description is null.
  val stockString =
    if (shouldShowStockString && variation.isSoldOut) {
      res.getString(R.string.item_variation_status_sold_out)
    } else null
  label = variation.displayName
  description = stockString
  value = price
  setSingleSelect(true)
}

/**
 * Uses the same "choose one" header label as variation groups and turns single-choice mode on.
 */
fun createSingleChoiceGroup( context: Context, parent: ViewGroup, perUnitFormatter: PerUnitFormatter, title: CharSequence, modifiers: SortedMap<Int, OrderModifier>, unitAbbreviation: String, groupId: Int, modifierViews: MutableMap<ConfigureItemCheckableRow, OrderModifier> ): CheckableGroup {
  val chooseOne: String = context.getString(R.string.uppercase_choose_one)
  return createCheckableGroup(
      context, parent, perUnitFormatter, title, modifiers, unitAbbreviation,
      groupId, true, chooseOne, modifierViews
  )
}

/**
 * Multi-choice groups take their header label from the caller, and single-choice mode is off.
 */
fun createMultiChoiceGroup( context: Context, parent: ViewGroup, perUnitFormatter: PerUnitFormatter, title: CharSequence, modifiers: SortedMap<Int, OrderModifier>, unitAbbreviation: String, groupId: Int, selectMode: CharSequence, modifierViews: MutableMap<ConfigureItemCheckableRow, OrderModifier> ): CheckableGroup {
  return createCheckableGroup(
      context, parent, perUnitFormatter, title, modifiers, unitAbbreviation,
      groupId, false, selectMode, modifierViews
  )
}

/**
 * Shared builder for modifier groups; this group does not turn off isSaveFromParentEnabled, unlike
 * the variation and item-option groups.
 */
private fun createCheckableGroup( context: Context, parent: ViewGroup, perUnitFormatter: PerUnitFormatter, sectionTitle: CharSequence, modifiersForThisList: SortedMap<Int, OrderModifier>, unitAbbreviation: String, sectionTag: Int, singleChoice: Boolean, selectMode: CharSequence, modifierViews: MutableMap<ConfigureItemCheckableRow, OrderModifier> ): CheckableGroup {
  val sectionView = LayoutInflater.from(context).inflate(
      R.layout.configure_item_checkablegroup_section, parent, true
  )
  val headerView = sectionView.findViewById<com.squareup.widgets.PreservedLabelView>(R.id.section_header).apply {
    id = Views.generateViewId()
    setTitle(sectionTitle)
    setPreservedLabel(selectMode)
  }
  // The header gets the larger padding only when this section is the first content in parent.
  headerView.maybeAlterTopPadding(parent, context, 2)

  return sectionView.findViewById<CheckableGroup>(R.id.section_checkablegroup).apply {
    id = sectionTag
    setSingleChoiceMode(singleChoice)
  }.apply {
    // A SortedMap iterates in ascending key order, so rows appear sorted by key, and each key
    // becomes the row's id and rowId.
    modifiersForThisList.forEach { (id: Int, modifier: OrderModifier) ->
      LayoutInflater.from(this.context).inflate(
          R.layout.configure_item_checkable_row, this, false
      ).findViewById<ConfigureItemCheckableRow>(R.id.configure_item_checkable_row).apply {
        bindModifier(
            modifier, perUnitFormatter, unitAbbreviation, id, singleChoice
        )
      }.let { checkableRow ->
        addView(checkableRow, CheckableGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        // Records row to modifier in the caller's map; a reused map keeps entries from earlier
        // groups too.
        modifierViews[checkableRow] = modifier
      }
    }
  }
}

/**
 * The row's single-select flag follows the group's mode, so rows in a multi-choice group are not
 * single-select.
 */
private fun ConfigureItemCheckableRow.bindModifier(
  modifier: OrderModifier,
  perUnitFormatter: PerUnitFormatter,
  unitAbbreviation: String,
  id: Int,
  singleChoice: Boolean
) {
  rowId = id
  this.id = id
  val priceString =
    if (!modifier.isFreeModifier) {
      perUnitFormatter.format(modifier.basePriceTimesModifierQuantityOrNull, unitAbbreviation)
          .toString()
    } else null
  label = modifier.getDisplayName(Res.RealRes(resources))
  value = priceString
  setSingleSelect(singleChoice)
}

/**
 * Item option values are sorted by ordinal, and each value's position in that sorted list becomes
 * its row id. Hidden values get no row but still use up an index. For example, with three values
 * where the second is HIDDEN, rows get ids 0 and 2.
 */
fun createItemOptionsGroup( context: Context, parent: ViewGroup, itemOption: CatalogItemOption, itemOptionTitle: String, groupId: Int, valueIdToSelectables: MutableMap<String, ItemOptionsValueRowIndex>, groupTagToIndexToValueId: MutableMap<String, MutableMap<Int, String>>, initialState: Map<String, ItemOptionValueState> ): CheckableGroup {
  val values: List<CatalogItemOptionValue> =
    itemOption.allValues.sortedBy(CatalogItemOptionValue::getOrdinal)
  val section = LayoutInflater.from(context).inflate(
      R.layout.configure_item_checkablegroup_section, parent, true
  )
  val header = section.findViewById<com.squareup.widgets.PreservedLabelView>(R.id.section_header).apply {
    id = Views.generateViewId()
    // The header title fills the option set name into a localized pattern, and the preserved label
    // is hidden for this group.
    setTitle(
      Phrase.from(context.getString(R.string.configure_item_option_section_header))
          .put("item_option_set_name", itemOptionTitle)
          .format()
    )
  }.apply {
    hidePreservedLabel()
  }
  header.alterTopPadding(context)

  val valueIdToIndexes: MutableMap<Int, String> = mutableMapOf()
  val group = section.findViewById<CheckableGroup>(R.id.section_checkablegroup).apply {
    id = groupId
    // The selection is restored by the caller, not from the view hierarchy.
    isSaveFromParentEnabled = false
    // Single-choice mode is turned off here even though each row is bound as single-select.
    setSingleChoiceMode(false)
  }
  values.forEachIndexed { index: Int, itemOptionValue: CatalogItemOptionValue ->
    val itemOptionValueState: ItemOptionValueState? = initialState[itemOptionValue.uid]
    // Values marked HIDDEN are skipped, so they are absent from both caller maps as well as from
    // the layout.
    if (itemOptionValueState == HIDDEN) {
      return@forEachIndexed
    }
    LayoutInflater.from(group.context).inflate(
        R.layout.configure_item_checkable_row, group, false
    ).findViewById<ConfigureItemCheckableRow>(R.id.configure_item_checkable_row).apply {
      bindItemOptionValue(itemOptionValue, index)
    }.let { checkableRow: ConfigureItemCheckableRow ->
      valueIdToSelectables[itemOptionValue.uid] =
          ItemOptionsValueRowIndex(index, itemOption.id, checkableRow)
      valueIdToIndexes[index] = itemOptionValue.uid
      // A null or other state leaves the row unchecked and enabled.
      when (itemOptionValueState) {
        SELECTED -> checkableRow.isChecked = true
        UNSELECTABLE -> checkableRow.isEnabled = false
        else -> {
        }
      }
      group.addView(checkableRow, CheckableGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
    }
  }

  // Replaces any earlier index to uid map stored for the same option id.
  groupTagToIndexToValueId[itemOption.id] = valueIdToIndexes

  return group
}

private fun ConfigureItemCheckableRow.bindItemOptionValue(itemOptionValue: CatalogItemOptionValue, id: Int) {
  this.id = id
  rowId = id
  label = itemOptionValue.name
  setSingleSelect(true)
}

/**
 * Plain dining-option group: rows use their list index as id, no preserved label is set, and
 * view-state saving is left on.
 */
fun createDiningOptionsGroup( context: Context, parent: ViewGroup, groupTitle: CharSequence, diningOptions: List<DiningOption>, groupId: Int ): CheckableGroup {
  val sectionView = LayoutInflater.from(context).inflate(
      R.layout.configure_item_checkablegroup_section, parent, true
  )
  val headerView = sectionView.findViewById<com.squareup.widgets.PreservedLabelView>(R.id.section_header).apply {
    id = Views.generateViewId()
    setTitle(groupTitle)
  }
  headerView.alterTopPadding(context)

  val checkableGroup = sectionView.findViewById<CheckableGroup>(R.id.section_checkablegroup).apply {
    id = groupId
  }
  diningOptions.forEachIndexed { index, diningOption ->
    LayoutInflater.from(checkableGroup.context).inflate(
        R.layout.configure_item_checkable_row, checkableGroup, false
    ).findViewById<ConfigureItemCheckableRow>(R.id.configure_item_checkable_row).apply {
      bindDiningOption(diningOption, index)
    }.let { checkableRow ->
      checkableGroup.addView(checkableRow, CheckableGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
    }
  }
  return checkableGroup
}

private fun ConfigureItemCheckableRow.bindDiningOption(diningOption: DiningOption, id: Int) {
  this.id = id
  rowId = id
  label = diningOption.name
  setSingleSelect(true)
}

/**
 * Variant that builds NohoCheckableRow instances in code instead of inflating a row layout, and
 * binds only an id and a label.
 */
fun createNohoDiningOptionsGroup( context: Context, parent: ViewGroup, groupTitle: CharSequence, diningOptions: List<DiningOption>, groupId: Int ): NohoCheckableGroup {
  val sectionView = LayoutInflater.from(context).inflate(
      R.layout.configure_item_checkablegroup_noho, parent, true
  )
  val headerView = sectionView.findViewById<com.squareup.widgets.PreservedLabelView>(R.id.section_header).apply {
    id = Views.generateViewId()
    setTitle(groupTitle)
  }
  headerView.alterTopPadding(context)

  val checkableGroup = sectionView.findViewById<NohoCheckableGroup>(R.id.section_checkablegroup).apply {
    id = groupId
  }
  diningOptions.forEachIndexed { index, diningOption ->
    NohoCheckableRow(context).apply {
      bindDiningOption(diningOption, index)
    }.let { checkableRow ->
      checkableGroup.addView(
          checkableRow, NohoCheckableGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
      )
    }
  }
  return checkableGroup
}

/**
 * Unlike the non-Noho binder, this sets no rowId and does not call setSingleSelect.
 */
private fun NohoCheckableRow.bindDiningOption(diningOption: DiningOption, id: Int) {
  this.id = id
  label = diningOption.name
}

fun createQuantitySection(
  context: Context,
  parent: ViewGroup,
): View {
  val sectionView = LayoutInflater.from(context).inflate(
      R.layout.configure_item_quantity_section, parent, true
  )
  // The quantity header gets the larger padding only if this section is the first content in
  // parent.
  sectionView.findViewById<View>(R.id.quantity_section_header)
      .maybeAlterTopPadding(parent, context, 2)

  // Because inflate attached to parent, this returns parent, not the section's own root view.
  return sectionView
}

fun createNotesRow( context: Context, parent: ViewGroup, textWatcher: TextWatcher ): View {
  val sectionView = LayoutInflater.from(context).inflate(
      R.layout.configure_item_notes_section, parent, true
  )
  val editText = sectionView.findById<MarketEditText>(R.id.configure_item_note).apply {
    // The watcher is attached to the note field with no initial text set here.
    addTextChangedListener(textWatcher)
  }

  val headerView = sectionView.findViewById<View>(R.id.notes_section_header)
  headerView.maybeAlterTopPadding(parent, context, 2)

  // Returns parent, for the same reason as the quantity section.
  return sectionView
}

fun createServicesSection( context: Context, parent: ViewGroup ): View {
  // Returns parent, not the inflated section root.
  return LayoutInflater.from(context).inflate(
      R.layout.configure_item_services_section, parent, true
  )
}

/**
 * No formatter is passed for taxes, so every tax in adjustmentPairs must have a percentage, or the
 * check in createSwitchGroup throws.
 */
fun createTaxSwitchGroup( context: Context, parent: ViewGroup, adjustmentPairs: List<AdjustmentPair>, taxRowListener: CompoundButton.OnCheckedChangeListener, groupId: Int, helpText: CharSequence? ): Map<String, ToggleButtonRow> = createSwitchGroup(
    context, parent, adjustmentPairs, taxRowListener, groupId, TAX, helpText, null
)

/**
 * Discounts get a formatter, so amount-based discounts are allowed, and they never show help text.
 */
fun createDiscountSwitchGroup( context: Context, parent: ViewGroup, adjustmentPairs: List<AdjustmentPair>, discountRowListener: CompoundButton.OnCheckedChangeListener, groupId: Int, perUnitFormatter: PerUnitFormatter ): Map<String, ToggleButtonRow> = createSwitchGroup(
    context, parent, adjustmentPairs, discountRowListener, groupId, DISCOUNT, null, perUnitFormatter
)

/**
 * The layout is chosen by type, and rows are created only for enabled adjustments. The result is a
 * LinkedHashMap, so its order follows the order of taxPairs.
 */
private fun createSwitchGroup( context: Context, parent: ViewGroup, taxPairs: List<AdjustmentPair>, taxRowListener: CompoundButton.OnCheckedChangeListener, groupId: Int, type: SwitchGroupType, helpText: CharSequence?, perUnitFormatter: PerUnitFormatter? ): Map<String, ToggleButtonRow> {
  val res = when (type) {
    TAX -> R.layout.configure_item_taxes
    DISCOUNT -> R.layout.configure_item_discounts
  }
  val sectionView = LayoutInflater.from(context).inflate(res, parent, true)
  val toggleButtonRows = LinkedHashMap<String, ToggleButtonRow>()
  val columnLayout = sectionView.findViewById<ColumnLayout>(R.id.section_container)
          .apply { id = groupId }.apply { addDividers(context) }
  // Tracks whether the next row sits in the left column; it only changes in a two-column layout.
  var col = true
  taxPairs.forEach { pair: AdjustmentPair ->
    pair.adjustment.run {
      // Runs before the enabled check, so even a disabled amount-based adjustment throws
      // IllegalStateException when no formatter is given.
      check(!(percentage === null && perUnitFormatter === null)) { "perUnitFormatter must not be null for amount discounts" }

      if (enabled) {
        // These are dimension resource ids, not pixel sizes.
        val (padding, paddingSize) = columnLayout.leftRightPaddingForSwitchRow(col)
        // In two-column layouts col goes true, false, true for successive enabled rows, placing
        // them left, right, left; in one column it stays true.
        col = if (columnLayout.isTwoColumn) !col else col
        val value : CharSequence =
          formatValue(pair, context, perUnitFormatter)

        ToggleButtonRow.switchRowPreservedLabel(
                context, name, value, padding, paddingSize,
                R.drawable.marin_selector_ultra_light_gray_when_pressed
        ).apply {
          layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
          setButtonTag(pair.adjustment.id)
          setOnCheckedChangeListener(taxRowListener)
          setChecked(pair.applied, false)

          columnLayout.addView(this)

          // A repeated adjustment id overwrites the earlier map entry, but both rows stay in the
          // layout.
          toggleButtonRows.put(pair.adjustment.id, this)
        }
      }
    }
  }
  // The help view is shown only when help text is given, which the discount path never does.
  helpText?.let { text ->
    val helpTextView = sectionView.findViewById<MessageView>(R.id.conditional_taxes_help_text)
    helpTextView.visibility = View.VISIBLE
    helpTextView.text = text
  }
  return toggleButtonRows
}

/**
 * Two-column layouts get separate left and right column dividers; single-column layouts get one
 * half-gutter divider.
 */
private fun ColumnLayout.addDividers(context: Context) {
  if (isTwoColumn) {
    setColumnDividers(
        context.resources.getDrawable(R.drawable.noho_divider_column_left),
        context.resources.getDrawable(R.drawable.noho_divider_column_right))
  } else {
    dividerDrawable = context.resources.getDrawable(R.drawable.noho_divider_gutter_half)
  }
}

/**
 * Returns a pair of dimension ids, the normal padding first and its lollipop variant second. One
 * column gives (gutter_half, gutter_half_lollipop). In two columns, the left gives (gutter_half,
 * gap_medium_lollipop) and the right gives (gap_medium, gutter_half_lollipop).
 */
private fun ColumnLayout.leftRightPaddingForSwitchRow(leftColumn: Boolean): Pair<Int, Int> {
  var padding = R.dimen.marin_gutter_half
  var paddingLollipop = R.dimen.marin_gutter_half_lollipop
  if (isTwoColumn) {
    padding = if (leftColumn) R.dimen.marin_gutter_half else R.dimen.marin_gap_medium
    paddingLollipop =
      if (leftColumn) R.dimen.marin_gap_medium_lollipop else R.dimen.marin_gutter_half_lollipop
  }
  return Pair(padding, paddingLollipop)
}

// Percentage adjustments are shown as a rate; amount adjustments need the formatter.
private fun formatValue( adjustmentPair: AdjustmentPair, context: Context, perUnitFormatter: PerUnitFormatter? ): CharSequence {
  return if (adjustmentPair.adjustment.percentage != null) {
    // The rate text from TaxRateStrings is put into the localized percent pattern under the
    // "content" key.
    Phrase.from(context.getString(R.string.percent))
        .put("content", TaxRateStrings.format(adjustmentPair.adjustment.percentage)).format()
  } else {
    // requireNotNull would throw IllegalArgumentException, but createSwitchGroup's earlier check
    // already rejects that case.
    requireNotNull(perUnitFormatter).format(adjustmentPair.adjustment.amount)
  }
}

/**
 * Syncs existing switches with the pairs' applied flags. It looks up each enabled adjustment's
 * switch by its tag inside the group with taxGroupId.
 */
fun updateTaxesSwitchGroup( parent: ViewGroup, feePairs: List<AdjustmentPair>, taxGroupId: Int ) {
  val taxGroup: View = parent.findViewById(taxGroupId)
  // map is used only for its side effects; its result list is discarded.
  feePairs.map { pair: AdjustmentPair ->
    if (pair.adjustment.enabled) {
      // Disabled adjustments have no row, and a missing tag simply yields null, so no update
      // happens for them.
      taxGroup.findViewWithTag<CompoundButton>(pair.adjustment.id)
          ?.apply { isChecked = pair.applied }
    }
  }
}

fun createTitle( context: Context, parent: ViewGroup, textWatcher: EmptyTextWatcher, title: CharSequence ): OnScreenRectangleEditText {
  return LayoutInflater.from(context).inflate(
      R.layout.configure_item_title_section, parent, true
  ).findViewById<OnScreenRectangleEditText>(R.id.title_text).apply {
    // The title text is set before the watcher is attached, so the initial text does not reach the
    // watcher.
    setText(title)
    addTextChangedListener(textWatcher)
  }
}

fun createVariablePriceOnlySection( context: Context, parent: ViewGroup, buttonText: CharSequence, clickListener: View.OnClickListener ): Button = LayoutInflater.from(context).inflate(
    R.layout.configure_item_variable_price_section, parent, true
).findViewById<Button>(R.id.price_button).apply {
  text = buttonText
  setOnClickListener(clickListener)
}

fun createVariablePriceOnlySectionCustomItemVariation( context: Context, parent: ViewGroup, text: CharSequence?, textWatcher: EmptyTextWatcher, priceLocaleHelper: PriceLocaleHelper ): OnScreenRectangleEditText {
  return LayoutInflater.from(context).inflate(
      R.layout.configure_item_variable_price_item_variation_section, parent, true
  )
      .findViewById<OnScreenRectangleEditText>(R.id.price_edit_text)
      .apply {
        // As with the title, the initial price text is set before the watcher is attached.
        setText(text)
        addTextChangedListener(textWatcher)
        onFocusChangeListener =
          View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
            priceLocaleHelper.setHint(
                this,
                R.string.item_variation_price_hint_unfocused
            )
          }
        // The locale helper is configured after the listeners are set.
        priceLocaleHelper.configure(this)
      }
}

fun createFixedPriceOverrideSection( context: Context, parent: ViewGroup, clickListener: View.OnClickListener ): Button = LayoutInflater.from(context).inflate(
    R.layout.configure_item_fixed_price_override_section, parent, true
).findViewById<Button>(R.id.fixed_price_override_button).apply {
  // Only the click listener is set; the button text comes from the layout.
  setOnClickListener(clickListener)
}

fun createItemDescriptionSection( context: Context, parent: ViewGroup, itemDescription: String ): Unit = LayoutInflater.from(context).inflate(
    R.layout.configure_item_description, parent, true
).run {
  // Inflate returns parent here, and findById searches it for the description view.
  findById<TextView>(R.id.configure_item_description).text = itemDescription
}

fun createButtonsContainer( context: Context, parent: ViewGroup, smallTopMargin: Boolean ): Unit = LayoutInflater.from(context).inflate(
    R.layout.configure_item_buttons, parent, true
).findViewById<ViewGroup>(R.id.buttons_container).run {
  // Without smallTopMargin, the container keeps the top margin from its layout.
  if (smallTopMargin) {
    // The cast throws ClassCastException if the container's layout params are not margin-based.
    val buttonsContainerParams: MarginLayoutParams = layoutParams as MarginLayoutParams
    buttonsContainerParams.topMargin = context.resources.getDimensionPixelSize(R.dimen.marin_gutter_half)
  }
}

// Adjust top padding on the section header if we are the first thing being added to the layout.
private fun View.maybeAlterTopPadding(parent: ViewGroup, context: Context, childrenJustAdded: Int) {
  // The check needs an exact match, so with 2 the padding changes only when parent holds exactly
  // two children right after this inflate.
  if (parent.childCount == childrenJustAdded) {
    alterTopPadding(context)
  }
}

/**
 * Only the top padding changes; left, right and bottom keep their current values.
 */
private fun View.alterTopPadding(context: Context) {
  val newTopPadding = context.resources.getDimensionPixelSize(R.dimen.marin_gap_section_header_medium)
  setPadding(paddingLeft, newTopPadding, paddingRight, paddingBottom)
}
