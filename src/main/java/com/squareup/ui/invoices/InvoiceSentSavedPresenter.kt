/*
 * Drives the screen shown after an invoice in the buyer flow. onLoad picks the title and the share
 * link's visibility from whether the transaction's invoice payment has an invoice id. The two
 * click handlers read that id or payment from the transaction again on every tap. With no invoice
 * payment, both handlers do nothing.
 */
package com.squareup.ui.invoices

import android.os.Bundle
import com.squareup.glyph.GlyphTypeface
import com.squareup.hudtoaster.HudToaster
import com.squareup.invoices.InvoiceUrlHelper
import com.squareup.invoicesappletapi.InvoicesAppletRunner
import com.squareup.payment.Transaction
import com.squareup.permissions.EmployeeManagement
import com.squareup.sdk.reader.api.R
import com.squareup.ui.buyer.BuyerScopeRunner
import com.squareup.ui.main.TransactionMetrics
import com.squareup.url.InvoiceShareUrlLauncher
import com.squareup.util.Res
import com.squareup.x2.MaybeX2SellerScreenRunner
import javax.inject.Inject
import shadow.mortar.ViewPresenter

/**
 * Tells the seller the sale's invoice went out (or was saved as a draft), offers its payment link,
 * and ends the buyer flow.
 */
internal class InvoiceSentSavedPresenter @Inject constructor(
  private val res: Res,
  private val transaction: Transaction,
  private val transactionMetrics: TransactionMetrics,
  private val hodorScreenRunner: MaybeX2SellerScreenRunner,
  private val buyerScopeRunner: BuyerScopeRunner,
  private val invoicesAppletRunner: InvoicesAppletRunner,
  private val employeeManagement: EmployeeManagement,
  private val hudToaster: HudToaster,
  private val invoiceUrlHelper: InvoiceUrlHelper,
  private val shareUrlLauncher: InvoiceShareUrlLauncher
) : ViewPresenter<InvoiceSentSavedView>() {
  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    // A present id means the invoice was sent and has a link to share; a null at any step of the
    // chain means saved, with the link hidden.
    val invoiceId = transaction.asInvoicePayment()?.order?.invoiceId
    view.setTitle(res.getString(
        if (invoiceId != null) R.string.invoice_sent_title else R.string.invoice_saved_title))
    view.showShareLink(invoiceId != null)
  }

  fun onShareLinkClicked() {
    val invoiceId = transaction.asInvoicePayment()?.order?.invoiceId ?: return
    // When sharing fails, the seller gets a warning toast that carries the invoice URL instead.
    if (!invoiceUrlHelper.shareInvoice(invoiceId)) {
      hudToaster.toastShortHud(GlyphTypeface.Glyph.CIRCLE_WARNING,
          res.getString(R.string.invoice_share_link_unavailable), invoiceUrlHelper.invoiceUrl(invoiceId))
    }
  }

  /** Ends the buyer flow: the payment is done, and the app goes on from it. */
  fun onDoneClicked() {
    val payment = transaction.asInvoicePayment() ?: return
    // Completing comes before navigating away, and both calls get the same payment.
    buyerScopeRunner.completeBuyerFlow(payment)
    buyerScopeRunner.navigateFromBuyerFlow(payment)
  }
}
