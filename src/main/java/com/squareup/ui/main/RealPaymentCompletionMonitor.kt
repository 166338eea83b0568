/*
 * Shows or hides a payment-incomplete notification based on whether the transaction has an
 * uncaptured authorization, reacting to app pause/resume and to cart changes. onEnterScope binds
 * both subscriptions to the Mortar scope, so they end when the scope exits. On pause, a shared
 * Runnable is posted to the main thread. On resume, that Runnable is cancelled if still pending
 * and the notification is hidden.
 */
package com.squareup.ui.main

import android.os.Bundle
import com.squareup.badbus.BadBus
import com.squareup.notifications.PaymentIncompleteNotifier
import com.squareup.pauses.PauseAndResumeRegistrar
import com.squareup.payment.AutoVoid
import com.squareup.payment.OrderEntryEvents
import com.squareup.payment.Transaction
import com.squareup.thread.executor.MainThread
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope

class RealPaymentCompletionMonitor @Inject constructor(
  private val autoVoid: AutoVoid,
  private val badBus: BadBus,
  private val mainThread: MainThread,
  private val pauseAndResumeRegistrar: PauseAndResumeRegistrar,
  private val paymentIncompleteNotifier: PaymentIncompleteNotifier,
  private val transaction: Transaction
) : PaymentCompletionMonitor {

  override fun onEnterScope(scope: MortarScope) {
    badBus.events(OrderEntryEvents.CartChanged::class.java).subscribeWith(scope) { maybeHidePaymentIncompleteNotification() }
    pauseAndResumeRegistrar.isRunningState().subscribeWith(scope) { running ->
      if (running) {
        onResume()
      } else {
        onPause()
      }
    }
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    // A null bundle means a fresh start rather than a restore, so an auth left over from a crashed
    // process gets voided here.
    if (savedInstanceState == null) {
      autoVoid.voidDanglingAuthAfterCrash("New process started")
    }
  }

  override fun onSave(outState: Bundle) {
    // Nothing to do.
  }

  override fun getMortarBundleKey(): String {
    return PaymentCompletionMonitor::class.java.name
  }

  private fun onResume() {
    mainThread.cancel(showTransactionIncompleteNotification)
    paymentIncompleteNotifier.hideNotification()
  }

  private fun onPause() {
    if (transaction.hasUncapturedAuth()) {
      mainThread.post(showTransactionIncompleteNotification)
    }
  }

  override fun onExitScope() {
    // Nothing to do.
  }

  private fun maybeHidePaymentIncompleteNotification() {
    if (!transaction.hasUncapturedAuth()) {
      paymentIncompleteNotifier.hideNotification()
    }
  }

  /**
   * Kept in one field so that mainThread.cancel removes the same instance that onPause posted.
   */
  @Suppress("PrivatePropertyName")
  private val showTransactionIncompleteNotification = Runnable { paymentIncompleteNotifier.showNotification() }
}
