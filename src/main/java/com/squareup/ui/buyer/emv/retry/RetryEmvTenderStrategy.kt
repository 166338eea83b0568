package com.squareup.ui.buyer.emv.retry

import com.squareup.ui.buyer.BuyerScopeRunner
import com.squareup.ui.buyer.emv.EmvScope
import com.squareup.ui.buyer.retry.RetryTenderPresenter
import javax.inject.Inject

/** A chip card's tender is retried while the card is still in: the reader waits for the answer. */
class RetryEmvTenderStrategy @Inject constructor(
  private val runner: EmvScope.Runner,
  private val buyerScopeRunner: BuyerScopeRunner
) : RetryTenderPresenter.RetryTenderStrategy {
  /** A chip card's authorization can't be kept for later: only the server answers it. */
  override fun checkBillPaymentForOfflineModeButton() = false

  override fun retryPayment() = runner.reauthorize()

  override fun confirmCancelPayment() = runner.cancelPayment()

  /** Offline, the chip card can't be authorized: the payment is canceled on the reader. */
  override fun maybeAutomaticallyRetryInOfflineMode() = runner.cancelPayment()

  override fun onEnterOfflineMode() = runner.cancelPayment()
}
