package com.squareup.invoices

import android.app.Application
import android.content.Intent
import com.squareup.http.Server
import com.squareup.intents.IntentAvailabilityManager
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res
import javax.inject.Inject

/** The web page where a buyer pays an invoice, and sharing it from the device. */
class InvoiceUrlHelper @Inject constructor(
  private val res: Res,
  private val server: Server,
  private val application: Application,
  private val intentAvailabilityManager: IntentAvailabilityManager
) {
  fun invoiceUrl(invoiceId: String): String = "${server.url.trimEnd('/')}/pay-invoice/$invoiceId"

  /** Offers the invoice's page to the apps that share text; false when none can. */
  fun shareInvoice(invoiceId: String): Boolean {
    val send = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, invoiceUrl(invoiceId))
    if (!intentAvailabilityManager.isAvailable(send)) return false
    application.startActivity(Intent.createChooser(send, res.getString(R.string.invoice_share_link))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    return true
  }
}
