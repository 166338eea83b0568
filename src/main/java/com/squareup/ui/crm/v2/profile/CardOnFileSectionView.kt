/*
 * Shows a header with an add-card action and one row per card on file, and merges the rows' unlink
 * taps into one stream. Each setViewData call rebuilds the rows and their subscriptions. The row
 * subscriptions are also cleared when the view is detached.
 */
package com.squareup.ui.crm.v2.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.protos.client.instruments.InstrumentSummary
import com.squareup.sdk.reader.api.R
import com.squareup.ui.crm.rows.CardOnFileRow
import com.squareup.ui.crm.rows.ProfileSectionHeader
import com.squareup.ui.crm.rows.ProfileSectionHeader.ActionButtonState
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/** The profile's cards on file: a header with "add card", then one row per card. */
class CardOnFileSectionView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  data class ViewData(
    val cards: List<CardOnFileRow.ViewData>,
    val addCardEnabled: Boolean
  )

  private val header = ProfileSectionHeader(context)
  private val rows = LinearLayout(context).apply { orientation = VERTICAL }
  private val unlinkClicks = PublishRelay.create<InstrumentSummary>()
  private val rowSubscriptions = CompositeDisposable()

  init {
    orientation = VERTICAL
    addView(header)
    addView(rows)
    header.setTitle(context.getString(R.string.crm_cardonfile_header))
  }

  fun setViewData(data: ViewData) {
    header.setActionButton(
        context.getString(R.string.crm_cardonfile_add_card),
        if (data.addCardEnabled) ActionButtonState.ENABLED else ActionButtonState.GONE
    )
    // Old row subscriptions are cleared before the rows are removed, so taps on discarded rows
    // never reach unlinkClicks and subscriptions do not pile up over repeated calls.
    rowSubscriptions.clear()
    rows.removeAllViews()
    data.cards.forEach { card ->
      val row = CardOnFileRow(context)
      row.setViewData(card)
      // Passing the relay as observer forwards each row's unlink tap into the single unlinkClicks
      // stream.
      rowSubscriptions.add(row.onUnlinkClicked().subscribe(unlinkClicks))
      rows.addView(row)
    }
  }

  fun addCardClicked(): Observable<Unit> = header.onActionClicked()

  fun unlinkInstrumentClicked(): Observable<InstrumentSummary> = unlinkClicks

  /**
   * clear rather than dispose keeps the composite usable if data is set again later.
   */
  override fun onDetachedFromWindow() {
    rowSubscriptions.clear()
    super.onDetachedFromWindow()
  }
}
