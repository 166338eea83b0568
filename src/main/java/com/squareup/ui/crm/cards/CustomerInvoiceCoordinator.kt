/*
 * Fills the customer-invoices card: it sets the action bar and back handling, then keeps a list of
 * invoice rows in step with the runner's invoice stream while the view is attached. attach does
 * all of the setup. The subscription is tied to the view through Rx2Views.disposeOnDetach, and
 * each emission throws away the old rows and builds new ones with row. Taps go back to the runner,
 * which opens or closes screens.
 */
package com.squareup.ui.crm.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.util.ProtoDates
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.rx2.Rx2Views
import com.squareup.workflow.pos.ui.setBackHandler
import java.text.DateFormat
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator

/** One row an invoice: its name, when it is due and its total. */
class CustomerInvoiceCoordinator @Inject constructor(
  private val runner: CustomerInvoiceScreen.Runner,
  private val res: Res,
  private val moneyFormatter: Formatter<Money>,
  private val dateFormat: DateFormat,
  private val threadEnforcer: ThreadEnforcer
) : Coordinator() {
  override fun attach(view: View) {
    super.attach(view)
    ActionBarView.findIn(view).setConfig(
        MarinActionBar.Config.Builder()
            .setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, res.getString(R.string.crm_customer_invoices_title))
            .showUpButton { runner.closeCustomerInvoiceScreen() }
            .build()
    )
    // The up button and system back both go through the same runner call, so both leave the card
    // the same way.
    view.setBackHandler { runner.closeCustomerInvoiceScreen() }
    val rows = Views.findById<ViewGroup>(view, R.id.crm_customer_invoices)
    Rx2Views.disposeOnDetach(view) {
      runner.customerInvoices().subscribe { invoices ->
        threadEnforcer.confine()
        // Each emitted list replaces the rows outright, so an empty list leaves the container
        // empty.
        rows.removeAllViews()
        invoices.forEach { rows.addView(row(rows, it)) }
      }
    }
  }

  private fun row(parent: ViewGroup, details: InvoiceDisplayDetails): View {
    val invoice = details.invoice
    val row = LayoutInflater.from(parent.context).inflate(R.layout.crm_cards_row, parent, false)
    // The title falls back in order: invoice_name, else merchant_invoice_number, else the untitled
    // string. For example, a null name with a number present shows the number.
    row.findViewById<TextView>(R.id.crm_cards_row_title).text =
        invoice.invoice_name ?: invoice.merchant_invoice_number ?: res.getString(R.string.crm_customer_invoice_untitled)
    row.findViewById<TextView>(R.id.crm_cards_row_subtitle).text =
        invoice.scheduled_at?.let { dateFormat.format(ProtoDates.getDateForYearMonthDay(it)) }
    row.findViewById<TextView>(R.id.crm_cards_row_value).text =
        moneyFormatter.format(invoice.cart?.amounts?.total_money)
    row.setOnClickListener { runner.showInvoiceReadOnlyScreen(invoice.id_pair.server_id) }
    return row
  }
}
