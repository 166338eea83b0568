/*
 * Drives the refund itemization screen, where the user picks a refund by items or by amount.
 * attach binds the views and wires listeners that pass mode changes, item taps, typed amounts,
 * cancel and next to the event handler. It then redraws the screen from each distinct RefundData
 * the observable emits. Item rows are rebuilt on every redraw with an "all items" row at child
 * index 0, so an item index sent to the handler is its child index minus one. attach must run
 * before any redraw, because the views and the scrubber are lateinit.
 */
package com.squareup.activity.refund

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.RadioGroup
import com.squareup.activity.refund.RefundMode.AMOUNT
import com.squareup.activity.refund.RefundMode.ITEMS
import com.squareup.billhistory.model.TenderHistory
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.money.MaxMoneyScrubber
import com.squareup.money.PriceLocaleHelper
import com.squareup.payment.SwedishRounding
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.util.Res
import com.squareup.util.disposeOnDetach
import com.squareup.util.findById
import com.squareup.util.hideSoftKeyboard
import com.squareup.util.rx2.debouncedOnClicked
import com.squareup.util.setVisibleOrGone
import com.squareup.widgets.MessageView
import com.squareup.widgets.PreservedLabelView
import com.squareup.widgets.ScalingRadioButton
import com.squareup.widgets.SelectableEditText
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator

/**
 * All collaborators come in through the constructor; Factory supplies the shared ones and the
 * caller supplies the data stream and the handler.
 */
