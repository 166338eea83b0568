package com.squareup.ui.buyer.retry

import android.os.Bundle
import com.squareup.analytics.StoreAndForwardAnalytics
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor
import com.squareup.cardreader.ui.api.EmvDipScreenHandler
import com.squareup.giftcard.GiftCards
import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.Transaction
import com.squareup.payment.offline.OfflineModeCanBeOffered
import com.squareup.payment.offline.StoreAndForwardKeys
import com.squareup.payment.tender.BaseCardTender
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.ui.buyer.BuyerAmountTextProvider
import com.squareup.ui.buyer.BuyerScopeRunner
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.ViewPresenter

/**
 * The server could not be reached for the tender's authorization: the buyer (or seller) retries or
 * cancels, or, where the app may offer it, takes the payment offline. Once the app goes offline,
 * the [RetryTenderStrategy] may retry on its own.
 */
class RetryTenderPresenter @Inject constructor(
  private val transaction: Transaction,
  private val settings: AccountStatusSettings,
  private val offlineModeMonitor: OfflineModeMonitor,
  private val storeAndForwardAnalytics: StoreAndForwardAnalytics,
  private val storeAndForwardKeys: StoreAndForwardKeys,
  private val giftCards: GiftCards,
  private val buyerScopeRunner: BuyerScopeRunner,
  private val emvDipScreenHandler: EmvDipScreenHandler,
  private val buyerAmountTextProvider: BuyerAmountTextProvider,
  private val strategy: RetryTenderStrategy,
  private val offlineModeCanBeOffered: OfflineModeCanBeOffered
) : ViewPresenter<RetryTenderView>(), EmvCardInsertRemoveProcessor {

  /** What retrying and canceling do for the kind of tender that failed. */
  interface RetryTenderStrategy {
    fun checkBillPaymentForOfflineModeButton(): Boolean
    fun retryPayment()
    fun confirmCancelPayment()
    fun maybeAutomaticallyRetryInOfflineMode()
    fun onEnterOfflineMode()
  }

  override fun onEnterScope(scope: MortarScope) {
    super.onEnterScope(scope)
    // A card put in or taken out here starts nothing: the tender in question waits for its answer.
    emvDipScreenHandler.registerEmvCardInsertRemoveProcessor(scope, this)
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    val view = view ?: return
    view.showConnectionError(buyerAmountTextProvider.getFormattedTotalAmount())
    view.setOfflineModeVisible(canOfferOfflineMode())
    if (offlineModeMonitor.isInOfflineMode) strategy.maybeAutomaticallyRetryInOfflineMode()
  }

  fun onRetryClicked() = strategy.retryPayment()

  fun onCancelClicked() = strategy.confirmCancelPayment()

  /** Offline payments on: the app goes offline and the tender with it. Off: the seller is asked to turn them on. */
  fun onOfflineModeClicked() {
    if (settings.storeAndForwardSettings.isStoreAndForwardEnabled) {
      storeAndForwardAnalytics.logSettingState(StoreAndForwardAnalytics.State.ENABLED)
      offlineModeMonitor.enterOfflineMode()
      strategy.onEnterOfflineMode()
    } else {
      buyerScopeRunner.goToStoreAndForward()
    }
  }

  /**
   * Offline is offered where the app may offer it, for a tender that can be kept offline (no
   * invoice, no gift card sold or paid with), and while offline payments can be encrypted.
   */
  private fun canOfferOfflineMode(): Boolean {
    if (!offlineModeCanBeOffered.value() || !strategy.checkBillPaymentForOfflineModeButton()) return false
    if (transaction.isTakingPaymentFromInvoice || transaction.hasGiftCardItem()) return false
    val tender = transaction.asBillPayment()?.takeIf { it.hasLastAddedTender() }?.requireLastAddedTender()
    if (tender != null && !tender.offlineCompatible()) return false
    if ((tender as? BaseCardTender)?.card?.let(giftCards::isPossiblyGiftCard) == true) return false
    return storeAndForwardKeys.canEncrypt()
  }

  override fun processEmvCardInserted(cardReaderInfo: CardReaderInfo) = Unit

  override fun processEmvCardRemoved(cardReaderInfo: CardReaderInfo) = Unit
}
