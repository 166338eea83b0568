/*
 * Holds the item-configuration screen's views for ConfigureItemDetailScreen.Presenter. Each build
 * call appends a section to this vertical layout through a create helper and keeps a reference to
 * it, or a map of its rows; later set, update and show calls reach the section only through that
 * reference. Every listener installed by a build call forwards seller input straight to a
 * presenter method, while updateDiscountCheckedState and setGapRowInfo change state without
 * echoing it back. The presenter holds this view from attach to detach. clearContents resets all
 * references so the screen can be rebuilt, and isRestoringState marks input caused by restored
 * state.
 */
package com.squareup.configure.item

import android.content.Context
import android.os.Parcelable
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.squareup.checkout.DiningOption
import com.squareup.checkout.OrderModifier
import com.squareup.checkout.OrderVariation
import com.squareup.configure.item.resource.ConfigureItemResourceHelper.ResourceRowData
import com.squareup.connectivity.InternetState
import com.squareup.dagger.Components
import com.squareup.intermission.GapTimeInfo
import com.squareup.marketfont.MarketEditText
import com.squareup.money.PriceLocaleHelper
import com.squareup.phrase.Phrase
import com.squareup.quantity.PerUnitFormatter
import com.squareup.sdk.reader.api.R
import com.squareup.text.EmptyTextWatcher
import com.squareup.text.SelectableTextScrubber.SelectableText
import com.squareup.text.durationformatter.DurationFormatter
import com.squareup.text.durationformatter.LongDuration
import com.squareup.util.Views
import com.squareup.util.findById
import com.squareup.widgets.CheckableGroup
import com.squareup.widgets.list.ToggleButtonRow
import java.math.BigDecimal
import java.util.SortedMap
import javax.inject.Inject
import org.threeten.bp.Duration

/**
 * The configure-item detail screen: its sections are built in order by the presenter (through
 * the ConfigureItemViewFactory functions) and report the seller's changes back to it.
 */
class ConfigureItemDetailView(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs) {
  interface Component {
    fun inject(view: ConfigureItemDetailView)
  }

  /**
   * lateinit, so reading it before init's inject call would throw
   * UninitializedPropertyAccessException; every listener in this view reports to it.
   */
  @Inject lateinit var presenter: ConfigureItemDetailScreen.Presenter
  /**
   * Parses the variable price field's text into money for onEditingPriceEditText.
   */
  @Inject lateinit var priceLocaleHelper: PriceLocaleHelper
  /**
   * The LongDuration formatter, used for the three gap-time spans in setGapRowInfo.
   */
  @Inject @field:LongDuration lateinit var durationFormatter: DurationFormatter

  /** True while the view hierarchy restores its saved state, whose changes the presenter ignores. */
  var isRestoringState = false
    /**
     * Only the two restore overrides below write it.
     */
    private set

  /**
   * Section references are null until the matching build call and again after clearContents; every
   * setter goes through ?. so it does nothing for a section that isn't there.
   */
  private var noteText: MarketEditText? = null
  private var priceButton: Button? = null
  private var priceEditText: EditText? = null
  private var fixedPriceOverrideButton: Button? = null
  private var variationsGroup: CheckableGroup? = null
  private var diningOptionsGroup: CheckableGroup? = null
  private var buttonsContainer: LinearLayout? = null
  private var quantitySection: View? = null
  private var servicesSection: View? = null
  private var taxSection: ViewGroup? = null
  /**
   * Discount switch rows keyed by discount id, as returned by createDiscountSwitchGroup;
   * updateDiscountCheckedState looks rows up here.
   */
  private var discountRows: Map<String, ToggleButtonRow> = emptyMap()
  /**
   * Modifier groups keyed by modifier list client ordinal; within a group, each row's view id is
   * its modifier ordinal, which check, uncheck and findViewById rely on.
   */
  private val modifierGroups = mutableMapOf<Int, CheckableGroup>()
  /**
   * Filled by the create choice-group helpers, which receive this map, so updateModifiers can
   * reprice every modifier row on screen.
   */
  private val modifierViews = mutableMapOf<ConfigureItemCheckableRow, OrderModifier>()

