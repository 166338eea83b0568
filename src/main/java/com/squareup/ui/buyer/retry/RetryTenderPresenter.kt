package com.squareup.ui.buyer.retry

import android.os.Bundle
import com.squareup.payment.OfflineModeMonitor
import com.squareup.sdk.reader.api.R
import com.squareup.ui.buyer.BuyerAmountTextProvider
import javax.inject.Inject
import shadow.mortar.ViewPresenter

/**
 * The server could not be reached for the tender's authorization: the buyer (or seller) retries or
 * cancels. Once the app goes offline, the [RetryTenderStrategy] may retry on its own.
 */
class RetryTenderPresenter @Inject constructor(
  private val offlineModeMonitor: OfflineModeMonitor,
  private val buyerAmountTextProvider: BuyerAmountTextProvider,
  private val strategy: RetryTenderStrategy
) : ViewPresenter<RetryTenderView>() {

  /** What retrying and canceling do for the kind of tender that failed. */
  interface RetryTenderStrategy {
    fun checkBillPaymentForOfflineModeButton(): Boolean
    fun retryPayment()
    fun confirmCancelPayment()
    fun maybeAutomaticallyRetryInOfflineMode()
    fun onEnterOfflineMode()
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    val view = view ?: return
    view.show(
        view.resources.getString(R.string.connection_error_title),
        view.resources.getString(R.string.connection_error_message),
        buyerAmountTextProvider.getFormattedTotalAmount()
    )
    if (offlineModeMonitor.isInOfflineMode) strategy.maybeAutomaticallyRetryInOfflineMode()
  }

  fun onRetryClicked() = strategy.retryPayment()

  fun onCancelClicked() = strategy.confirmCancelPayment()
}
