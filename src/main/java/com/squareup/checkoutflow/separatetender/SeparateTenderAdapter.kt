/*
 * Feeds a RecyclerView for the separate-tender screen from one SeparateTenderData snapshot. Rows
 * sit at fixed positions: the help banner at 0, the custom-amount edit row at 1 and the even-split
 * row at 2. After them come a completed-payments header at 3 and one row per completed tender.
 * getItemViewType maps each position to a ViewType value, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder and getItemId read the snapshot that setTenders stores. Until
 * setTenders is called the adapter reports zero items, so binding never sees a null snapshot.
 */
package com.squareup.checkoutflow.separatetender

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.money.MoneyLocaleHelper
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.util.exhaustive

internal class SeparateTenderAdapter(
  private val moneyFormatter: Formatter<Money>,
  private val moneyLocaleHelper: MoneyLocaleHelper
) : RecyclerView.Adapter<ViewHolder>() {

  private companion object {
    /**
     * These positions double as the stable ids returned by getItemId, so changing one changes that
     * row's identity.
     */
    const val HELP_BANNER_POSITION = 0L
    const val EDIT_TENDER_ROW_POSITION = 1L
    const val EVEN_SPLITS_TENDER_ROW_POSITION = 2L
    const val COMPLETED_PAYMENTS_HEADER_POSITION = 3L
    /**
     * This counts only the three rows before the header. The header adds one more, hence the
     * position - FIXED_POSITION_SIZE - 1 offset used when indexing completed tenders.
     */
    const val FIXED_POSITION_SIZE = 3
  }

  /**
   * getItemViewType returns these Int values and onCreateViewHolder switches on them, so both must
   * stay in step. An unknown value throws in onCreateViewHolder.
   */
  private sealed class ViewType(val value: Int) {
    object HelpBanner : ViewType(0)
    object EditTenderRow : ViewType(1)
    object EvenSplitsTenderRow : ViewType(2)
    object CompletedPaymentHeader : ViewType(3)
    object CompletedPayment : ViewType(4)
  }

  private var tenders: SeparateTenderData? = null

  init {
    // Stable ids let RecyclerView keep row identity across the full refresh that setTenders
    // triggers, and getItemId supplies them.
    setHasStableIds(true)
  }

  override fun getItemViewType(position: Int): Int = when (position.toLong()) {
    HELP_BANNER_POSITION -> ViewType.HelpBanner.value
    EDIT_TENDER_ROW_POSITION -> ViewType.EditTenderRow.value
    EVEN_SPLITS_TENDER_ROW_POSITION -> ViewType.EvenSplitsTenderRow.value
    COMPLETED_PAYMENTS_HEADER_POSITION -> ViewType.CompletedPaymentHeader.value
    else -> ViewType.CompletedPayment.value
  }

  /**
   * With two completed tenders the count is 3 + 2 + 1 = 6, and positions 4 and 5 are the tender
   * rows. With none it is 3, so the header at position 3 is never shown.
   */
  override fun getItemCount(): Int {
    val completedTendersSize = tenders?.completedTendersData?.size
    return when {
      completedTendersSize == null -> 0

      // If there are more than 0 completed payments, then we add 1 to the total size
      // to leave room for the completed payments header.
      completedTendersSize > 0 -> FIXED_POSITION_SIZE + completedTendersSize + 1

      else -> FIXED_POSITION_SIZE
    }
  }

  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
    val inflater = LayoutInflater.from(viewGroup.context)
    return when (viewType) {
      ViewType.HelpBanner.value -> {
        ViewHolder.HelpBannerRowViewHolder(
          inflater.inflate(R.layout.split_tender_help_banner_row, viewGroup, false)
        )
      }
      ViewType.EditTenderRow.value -> {
        ViewHolder.EditTenderRowViewHolder(
          inflater.inflate(R.layout.split_tender_custom_amount_row, viewGroup, false),
          moneyLocaleHelper
        )
      }
      ViewType.EvenSplitsTenderRow.value -> {
        ViewHolder.EvenSplitsTenderRowViewHolder(
          inflater.inflate(R.layout.split_tender_even_split_row, viewGroup, false)
        )
      }
      ViewType.CompletedPaymentHeader.value -> {
        ViewHolder.CompletedTenderHeaderViewHolder(
          inflater.inflate(R.layout.split_tender_completed_payments_header, viewGroup, false)
        )
      }
      ViewType.CompletedPayment.value -> {
        ViewHolder.CompletedTenderViewHolder(
          moneyFormatter,
          inflater.inflate(R.layout.split_tender_completed_payment_row, viewGroup, false)
        )
      }
      else -> throw UnsupportedOperationException("View holder of type $viewType is not supported.")
    }
  }

  override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
    val tenders =
      requireNotNull(tenders) { "Tenders must be non-null." }

    // Completed tender rows drop the three fixed rows and the header to get a list index, so
    // position 4 binds index 0. The header row has no data to bind.
    when (viewHolder) {
      is ViewHolder.HelpBannerRowViewHolder -> viewHolder.bind(tenders.helpBannerData)
      is ViewHolder.EditTenderRowViewHolder -> viewHolder.bind(tenders.editTenderRowData)
      is ViewHolder.EvenSplitsTenderRowViewHolder -> viewHolder.bind(tenders.evenSplitsTenderRowData)
      is ViewHolder.CompletedTenderViewHolder -> viewHolder.bind(
        tenders.completedTendersData[position - FIXED_POSITION_SIZE - 1]
      )
      is ViewHolder.CompletedTenderHeaderViewHolder -> { /* Nothing to do here */
      }
    }.exhaustive
  }

  /**
   * Fixed rows use their position as their id. Tender rows use the tender's hash code, so a tender
   * keeps its id when rows before it shift.
   */
  override fun getItemId(position: Int): Long {
    val tenders = requireNotNull(tenders) { "Tenders must be non-null." }
    return when (position.toLong()) {
      HELP_BANNER_POSITION -> HELP_BANNER_POSITION
      EDIT_TENDER_ROW_POSITION -> EDIT_TENDER_ROW_POSITION
      EVEN_SPLITS_TENDER_ROW_POSITION -> EVEN_SPLITS_TENDER_ROW_POSITION
      COMPLETED_PAYMENTS_HEADER_POSITION -> COMPLETED_PAYMENTS_HEADER_POSITION
      else -> tenders.completedTendersData[position - FIXED_POSITION_SIZE - 1].tender.hashCode()
          .toLong()
    }
  }

  /**
   * Replaces the whole snapshot and refreshes every row without diffing, so each call rebinds all
   * visible rows.
   */
  fun setTenders(newTenders: SeparateTenderData) {
    tenders = newTenders
    notifyDataSetChanged()
  }
}