  init {
    orientation = VERTICAL
    Components.component(context, Component::class.java).inject(this)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Pairs with dropView below, so the presenter holds this view only while it is attached to a
    // window.
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    // Released before super, so the presenter stops calling into a view that is leaving the
    // window.
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  override fun onRestoreInstanceState(state: Parcelable?) {
    // Keeps the prior flag because ViewGroup's dispatchRestoreInstanceState calls this method for
    // the group itself before restoring the children. Resetting the flag to false here would leave
    // the children's restore, and the listeners it fires, unflagged.
    val wasRestoringState = isRestoringState
    isRestoringState = true
    try {
      super.onRestoreInstanceState(state)
    } finally {
      isRestoringState = wasRestoringState
    }
  }

  override fun dispatchRestoreInstanceState(container: android.util.SparseArray<Parcelable>) {
    // Covers the whole pass, this view and every child, so text watchers and check listeners fired
    // by restored child state see the flag set; afterwards it is false whatever it was before.
    isRestoringState = true
    try {
      super.dispatchRestoreInstanceState(container)
    } finally {
      isRestoringState = false
    }
  }

  /** Empties the screen for the presenter to build it again; the action bar stays. */
  fun clearContents() {
    // Walks backwards so each removeViewAt only shifts children already checked; with 4 children,
    // removing index 2 leaves indexes 0 and 1 where they were.
    for (i in childCount - 1 downTo 0) {
      if (getChildAt(i).id != R.id.stable_action_bar) removeViewAt(i)
    }
    // Dropping these references keeps later setters from touching views that are no longer in the
    // layout.
    noteText = null
    priceButton = null
    priceEditText = null
    fixedPriceOverrideButton = null
    variationsGroup = null
    diningOptionsGroup = null
    buttonsContainer = null
    quantitySection = null
    servicesSection = null
    taxSection = null
    discountRows = emptyMap()
    // These maps point at rows of removed sections, so they are emptied too; the next build calls
    // refill them.
    modifierGroups.clear()
    modifierViews.clear()
  }

  fun hideKeyboard() = Views.hideSoftKeyboard(this)

  // Title and price.

  fun buildTitleForCustomAmount(name: String) {
    // Every edit of the custom amount's title goes to the presenter as a string.
    createTitle(context, this, textWatcher { presenter.onEditingItemTitle(it.toString()) }, name)
  }

  fun buildVariablePriceEditText(text: CharSequence?) {
    // When extractMoney returns null for the current text, the presenter isn't called for that
    // edit.
    priceEditText = createVariablePriceOnlySectionCustomItemVariation(
        context, this, text,
        textWatcher { priceLocaleHelper.extractMoney(it)?.let(presenter::onEditingPriceEditText) },
        priceLocaleHelper
    )
  }

  fun setVariableAmountEditText(text: CharSequence?) {
    priceEditText?.setText(text)
  }

  fun buildVariablePriceButton(text: CharSequence) {
    // The button only reports taps; its label is changed afterwards through
    // setVariableAmountButton.
    priceButton = createVariablePriceOnlySection(context, this, text) {
      presenter.onVariablePriceButtonClicked()
    }
  }

  fun setVariableAmountButton(text: CharSequence) {
    priceButton?.text = text
  }

  fun buildFixedPriceOverridePriceButton() {
    fixedPriceOverrideButton = createFixedPriceOverrideSection(context, this) {
      presenter.onFixedPriceOverrideButtonClicked()
    }
  }

  fun updateFixedPriceOverridePriceButton(text: CharSequence) {
    fixedPriceOverrideButton?.text = text
  }

  fun hideOrShowFixedPriceOverridePrice(show: Boolean) {
    // Gone rather than invisible, so the layout closes up around the hidden button.
    fixedPriceOverrideButton?.let { Views.setVisibleOrGone(it, show) }
  }

  // Variations and modifiers.

  fun buildVariationsRow(
    title: CharSequence,
    variations: List<OrderVariation>,
    perUnitFormatter: PerUnitFormatter,
    markSoldOutVariations: Boolean
  ) {
    // The group gets a freshly generated id, while its rows use variation indexes as ids, which
    // setVariationSelected and setVariation pass straight to check and findViewById.
    variationsGroup = createVariationsGroup(
        context, this, perUnitFormatter, markSoldOutVariations, title, variations,
        View.generateViewId()
    ).apply {
      // Reports the new and the previous checked row ids, which are variation indexes.
      setOnCheckedChangeListener { _, checkedId, previousId ->
        presenter.onVariationCheckChanged(checkedId, previousId)
      }
      // A tap on the variation already checked (a variable price to change) goes to the presenter.
      for (i in 0 until childCount) {
        val row = getChildAt(i)
        row.setOnClickListener {
          // Otherwise the tap just checks the row, and onSelectedVariationClicked is not called.
          if (row.id in getCheckedIds()) presenter.onSelectedVariationClicked(row.id) else check(row.id)
        }
      }
    }
  }

  fun setVariationSelected(index: Int) {
    variationsGroup?.check(index)
  }

  /** Shows [text] as the price of the variation at [index]. */
  fun setVariation(index: Int, text: CharSequence) {
    (variationsGroup?.findViewById<View>(index) as? ConfigureItemCheckableRow)?.value = text.toString()
  }

  fun buildSingleChoiceModifierList(
    groupId: Int,
    modifiers: SortedMap<Int, OrderModifier>,
    title: CharSequence,
    unitAbbreviation: String,
    perUnitFormatter: PerUnitFormatter,
    modifierListClientOrdinal: Int
  ) {
    // Stored under the list's client ordinal, the key every later modifier call uses; building the
    // same ordinal again replaces the map entry.
    modifierGroups[modifierListClientOrdinal] = createSingleChoiceGroup(
        context, this, perUnitFormatter, title, modifiers, unitAbbreviation,
        View.generateViewId(), modifierViews
    ).also { it.listenForModifiers(modifierListClientOrdinal) }
  }

  fun buildMultiChoiceModifierList(
    groupId: Int,
    modifiers: SortedMap<Int, OrderModifier>,
    title: CharSequence,
    unitAbbreviation: String,
    perUnitFormatter: PerUnitFormatter,
    modifierListClientOrdinal: Int,
    selectMode: CharSequence
  ) {
    modifierGroups[modifierListClientOrdinal] = createMultiChoiceGroup(
        context, this, perUnitFormatter, title, modifiers, unitAbbreviation,
        View.generateViewId(), selectMode, modifierViews
    ).also { it.listenForModifiers(modifierListClientOrdinal) }
  }

  private fun CheckableGroup.listenForModifiers(modifierListClientOrdinal: Int) =
    setOnCheckedChangeListener { _, modifierOrdinal, _ ->
      presenter.onModifierSelected(modifierListClientOrdinal, modifierOrdinal)
    }

  fun setModifierChecked(modifierListClientOrdinal: Int, modifierOrdinal: Int) {
    modifierGroups[modifierListClientOrdinal]?.check(modifierOrdinal)
  }

  fun setModifierUnchecked(modifierListClientOrdinal: Int, modifierOrdinal: Int) {
    modifierGroups[modifierListClientOrdinal]?.uncheck(modifierOrdinal)
  }

  fun showShakeAnimationOnModifier(modifierListClientOrdinal: Int, modifierOrdinal: Int) {
    // Shakes the row sideways: CycleInterpolator(3f) maps time t to sin(6πt), so the row swings
    // between +12 and -12 px three times in 300 ms, about 100 ms per swing, and ends back at 0.
    modifierGroups[modifierListClientOrdinal]?.findViewById<View>(modifierOrdinal)?.startAnimation(
        TranslateAnimation(0f, 12f, 0f, 0f).apply {
          duration = 300
          interpolator = CycleInterpolator(3f)
        }
    )
  }

  /** Prices the modifier rows per [unitAbbreviation] (the variation's unit). */
  fun updateModifiers(perUnitFormatter: PerUnitFormatter, unitAbbreviation: String) {
    // Free modifiers get no value; the rest show base price times modifier quantity, formatted
    // with unitAbbreviation.
    modifierViews.forEach { (row, modifier) ->
      row.value = if (modifier.isFreeModifier) null
      else perUnitFormatter.format(modifier.basePriceTimesModifierQuantityOrNull, unitAbbreviation)
          .toString()
    }
  }

  // Quantity.

  fun buildQuantityAndUnitQuantityRows() {
    // Both fields report on every edit. The count uses toIntOrNull, so text like 1.5 or abc
    // reports 0. The unit quantity uses toBigDecimalOrNull, so 2.50 reports 2.50 while abc reports
    // zero.
    quantitySection = createQuantitySection(context, this).also { section ->
      section.findById<EditText>(R.id.configure_item_quantity).addTextChangedListener(
          textWatcher { presenter.onQuantityChanged(it.toString().toIntOrNull() ?: 0) }
      )
      section.findById<EditText>(R.id.configure_item_unit_quantity).addTextChangedListener(
          textWatcher { presenter.onUnitQuantityChanged(it.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO) }
      )
    }
  }

  /**
   * Null when no quantity section has been built, so every quantity setter below does nothing
   * then.
   */
  private fun <T : View> quantityView(id: Int): T? = quantitySection?.findViewById(id)

  fun hideAllQuantityRows() {
    quantityView<View>(R.id.configure_item_quantity)?.visibility = View.GONE
    quantityView<View>(R.id.configure_item_unit_quantity_row)?.visibility = View.GONE
  }

  /**
   * The count field and the unit row are shown one at a time; setQuantity chooses which one to
   * fill from this visibility.
   */
  fun showQuantityRow() {
    quantityView<View>(R.id.configure_item_quantity)?.visibility = View.VISIBLE
    quantityView<View>(R.id.configure_item_unit_quantity_row)?.visibility = View.GONE
  }

  fun showUnitQuantityRow(unitAbbreviation: String, precision: Int, requestFocus: Boolean) {
    quantityView<View>(R.id.configure_item_quantity)?.visibility = View.GONE
    quantityView<View>(R.id.configure_item_unit_quantity_row)?.visibility = View.VISIBLE
    quantityView<TextView>(R.id.configure_item_unit_abbreviation)?.text = unitAbbreviation
    quantityView<EditText>(R.id.configure_item_unit_quantity)?.let {
      // The precision is kept in the field's tag for setQuantity to read back.
      it.tag = precision
      if (requestFocus) it.requestFocus()
    }
  }

  /** Shows [quantity] in whichever quantity row is shown, the unit one at its precision. */
  fun setQuantity(quantity: BigDecimal) {
    val unitRow = quantityView<EditText>(R.id.configure_item_unit_quantity)
    // The unit row is filled only when it is visible; otherwise the whole-number field gets the
    // value.
    if (quantityView<View>(R.id.configure_item_unit_quantity_row)?.visibility == View.VISIBLE &&
        unitRow != null
    ) {
      val precision = unitRow.tag as? Int
      // Rounds half up to the stored precision, so 1.005 at precision 2 shows 1.01, and
      // toPlainString keeps the number out of exponent form, so 1E+1 shows as 10. Without a stored
      // precision the value is shown as given.
      unitRow.setText(
          (if (precision == null) quantity else quantity.setScale(precision, BigDecimal.ROUND_HALF_UP))
              .toPlainString()
      )
    } else {
      // toInt drops any fraction, so 2.7 shows as 2.
      quantityView<EditText>(R.id.configure_item_quantity)?.setText(quantity.toInt().toString())
    }
  }

  fun clearUnitQuantityRowContent() {
    quantityView<EditText>(R.id.configure_item_unit_quantity)?.setText("")
  }

  fun enableUnitQuantityRowAndHideLockIcon() = lockUnitQuantityRow(false)

  fun disableUnitQuantityRowAndShowLockIcon() = lockUnitQuantityRow(true)

  /**
   * Locking disables typing and shows the lock icon; unlocking does the reverse.
   */
  private fun lockUnitQuantityRow(locked: Boolean) {
    quantityView<View>(R.id.configure_item_unit_quantity)?.isEnabled = !locked
    quantityView<View>(R.id.configure_item_unit_quantity_lock)?.let { Views.setVisibleOrGone(it, locked) }
  }

  fun hideQuantitySectionHeader() {
    quantityView<View>(R.id.quantity_section_header)?.visibility = View.GONE
  }

  fun setQuantitySectionHeader(@StringRes header: Int) {
    quantityView<TextView>(R.id.quantity_section_header)?.apply {
      visibility = View.VISIBLE
      setText(header)
    }
  }

  fun setSoldOutStatusVisibility(visible: Boolean) {
    quantityView<View>(R.id.configure_item_sold_out)?.let { Views.setVisibleOrGone(it, visible) }
  }

  fun hideQuantityFooter() {
    quantityView<View>(R.id.configure_item_quantity_footer)?.visibility = View.GONE
  }

  fun showQuantityFooterText(@StringRes text: Int) {
    quantityView<TextView>(R.id.configure_item_quantity_footer)?.apply {
      visibility = View.VISIBLE
      setText(text)
    }
  }

  // Services: staff, duration, gap time, resources.

  fun buildServicesSection() {
    // Listeners are wired once here; later visibility and text calls leave them alone, except that
    // setGapRowInfo re-installs the gap toggle's listener.
    servicesSection = createServicesSection(context, this).also { section ->
      section.findById<View>(R.id.configure_item_employee_row)
          .setOnClickListener { presenter.onEmployeeRowClicked() }
      section.findById<CheckBox>(R.id.configure_item_gap_toggle)
          .setOnCheckedChangeListener { _, checked -> presenter.onGapRowCheckChanged(checked) }
      section.findById<View>(R.id.configure_item_initial_duration_row)
          .setOnClickListener { presenter.onInitialDurationRowClicked() }
      section.findById<View>(R.id.configure_item_gap_duration_row)
          .setOnClickListener { presenter.onGapDurationRowClicked() }
      section.findById<View>(R.id.configure_item_final_duration_row)
          .setOnClickListener { presenter.onFinalDurationRowClicked() }
    }
  }

  private fun <T : View> serviceView(id: Int): T? = servicesSection?.findViewById(id)

  private fun setServiceRowVisibility(id: Int, visible: Boolean) {
    serviceView<View>(id)?.let { Views.setVisibleOrGone(it, visible) }
  }

  fun setEmployeeRowVisibility(visible: Boolean) =
    setServiceRowVisibility(R.id.configure_item_employee_row, visible)

  fun setEmployeeRowClickEnabled(enabled: Boolean) {
    // With isClickable false, taps no longer reach onEmployeeRowClicked while the row stays shown.
    serviceView<View>(R.id.configure_item_employee_row)?.isClickable = enabled
  }

  fun clearEmployees() {
    // Fills the staff label's name placeholder with nothing, keeping the rest of the label's text.
    serviceView<TextView>(R.id.configure_item_employee_row)?.text = phrase(R.string.configure_item_staff, "name", "")
  }

  fun populateEmployees(name: CharSequence) {
    serviceView<TextView>(R.id.configure_item_employee_row)?.text = phrase(R.string.configure_item_staff, "name", name)
  }

  fun setDurationRowVisibility(visible: Boolean) =
    setServiceRowVisibility(R.id.configure_item_duration_row, visible)

  fun setDurationOnClickListener(onClick: () -> Unit) {
    // Replaces any click listener already on the duration row.
    serviceView<View>(R.id.configure_item_duration_row)?.setOnClickListener { onClick() }
  }

  fun setDuration(duration: CharSequence) {
    serviceView<TextView>(R.id.configure_item_duration_row)?.text =
      phrase(R.string.configure_item_duration, "duration", duration)
  }

  fun setGapRowContainerVisibility(visible: Boolean) =
    setServiceRowVisibility(R.id.configure_item_gap_container, visible)

  /** Shows the gap's three spans, or only the unchecked toggle when the service has no gap. */
  fun setGapRowInfo(info: GapTimeInfo?) {
    serviceView<CheckBox>(R.id.configure_item_gap_toggle)?.let {
      // The listener is detached while isChecked is set, so showing the current gap state isn't
      // reported back as a seller toggle. It is then re-installed with the same callback that
      // buildServicesSection used.
      it.setOnCheckedChangeListener(null)
      it.isChecked = info != null
      it.setOnCheckedChangeListener { _, checked -> presenter.onGapRowCheckChanged(checked) }
    }
    // Each row pairs a view id, a label pattern and a span. A null span hides its row, so a null
    // info hides all three rows.
    listOf(
        Triple(R.id.configure_item_initial_duration_row, R.string.configure_item_initial_duration, info?.initialDuration),
        Triple(R.id.configure_item_gap_duration_row, R.string.configure_item_gap_duration, info?.gapDuration),
        Triple(R.id.configure_item_final_duration_row, R.string.configure_item_final_duration, info?.finalDuration)
    ).forEach { (id, text, duration: Duration?) ->
      serviceView<TextView>(id)?.let {
        Views.setVisibleOrGone(it, duration != null)
        if (duration != null) it.text = phrase(text, "duration", durationFormatter.format(duration))
      }
    }
  }

  fun setResourceContainerVisibility(visible: Boolean) =
    setServiceRowVisibility(R.id.configure_item_resource_container, visible)

  /** A row for each of the service's resources; a tap picks another (offline, none can be picked). */
  fun populateResources(internetState: InternetState, rows: List<ResourceRowData>) {
    // Nothing happens without a services section; otherwise the rows are rebuilt from scratch on
    // each call.
    val container = serviceView<LinearLayout>(R.id.configure_item_resource_container) ?: return
    container.removeAllViews()
    rows.forEach { row ->
      container.addView(TextView(context).apply {
        text = row.label
        // Rows are disabled unless the internet state is CONNECTED, and a disabled row doesn't
        // report taps; each enabled tap passes the row's token.
        isEnabled = internetState == InternetState.CONNECTED
        setOnClickListener { presenter.onResourceRowClicked(row.token) }
      })
    }
  }

  // Dining options, taxes, discounts, notes, description.

  fun buildDiningOptionsList(title: CharSequence, diningOptions: List<DiningOption>) {
    // Dining option rows use their index as their id, which is the number the listener forwards
    // and setDiningOptionSelected checks.
    diningOptionsGroup = createDiningOptionsGroup(context, this, title, diningOptions, View.generateViewId())
        .apply { setOnCheckedChangeListener { _, index, _ -> presenter.onDiningOptionSelected(index) } }
  }

  fun setDiningOptionSelected(index: Int) {
    diningOptionsGroup?.check(index)
  }

  fun buildTaxRows(adjustmentPairs: List<AdjustmentPair>, groupId: Int) {
    // The listener reads the tax id from each switch's tag, which has to be a String or the cast
    // throws.
    createTaxSwitchGroup(
        context, this, adjustmentPairs,
        CompoundButton.OnCheckedChangeListener { button, checked ->
          presenter.onTaxRowChanged(button as Checkable, button.tag as String, checked)
        },
        groupId, presenter.conditionalTaxesHelpText
    )
    // Assumes createTaxSwitchGroup has just appended the taxes section as this layout's last
    // child. So this line has to run right after that call, and the cast throws if the last child
    // isn't a ViewGroup.
    taxSection = getChildAt(childCount - 1) as ViewGroup
  }

  /**
   * Looks for the tax group inside the taxes section only: its id ([groupId], a small number) may
   * also be a variation's or modifier's row id.
   */
  fun updateTaxRows(adjustmentPairs: List<AdjustmentPair>, groupId: Int) {
    // Does nothing before buildTaxRows or after clearContents.
    taxSection?.let { updateTaxesSwitchGroup(it, adjustmentPairs, groupId) }
  }

  fun buildDiscountRows(
    adjustmentPairs: List<AdjustmentPair>,
    groupId: Int,
    perUnitFormatter: PerUnitFormatter
  ) {
    discountRows = createDiscountSwitchGroup(
        context, this, adjustmentPairs,
        CompoundButton.OnCheckedChangeListener { button, checked ->
          presenter.onDiscountRowChanged(button.tag as String, checked)
        },
        groupId, perUnitFormatter
    )
  }

  /** Sets the discount's switch without telling the presenter. */
  fun updateDiscountCheckedState(discountId: String, checked: Boolean) {
    // An id without a row is ignored.
    discountRows[discountId]?.setChecked(checked, false)
  }

  fun buildNotesRow() {
    // The note field is found inside the notes row that was just created; the watcher sends every
    // change as a string.
    noteText = createNotesRow(context, this, textWatcher { presenter.onNoteChanged(it.toString()) })
        .findById(R.id.configure_item_note)
  }

  /** The note with its selection, where a scanned barcode goes. */
  val selectableNoteText: SelectableText
    get() {
      // Throws IllegalStateException before buildNotesRow or after clearContents, unlike the note
      // setters, which do nothing then.
      val note = checkNotNull(noteText) { "No notes row" }
      return SelectableText(note.text.toString(), note.selectionStart, note.selectionEnd)
    }

  fun setNoteText(text: String?) {
    noteText?.setText(text)
  }

  fun setNoteText(text: SelectableText) {
    noteText?.let {
      // The text is set before the selection, since setSelection throws IndexOutOfBoundsException
      // for offsets past the text's length.
      it.setText(text.text)
      it.setSelection(text.selectionStart, text.selectionEnd)
    }
  }

  fun buildItemDescriptionSection(itemDescription: String) =
    createItemDescriptionSection(context, this, itemDescription)

  fun buildConfigurationDisplayRow(text: CharSequence) = createConfigurationRow(context, this, text)

  // Comp, void and delete.

  fun buildButtonsContainer(smallTopMargin: Boolean) {
    createButtonsContainer(context, this, smallTopMargin)
    // The container is looked up by id after it is added; configure button calls must come after
    // this, because addButton requires the container.
    buttonsContainer = findById(R.id.buttons_container)
  }

  /**
   * Each configure call appends one button, so buttons appear in the order they are configured.
   */
  fun configureCompButton() = addButton(R.string.configure_item_comp) { presenter.onCompButtonClicked() }

  fun configureUncompButton() =
    addButton(R.string.configure_item_uncomp) { presenter.onUncompButtonClicked() }

  fun configureVoidButton() = addButton(R.string.configure_item_void) { presenter.onVoidButtonClicked() }

  fun configureDeleteButton() =
    addButton(R.string.configure_item_delete) { presenter.onDeleteButtonClicked() }

  private fun addButton(@StringRes text: Int, onClick: () -> Unit) {
    // Throws IllegalStateException when buildButtonsContainer hasn't run since the last
    // clearContents.
    checkNotNull(buttonsContainer) { "No buttons container" }.addView(Button(context).apply {
      setText(text)
      setOnClickListener { onClick() }
    })
  }

  private fun phrase(@StringRes pattern: Int, key: String, value: CharSequence): CharSequence =
    Phrase.from(context, pattern).put(key, value).format()

  /**
   * Only afterTextChanged is forwarded, once per change, including changes made through setText.
   */
  private fun textWatcher(onChanged: (Editable) -> Unit) = object : EmptyTextWatcher() {
    override fun afterTextChanged(s: Editable) = onChanged(s)
  }
}
