/*
 * Moves a sale out of the tender screens. completeTenderAndAdvance turns the edited tender, or the
 * caller's flag, into a CompleteTenderResult and uses it to pick the buyer flow, the split-tender
 * flow or a warning toast. Split tender and the PIP tender flow both restart the checkout
 * workflow, with a config taken from the bill payment when it has one and from the transaction
 * otherwise. Scope entry and exit do nothing, and the class keeps no state of its own between
 * calls.
 */
package com.squareup.ui.tender

import com.squareup.checkoutflow.CheckoutflowConfigFactory
import com.squareup.checkoutflow.workflowrunner.CheckoutWorkflowRunner
import com.squareup.glyph.GlyphTypeface.Glyph
import com.squareup.hudtoaster.HudToaster
import com.squareup.nfcutils.NfcAdapterShim
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.sdk.reader.api.R
import com.squareup.tenderpayment.TenderCompleter
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.SHOW_OFFLINE_MODE_TRANSACTION_LIMIT_REACHED_WARNING_DIALOG_SCREEN
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.START_BUYER_FLOW
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.START_BUYER_FLOW_AND_AUTHORIZE
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.START_SPLIT_TENDER
import com.squareup.tenderpayment.TenderPaymentConfig.StartAtStep.DEFAULT
import com.squareup.ui.NfcProcessor
import com.squareup.ui.buyer.BuyerFlowStarter
import javax.inject.Inject
import shadow.mortar.MortarScope

/** Takes the tender in edit through [TenderCompleter] and on to the buyer flow or the next tender. */
class RealTenderStarter @Inject constructor(
  private val transaction: Transaction,
  private val tenderInEdit: TenderInEdit,
  private val tenderCompleter: TenderCompleter,
  private val buyerFlowStarter: BuyerFlowStarter,
  private val checkoutWorkflowRunner: CheckoutWorkflowRunner,
  private val checkoutflowConfigFactory: CheckoutflowConfigFactory,
  private val nfcProcessor: NfcProcessor,
  private val nfcAdapter: NfcAdapterShim,
  private val hudToaster: HudToaster
) : TenderStarter {

  override fun onEnterScope(scope: MortarScope) = Unit

  override fun onExitScope() = Unit

  override fun ensurePipTenderFlowIsShowing() {
    // Returns without starting anything while the buyer flow is showing or on its way, so the
    // tender flow is not started on top of it.
    if (buyerFlowStarter.isShowing || buyerFlowStarter.isInTransitionToBuyerFlow) return
    startTenderFlow()
  }

  override fun goToSplitTender() = startTenderFlow()

  override fun completeTenderAndAdvance(startBuyerFlowAuthorize: Boolean) {
    // A tender already put on the bill (a swipe paid through the completer) goes straight on.
    val result = when {
      // The completer is asked only while a tender is being edited. Otherwise the flag alone picks
      // the result: false gives START_BUYER_FLOW and true gives START_BUYER_FLOW_AND_AUTHORIZE.
      tenderInEdit.isEditingTender -> tenderCompleter.completeTenderAndAuthorize(true)
      startBuyerFlowAuthorize -> START_BUYER_FLOW_AND_AUTHORIZE
      else -> START_BUYER_FLOW
    }
    when (result) {
      // When authorizing, the seller flow is recreated as the buyer flow starts.
      START_BUYER_FLOW_AND_AUTHORIZE -> buyerFlowStarter.startBuyerFlowRecreatingSellerFlow(true)
      START_BUYER_FLOW -> buyerFlowStarter.startBuyerFlow()
      START_SPLIT_TENDER -> goToSplitTender()
      SHOW_OFFLINE_MODE_TRANSACTION_LIMIT_REACHED_WARNING_DIALOG_SCREEN -> hudToaster.toastShortHud(
          Glyph.CIRCLE_WARNING, R.string.tender_offline_limit_reached_title,
          R.string.tender_offline_limit_reached_message
      )
      else -> Unit
    }
  }

  override fun warnIfNfcEnabled() {
    // Warns only when a contactless reader can be used and the device's NFC adapter is also
    // enabled.
    if (nfcProcessor.canUseContactlessReader() && nfcAdapter.isEnabled()) {
      hudToaster.toastShortHud(
          Glyph.CIRCLE_WARNING, R.string.tender_nfc_enabled_title, R.string.tender_nfc_enabled_message
      )
    }
  }

  private fun startTenderFlow() {
    // The elvis falls back to the transaction's config both when there is no bill payment and when
    // the bill payment's config is null.
    val billConfig = if (transaction.hasBillPayment()) transaction.requireBillPayment().paymentConfig else null
    val paymentConfig = billConfig ?: transaction.paymentConfig
    // Always starts the checkout workflow at the DEFAULT step.
    checkoutWorkflowRunner.start(checkoutflowConfigFactory.createCheckoutFlowConfig(DEFAULT, paymentConfig))
  }
}