class RefundItemizationCoordinator(
  private val data: Observable<RefundData>,
  private val eventHandler: RefundItemizationEventHandler,
  private val currencyCode: CurrencyCode,
  private val priceLocaleHelper: PriceLocaleHelper,
  private val moneyFormatter: Formatter<Money>,
  private val res: Res
) : Coordinator() {
  private lateinit var actionBarView: ActionBarView
  private lateinit var refundTypeRadioGroup: RadioGroup
  private lateinit var itemsButton: ScalingRadioButton
  private lateinit var amountButton: ScalingRadioButton
  private lateinit var itemsContainer: LinearLayout
  private lateinit var items: LinearLayout
  private lateinit var refundedItemsContainer: LinearLayout
  private lateinit var refundedItems: LinearLayout
  private lateinit var amountContainer: LinearLayout
  private lateinit var refundAmountEditor: SelectableEditText
  private lateinit var refundAmountMax: MessageView
  private lateinit var refundAmountHelp: MessageView
  private lateinit var taxesAndDiscountsHelp: MessageView
  private lateinit var partialRefundNotSupportedHelp: MessageView
  /**
   * Created in attach with a zero max; updateView resets its max to data.refundableAmount on every
   * emission.
   */
  private lateinit var maxMoneyScrubber: MaxMoneyScrubber

  override fun attach(view: View) {
    super.attach(view)
    bindViews(view)
    // Back is handled like the X up button in configureActionBar: both call onCancelRefundPressed.
    view.setBackHandler { eventHandler.onCancelRefundPressed() }
    // Only the newly checked button reports a mode, since the unchecked one gets isChecked false.
    // configureRefundType sets isChecked in code, and RadioButton fires this listener when that
    // changes the state, so a redraw can report the mode again.
    amountButton.setOnCheckedChangeListener { _, isChecked ->
      if (isChecked) {
        eventHandler.onRefundModeSelected(AMOUNT)
        refundAmountEditor.focusAndShowKeyboard()
      }
    }
    itemsButton.setOnCheckedChangeListener { _, isChecked ->
      if (isChecked) {
        view.hideSoftKeyboard()
        eventHandler.onRefundModeSelected(ITEMS)
      }
    }

    refundAmountEditor.apply {
      addTextChangedListener(
          RefundAmountTextChangedListener(priceLocaleHelper, eventHandler))
    }

    // The zero Money uses the constructor's currencyCode, not the currency of the data.
    maxMoneyScrubber =
      MaxMoneyScrubber(priceLocaleHelper, moneyFormatter, Money(0L, currencyCode)).apply {
        priceLocaleHelper
            .configure(refundAmountEditor)
            .addScrubber(this)
      }

    // distinctUntilChanged skips a RefundData equal to the previous one, so identical emissions
    // cause no redraw. The subscription lives until the view detaches.
    data.distinctUntilChanged()
        .subscribe { updateView(it) }
        .disposeOnDetach(view)
  }

  private fun updateView(data: RefundData) {
    configureActionBar(data)

    // Neither this group nor refundAmountHelp below is set back to VISIBLE, so once hidden they
    // stay hidden for the life of this view.
    if (data.canOnlyIssueAmountBasedRefund || data.isExchange) {
      refundTypeRadioGroup.visibility = GONE
    }

    if (data.itemizationDetails.isEmpty()) {
      refundAmountHelp.visibility = GONE
    }

    configureRefundType(data)
    configureRefundItems(data)
    configureRefundedItems(data)

    maxMoneyScrubber.setMax(data.refundableAmount)

    refundAmountMax.text =
      res.phrase(R.string.refund_amount_max)
          .put("amount", moneyFormatter.format(data.refundableAmount))
          .format()

    refundAmountEditor.hint = moneyFormatter.format(Money(0L, data.currencyCode))

    // A null amount counts as not zero here, so the editor is prefilled only when the refundable
    // amount is exactly 0.
    if (data.refundableAmount.amount?.let { it == 0L } == true) {
      refundAmountEditor.setText(moneyFormatter.format(Money(0L, data.currencyCode)))
    }

    // With no partial refunds allowed, the editor is locked to amountRefundMoney and the reason
    // string is shown.
    when (val partialRefundSupport = data.partialRefundSupport) {
      is PartialRefundSupport.NoPartialRefund -> {
        refundAmountEditor.apply {
          setText(moneyFormatter.format(data.amountRefundMoney))
          isEnabled = false
        }
        partialRefundNotSupportedHelp.setTextAndVisibility(
            res.getString(partialRefundSupport.reason)
        )
      }
      else -> Unit
    }
  }

  private fun configureActionBar(data: RefundData) {
    with(actionBarView.presenter) {
      // Next is enabled only when isValidItemizationOrAmount passes for the current data.
      setConfig(MarinActionBar.Config.Builder()
          .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, res.getString(R.string.refund_issue))
          .setUpButtonEnabled(true)
          .showUpButton { eventHandler.onCancelRefundPressed() }
          .setPrimaryButtonText(res.getString(R.string.next))
          .setPrimaryButtonEnabled(isValidItemizationOrAmount(data))
          .showPrimaryButton { eventHandler.onNextPressed() }
          .build())
    }
  }

  private fun configureRefundType(data: RefundData) {
    // Both buttons are set explicitly, so the checked state always matches data.refundMode.
    amountButton.isChecked = data.refundMode == AMOUNT
    itemsButton.isChecked = data.refundMode == ITEMS

    amountContainer.setVisibleOrGone(data.refundMode == AMOUNT)
    itemsContainer.setVisibleOrGone(data.refundMode == ITEMS)
    // Already refunded items show only in ITEMS mode and only when there are some.
    refundedItemsContainer.setVisibleOrGone(
        data.refundMode == ITEMS && data.refundedItemizationDetails.isNotEmpty()
    )
    taxesAndDiscountsHelp.setVisibleOrGone(data.refundMode == ITEMS)

    // The warning text is set only when hasDisabledIndices is true; it is not reset when that
    // turns false.
    if (data.hasDisabledIndices) {
      taxesAndDiscountsHelp.setText(
          R.string.items_from_multiple_source_bills_warning
      )
    }
  }

  private fun configureRefundItems(data: RefundData) {
    // Rows are rebuilt from scratch, and with an empty list the container is left empty with no
    // "all items" row.
    items.removeAllViews()
    if (data.itemizationDetails.isEmpty()) {
      return
    }

    val factory = ItemizationRow.Factory(items, moneyFormatter)
    val allItemsRow = addAllItemsRow(factory, data)

    data.itemizationDetails.forEach { details ->
      factory.newRow(details).apply {
        // Checked when this entry's position in itemizationDetails is in selectedIndices.
        checked = data.selectedIndices.contains(data.itemizationDetails.indexOf(details))

        // A tap on an item always unchecks "all items", even when it completes the set; the next
        // redraw checks it again if the selected count equals the item count.
        debouncedOnClicked().subscribe {
          toggle()
          allItemsRow.checked = false
          itemSelectionChanged()
        }
        visibility = VISIBLE

        // Once any item is selected, only rows from the same source bill stay enabled. For
        // example, with selected bill "A", a row from bill "B" is disabled, and with nothing
        // selected every row is enabled.
        val selectedRefundToken = when {
          data.hasSelectedIndices -> data.selectedBillServerToken
          else -> null
        }

        isEnabled = selectedRefundToken == null || details.sourceBillServerToken == selectedRefundToken
      }.let {
        items.addView(it)
      }
    }
  }

  /**
   * Builds the "all items" row from the refundable amount and adds it before any item, which makes
   * it child 0.
   */
  private fun addAllItemsRow(
    factory: ItemizationRow.Factory,
    data: RefundData
  ): ItemizationRow {
    return factory.newRow(
        ItemizationDetails(res.getString(R.string.refund_select_all_items), data.refundableAmount),
        true
    ).apply {
      // Checked only when every item is selected, for example 3 selected out of 3.
      checked = data.selectedIndices.size == data.itemizationDetails.size
      debouncedOnClicked().subscribe {
        // The toggled state is copied to every item row, so checking it selects all items and
        // unchecking it clears them all.
        toggle()
        val shouldSelectAll = checked

        // Need to skip the first child because it's "all items" row
        (1 until items.childCount)
            .map { items.getChildAt(it) as ItemizationRow }
            .forEach { row -> row.checked = shouldSelectAll }

        itemSelectionChanged()
      }
      items.addView(this)

      // Hidden when items come from several source bills, because those cannot all be selected
      // together.
      setVisibleOrGone(!data.hasItemizationsFromMultipleSourceBills)
    }
  }

  private fun configureRefundedItems(data: RefundData) {
    // These rows are rebuilt on every redraw and have no click handling.
    refundedItems.removeAllViews()
    refundedItemsContainer
        .findById<PreservedLabelView>(R.id.refunded_items_title)
        .setTitle(res.getString(R.string.refunded_section_header))
    data.refundedItemizationDetails.forEach {
      RefundedItemizationRow.newRow(it, refundedItems, moneyFormatter).let {
        refundedItems.addView(it)
      }
    }
  }

  private fun itemSelectionChanged() {
    // Reports the checked item positions, not counting child 0. For children [all, a, b, c] with b
    // and c checked, it sends [1, 2].
    eventHandler.onItemsSelected(items
        .let {
          // Need to skip the first child because it's "all items" row
          (1 until it.childCount)
              .map { index -> it.getChildAt(index) as ItemizationRow }
        }
        .mapIndexed { index, row -> index to row }
        .filter { it.second.checked }
        .map { it.first })
  }

  private fun isValidItemizationOrAmount(data: RefundData): Boolean {
    return when (data.refundMode) {
      ITEMS -> data.selectedIndices.isNotEmpty()
      AMOUNT -> isValidRefundAmount(data)
    }
  }

  private fun isValidRefundAmount(data: RefundData): Boolean {
    // The checks run in order: a zero refundable amount always passes, then an exact full refund
    // passes, and a zero refund fails. Any other partial amount fails if a cash tender needs
    // Swedish rounding. For example, refundable 10.00 and refund 0 gives false.
    val isRefundableZero = data.refundableAmount.amount?.let { it == 0L } ?: false
    val isRefundZero = data.refundMoney.amount?.let { it == 0L } ?: false
    return when {
      isRefundableZero -> true
      data.refundMoney == data.refundableAmount -> true
      isRefundZero -> false

      // A partial amount is not allowed when a cash tender needs Swedish rounding.
      else -> data.tenderDetails.none {
        it.type == TenderHistory.Type.CASH && SwedishRounding.isRequired(it.refundMoney)
      }
    }
  }

  private fun bindViews(view: View) {
    // Every id must exist in the inflated layout, since each lateinit field is read later without
    // checks.
    actionBarView = view.findById(R.id.stable_action_bar)

    refundTypeRadioGroup = view.findById(R.id.refund_type_radio_group)
    itemsButton = view.findById(R.id.items_button)
    amountButton = view.findById(R.id.amount_button)

    itemsContainer = view.findById(R.id.items_container)
    items = view.findById(R.id.items)

    refundedItemsContainer = view.findById(R.id.refunded_items_container)
    refundedItems = view.findById(R.id.refunded_items)

    amountContainer = view.findById(R.id.amount_container)
    refundAmountEditor = view.findById(R.id.refund_amount_editor)
    refundAmountMax = view.findById(R.id.refund_amount_max)
    refundAmountHelp = view.findById(R.id.refund_amount_help)

    taxesAndDiscountsHelp = view.findById(R.id.items_taxes_and_discounts_help)
    partialRefundNotSupportedHelp =
      view.findById(R.id.partial_refunds_not_supported_helper)
  }

  /**
   * Callbacks through which the screen reports user actions; it never changes RefundData itself.
   */
  interface RefundItemizationEventHandler {
    fun onNextPressed()
    fun onItemsSelected(itemIndices: List<Int>)
    fun onRefundAmountChanged(amount: Money)
    fun onCancelRefundPressed()
    fun onRefundModeSelected(mode: RefundMode)
  }

  /**
   * Holds the injected dependencies shared by every screen and creates one coordinator per data
   * stream and handler.
   */
  class Factory @Inject constructor(
    val currencyCode: CurrencyCode,
    val priceLocaleHelper: PriceLocaleHelper,
    val moneyFormatter: Formatter<Money>,
    val res: Res
  ) {
    fun create(
      data: Observable<RefundData>,
      eventHandler: RefundItemizationEventHandler
    ) = RefundItemizationCoordinator(data, eventHandler, currencyCode, priceLocaleHelper, moneyFormatter, res)
  }
}
