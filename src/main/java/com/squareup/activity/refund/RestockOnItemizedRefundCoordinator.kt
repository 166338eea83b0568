/*
 * Drives a restock step of an itemized refund, where the user picks which refunded items go back
 * into stock. On attach it binds views, and on each distinct RefundData emission rebuilds a
 * checkbox list whose child 0 is a select-all row followed by one row per restockable selected
 * item. It then sets the action bar from the rows' checked state. Row clicks toggle checkboxes
 * locally and send the checked item indices to EventHandler. The action bar is rebuilt only when
 * screenData emits again.
 */
package com.squareup.activity.refund

import android.view.View
import android.widget.LinearLayout
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.util.Views
import com.squareup.util.disposeOnDetach
import com.squareup.util.rx2.Rx2Views
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator

class RestockOnItemizedRefundCoordinator(
  val eventHandler: EventHandler,
  val screenData: Observable<RefundData>,
  val moneyFormatter: Formatter<Money>
) : Coordinator() {

  /**
   * Assigned in bindViews during attach; every other method here assumes that has run.
   */
  private lateinit var actionBar: ActionBarView
  private lateinit var restockableItemList: LinearLayout

  override fun attach(view: View) {
    super.attach(view)

    bindViews(view)

    view.setBackHandler { eventHandler.onBackPressed() }

    // distinctUntilChanged skips a rebuild when equal data is emitted again, and the subscription
    // ends when the view detaches.
    screenData
        .distinctUntilChanged()
        .subscribe {
          populateRestockableItemList(view, it)

          // Runs after populating because configureActionBar reads the checked state of the newly
          // built rows.
          configureActionBar(view)
        }
        .disposeOnDetach(view)
  }

  private fun bindViews(view: View) {
    actionBar = Views.findById(view, R.id.stable_action_bar) as ActionBarView
    restockableItemList = view.findViewById<LinearLayout>(R.id.restockable_items)
  }

  private fun configureActionBar(view: View) {
    val builder = MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(
            GlyphTypeface.Glyph.BACK_ARROW,
            view.resources.getString(R.string.restock_items))
        .showUpButton { eventHandler.onBackPressed() }

    // Shows Next when at least one item row is checked, otherwise a Skip button instead.
    actionBar.presenter.setConfig(
        if (isAnyItemizationSelectedForRestock())
          builder
              .setPrimaryButtonText(view.resources.getString(R.string.next))
              .showPrimaryButton {
                eventHandler.onNextPressedOnRestockOnItemizedRefundScreen()
              }.build()
        else
          builder
              .setSecondaryButtonTextNoGlyph(
                  view.resources.getString(R.string.restock_skip_restock))
              .setSecondaryButtonTextColors(R.color.marin_blue)
              .showSecondaryButton { eventHandler.onSkipRestockPressed() }
              .build())
  }

  private val MONEY_NOT_APPLICABLE = Money(-1L, CurrencyCode.USD)

  private fun populateRestockableItemList(view: View, data: RefundData) {
    // These values are positions into selectedIndices, which in turn index itemizationDetails:
    // with selectedIndices [4, 7, 9] and restockable [0, 2], rows show details 4 and 9.
    val restockableSelectedItemIndices = data.indicesOfRestockableSelectedItems

    val selectedItemIndices = data.selectedIndices

    val rowFactory = ItemizationRow.Factory(
        restockableItemList,
        moneyFormatter)

    // Throws IllegalStateException if nothing is restockable, so the list always has at least one
    // item row.
    check(restockableSelectedItemIndices.isNotEmpty())

    // Clears rows from an earlier emission so they are not appended twice.
    restockableItemList.removeAllViews()

    val selectAllRow = rowFactory.newRow(
        ItemizationDetails(
            view.resources.getString(R.string.restock_select_all_items),
            MONEY_NOT_APPLICABLE),
        isCheckbox = true
    )

    // Checked when every restockable item is already marked, e.g. restockIndices of size 2 against
    // two restockable items.
    selectAllRow.checked = data.restockIndices.size == restockableSelectedItemIndices.size

    Rx2Views.debouncedOnClicked(selectAllRow)
        .subscribe {
          // Only checking is gated: if the handler returns true, the click is consumed without
          // toggling, while unchecking always proceeds.
          if (!selectAllRow.checked &&
              eventHandler.maybeShowDeprecatingInventoryApiScreen()) {
            return@subscribe
          }

          selectAllRow.toggle()

          val shouldSelectAll = selectAllRow.checked

          // Starts at 1 to skip the select-all row itself.
          for (i in 1 until restockableItemList.childCount) {
            val itemizationRow = restockableItemList.getChildAt(i) as ItemizationRow
            itemizationRow.checked = shouldSelectAll
          }
          itemSelectionChanged(restockableSelectedItemIndices)
        }

    restockableItemList.addView(selectAllRow)

    restockableSelectedItemIndices.forEach { i ->
      val row = rowFactory.newRow(
          data.itemizationDetails[selectedItemIndices[i]],
          isCheckbox = true)

      // restockIndices holds values from the restockable list, such as 0 or 2, not row positions.
      row.checked = data.restockIndices.contains(i)

      Rx2Views.debouncedOnClicked(row)
          .subscribe {
            if (!row.checked &&
                eventHandler.maybeShowDeprecatingInventoryApiScreen()) {
              return@subscribe
            }

            row.toggle()

            // Any single-row click clears select-all, even one that leaves every item checked.
            selectAllRow.checked = false

            itemSelectionChanged(restockableSelectedItemIndices)
          }

      restockableItemList.addView(row)
    }
  }

  /**
   * With restockable [0, 2] and only child 2 checked, the handler receives [2].
   */
  private fun itemSelectionChanged(restockableSelectedItemIndices: List<Int>) {
    // Child 0 is the "select all" row, so item rows are offset by one.
    eventHandler.onItemSelectionForRestockChanged(
        (1 until restockableItemList.childCount)
            .filter { (restockableItemList.getChildAt(it) as ItemizationRow).checked }
            .map { it - 1 }
            .map { restockableSelectedItemIndices[it] })
  }

  /**
   * True if any item row is checked; the select-all row at child 0 is ignored.
   */
  private fun isAnyItemizationSelectedForRestock(): Boolean =
    (1 until restockableItemList.childCount)
        .any { (restockableItemList.getChildAt(it) as ItemizationRow).checked }

  interface EventHandler {
    fun onBackPressed()
    fun onItemSelectionForRestockChanged(restockIndices: List<Int>)
    fun maybeShowDeprecatingInventoryApiScreen(): Boolean
    fun onNextPressedOnRestockOnItemizedRefundScreen()
    fun onSkipRestockPressed()
  }

  /**
   * Supplies the injected money formatter so callers pass only the handler and data stream.
   */
  class Factory @Inject constructor(private val moneyFormatter: Formatter<Money>) {

    fun create(
      eventHandler: EventHandler,
      screenData: Observable<RefundData>
    ): RestockOnItemizedRefundCoordinator =
        RestockOnItemizedRefundCoordinator(
            eventHandler,
            screenData,
            moneyFormatter)
  }
}
