/*
 * Runs the invoice paid screen. On entering its scope it reads the InvoicePaidScreen and registers
 * as the card insert and remove processor. On load it sets the action bar, shows save card only
 * when the screen data factory yields an add-card glyph for the last payment, and sets the glyph.
 * A card removal sets the glyph again from the same screen fields, while an insertion does
 * nothing. Save card and new sale both work from the last payment's receipt.
 */
package com.squareup.ui.buyer.invoice

import android.os.Bundle
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor
import com.squareup.cardreader.ui.api.EmvDipScreenHandler
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger
import com.squareup.container.ContainerTreeKey
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.Transaction
import com.squareup.ui.buyer.BuyerScopeRunner
import com.squareup.ui.main.TransactionMetrics
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.ViewPresenter

/**
 * The paid invoice's receipt: the amount and what is left on the invoice, "remove card" while a
 * chip card is still in its reader, the save-card choice when the card can go on file, and the
 * seller's new sale.
 */
class InvoicePaidPresenter @Inject constructor(
  @Suppress("UNUSED_PARAMETER") transactionMetrics: TransactionMetrics,
  private val buyerScopeRunner: BuyerScopeRunner,
  private val transaction: Transaction,
  @Suppress("UNUSED_PARAMETER") checkoutInformationEventLogger: CheckoutInformationEventLogger,
  @Suppress("UNUSED_PARAMETER") customerManagementSettings: CustomerManagementSettings,
  @Suppress("UNUSED_PARAMETER") offlineModeMonitor: OfflineModeMonitor,
  @Suppress("UNUSED_PARAMETER") cardReaderHub: CardReaderHub,
  private val emvDipScreenHandler: EmvDipScreenHandler,
  private val screenData: InvoicePaidScreenDataFactory
) : ViewPresenter<InvoicePaidView>(), EmvCardInsertRemoveProcessor {
  /**
   * Set in onEnterScope before the processor is registered and before onLoad, so updateGlyph can
   * read it.
   */
  private lateinit var screen: InvoicePaidScreen

  override fun onEnterScope(scope: MortarScope) {
    super.onEnterScope(scope)
    screen = ContainerTreeKey.get(scope)
    emvDipScreenHandler.registerEmvCardInsertRemoveProcessor(scope, this)
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    val view = view ?: return
    view.setActionBar(screenData.actionBarTitle().text, screenData.actionBarSubtitle()?.text)
    // Only whether addCardGlyph returns non-null matters here; the glyph itself is not shown by
    // this line.
    view.setSaveCardVisible(screenData.addCardGlyph(receipt().payment) != null)
    updateGlyph()
  }

  override fun processEmvCardInserted(cardReaderInfo: CardReaderInfo) = Unit

  /**
   * Removal asks glyphTitle and glyphSubtitle again with the same screen values.
   */
  override fun processEmvCardRemoved(cardReaderInfo: CardReaderInfo) = updateGlyph()

  fun onSaveCardClicked() = buyerScopeRunner.goToFirstAddCardScreen(receipt())

  fun onNewSaleClicked() = buyerScopeRunner.completeBuyerFlow(receipt().payment)

  /**
   * onLoad and both click handlers all go through this, so each relies on the last payment having
   * a receipt.
   */
  private fun receipt() = transaction.requireReceiptForLastPayment()

  private fun updateGlyph() {
    // view?. skips the update when no view is attached, such as a card removal after the view is
    // dropped.
    view?.setGlyph(
        screenData.glyphTitle(screen.cardReaderId, screen.isPaymentComplete),
        screenData.glyphSubtitle(screen.isPaymentComplete, screen.remainingAmountOnTotalBill)
    )
  }
}
