/*
 * Builds a row for an item refunded before: an itemization row layout in a new LinearLayout, with
 * its checkbox hidden.
 */
package com.squareup.activity.refund

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter

/** A row of an item refunded before: its name, note and amount, with nothing to select. */
object RefundedItemizationRow {
  @JvmStatic fun newRow(details: ItemizationDetails, parent: LinearLayout, formatter: Formatter<Money>): View =
    LinearLayout(parent.context).apply {
      minimumHeight = resources.getDimensionPixelSize(R.dimen.marin_title_subtitle_row_height)
      // Inflating with this as the root attaches the layout's views to the new row, so the
      // findViewById calls below search them.
      View.inflate(context, R.layout.itemization_row, this)
      // GONE also frees the checkbox's space.
      findViewById<View>(R.id.checkbox).visibility = View.GONE
      findViewById<TextView>(R.id.name).text = details.name
      findViewById<TextView>(R.id.note).text = details.note
      findViewById<TextView>(R.id.amount).text = formatter.format(details.totalMoney)
    }
}
