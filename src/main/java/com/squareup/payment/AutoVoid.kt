package com.squareup.payment

import com.squareup.checkoutflow.datamodels.payment.DanglingAuth
import com.squareup.checkoutflow.emoney.miryo.DanglingMiryo
import com.squareup.cardreader.felica.FelicaMediumTimeoutService
import com.squareup.money.MoneyBuilder
import com.squareup.notifications.AutoVoidNotifier
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType
import com.squareup.protos.client.felica.SetTransactionStatusRequest
import com.squareup.protos.client.felica.Status
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import shadow.timber.log.Timber

/**
 * Voids what a payment left behind: an authorization never captured (the app died in between, or
 * the capture timed out), and an e-money payment whose result the reader never confirmed (miryo).
 */
class AutoVoid(
  private val danglingAuth: DanglingAuth,
  private val notifier: AutoVoidNotifier,
  private val danglingMiryo: DanglingMiryo,
  private val felicaService: FelicaMediumTimeoutService,
  private val currencyCode: CurrencyCode,
  private val ordersCheckoutStatus: OrdersCheckoutStatus,
  private val cancelCheckoutTaskQueue: CancelCheckoutTaskQueue
) {
  /**
   * At a new start of the app: voids the authorization the last run left dangling and tells the
   * seller. Returns the amount voided, zero when there was none.
   */
  fun voidDanglingAuthAfterCrash(logReason: String): Money {
    if (danglingMiryo.hasDanglingMiryo()) failDanglingMiryo()
    if (!danglingAuth.hasDanglingAuth()) return MoneyBuilder.of(0, currencyCode)
    val reason = CancelBillType.CANCEL_BILL_CLIENT_INITIATED_APP_TERMINATION
    val voided = if (ordersCheckoutStatus.isOrdersCheckout()) {
      cancelCheckoutTaskQueue.cancelCheckout(danglingAuth.danglingAuthBillId!!, reason)
      danglingAuth.clearLastAuth()
      null
    } else {
      danglingAuth.voidLastAuth(reason, logReason)
    }
    return voided?.also { notifier.notifyVoidOnCrash(it) } ?: MoneyBuilder.of(0, currencyCode)
  }

  /** The payment of [amount] waited too long for its capture; the seller is told it was voided. */
  fun reportVoidOnTimeout(amount: Money) {
    notifier.notifyVoidOnTimeout(amount)
  }

  /** Tells the server the unconfirmed e-money payment failed, so it is not charged. */
  private fun failDanglingMiryo() {
    val transactionId = danglingMiryo.getTransactionId()
    if (transactionId != null) {
      val request = SetTransactionStatusRequest.Builder()
          .connection_id(danglingMiryo.getConnectionId())
          .transaction_id(transactionId)
          .miryo_transaction_id(transactionId)
          .status(Status.FAILURE_MIRYO)
          .build()
      felicaService.setTransactionStatus(request, transactionId)
          .successOrFailure()
          .subscribe({ }, { Timber.w(it, "Failing the dangling miryo") })
    }
    danglingMiryo.clearLastMiryo()
  }
}
