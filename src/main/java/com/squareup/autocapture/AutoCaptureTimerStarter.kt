package com.squareup.autocapture

import com.squareup.badbus.BadBus
import com.squareup.payment.OrderEntryEvents.CartChanged
import com.squareup.payment.Transaction
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Runs the auto-capture timers for as long as the transaction's payment has an authorization not
 * yet captured: they start when it has one and stop when it is captured or dropped.
 */
class AutoCaptureTimerStarter @Inject constructor(
  private val transaction: Transaction,
  private val bus: BadBus,
  private val autoCaptureControl: AutoCaptureControl
) : Scoped {
  private var changes: Disposable? = null

  override fun onEnterScope(scope: MortarScope) {
    changes = bus.events(CartChanged::class.java)
        .filter { it.paymentChanged }
        .subscribe { update() }
  }

  override fun onExitScope() {
    changes?.dispose()
    autoCaptureControl.stop()
  }

  private fun update() {
    val payment = transaction.asAuthPayment()
    if (payment != null && transaction.hasUncapturedAuth()) {
      autoCaptureControl.start(payment)
    } else {
      autoCaptureControl.stop()
    }
  }
}
