package com.squareup.ui.buyer.retry

import com.squareup.payment.Transaction
import com.squareup.ui.buyer.BuyerScopeRunner
import javax.inject.Inject

class RetryNonEmvTenderStrategy @Inject constructor(
  private val buyerScopeRunner: BuyerScopeRunner,
  private val transaction: Transaction
) : RetryTenderPresenter.RetryTenderStrategy {

  private val billPayment = transaction.asBillPayment()

  // True unless the last added tender can't be processed offline.
  private val isOfflineCompatible
    get() = when {
      // No bill payment or no last added tender counts as compatible, leaving automatic retry
      // gated only by the invoice and gift card checks.
      billPayment?.hasLastAddedTender() != true -> true
      else -> billPayment.requireLastAddedTender()!!.offlineCompatible()
    }

  /**
   * Always true, so the bill payment is always consulted for the offline mode button.
   */
  override fun checkBillPaymentForOfflineModeButton() = true

  override fun retryPayment() {
    buyerScopeRunner.gotoAuthSpinnerScreen()
  }

  override fun confirmCancelPayment() {
    buyerScopeRunner.confirmCancelPayment(
        false
    )
  }

  override fun maybeAutomaticallyRetryInOfflineMode() {
    /* Don't retry in offline mode when taking payment for an invoice,
         * when the last added tender isn't offline compatible,
         * or when there's a gift card item in the cart.
         */
    if (!transaction.isTakingPaymentFromInvoice &&
        isOfflineCompatible && !transaction.hasGiftCardItem()) {
      buyerScopeRunner.gotoAuthSpinnerScreen()
    }
  }

  override fun onEnterOfflineMode() {
    // Entering offline mode retries exactly like a manual retry, through the auth spinner.
    retryPayment()
  }
}
