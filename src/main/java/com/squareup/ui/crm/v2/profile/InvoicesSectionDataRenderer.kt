/*
 * Builds the invoices section's view data from a metrics response. Each entry of the fixed ROWS
 * table is matched to the response metric of that type, and that metric's money value is formatted
 * into a text row titled by the table's string. The header never shows an action button, and the
 * call-to-action text is set only when showMiniCard is true.
 */
package com.squareup.ui.crm.v2.profile

import com.squareup.protos.client.invoice.GetMetricsResponse
import com.squareup.protos.client.invoice.MetricType
import com.squareup.protos.client.invoice.MetricType.DRAFT_MONEY
import com.squareup.protos.client.invoice.MetricType.OUTSTANDING_MONEY
import com.squareup.protos.client.invoice.MetricType.PAID_MONEY
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.ui.crm.rows.ProfileLineRow
import com.squareup.ui.crm.rows.ProfileSectionHeader.ActionButtonState
import com.squareup.util.Res
import javax.inject.Inject

/** Turns a customer's invoice totals into the rows of the profile's invoices section. */
class InvoicesSectionDataRenderer @Inject constructor(
  private val res: Res,
  private val moneyFormatter: Formatter<Money>
) {
  /** [showMiniCard]: the section links to the customer's invoices list. */
  fun generateViewData(response: GetMetricsResponse, showMiniCard: Boolean): SimpleSectionView.ViewData {
    // Rows keep the ROWS order and skip any type the response lacks or whose money_value is null.
    // For example, a response with only paid and draft metrics yields two rows: paid, then drafts.
    val rows = ROWS.mapNotNull { (type, title) ->
      val money = response.metric.firstOrNull { it.metric_type == type }?.value?.money_value
      money?.let {
        ProfileLineRow.ViewData(res.getString(title), moneyFormatter.format(it).toString(),
            ProfileLineRow.ViewData.Type.TEXT)
      }
    }
    return SimpleSectionView.ViewData(
        title = res.getString(R.string.crm_invoices_section_title),
        actionText = null,
        actionButtonState = ActionButtonState.GONE,
        rows = rows,
        ctaButtonText = if (showMiniCard) res.getString(R.string.crm_invoices_view_all) else null
    )
  }

  private companion object {
    val ROWS: List<Pair<MetricType, Int>> = listOf(
        PAID_MONEY to R.string.crm_invoices_paid,
        OUTSTANDING_MONEY to R.string.crm_invoices_outstanding,
        DRAFT_MONEY to R.string.crm_invoices_drafts
    )
  }
}
