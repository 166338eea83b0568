package com.squareup.cardreader

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.executor.MainThread
import com.squareup.util.Clock
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Keeps the connected readers' battery levels fresh: while a screen that shows them is up, each
 * reader is asked for its power status at once, then every minute, until the screen's scope ends;
 * a reader that finished a payment is asked too, at most once a minute.
 */
@SingleIn(LoggedInScope::class)
class CardReaderPowerMonitor @Inject constructor(
  private val mainThread: MainThread,
  private val cardReaderHub: CardReaderHub,
  private val clock: Clock
) {
  private var monitors = 0
  private var lastRequestUptime = Long.MIN_VALUE
  private val lastAsked = HashMap<CardReaderId, Long>()

  private val requestPowerStatus: Runnable = object : Runnable {
    override fun run() {
      val now = clock.uptimeMillis
      if (lastRequestUptime == Long.MIN_VALUE || now - lastRequestUptime >= INTERVAL_MS / 2) {
        lastRequestUptime = now
        cardReaderHub.cardReaders.forEach { it.requestPowerStatus() }
      }
      mainThread.executeDelayed(this, INTERVAL_MS)
    }
  }

  /** Monitors the readers' power for as long as [scope] lives. */
  fun monitor(scope: MortarScope) {
    scope.register(object : Scoped {
      override fun onEnterScope(scope: MortarScope) {
        if (monitors++ == 0) mainThread.post(requestPowerStatus)
      }

      override fun onExitScope() {
        if (--monitors == 0) mainThread.cancel(requestPowerStatus)
      }
    })
  }

  fun onPaymentCompleted(cardReader: CardReader) {
    val now = clock.elapsedRealtime
    val last = lastAsked[cardReader.id]
    if (last != null && now - last < INTERVAL_MS) return
    lastAsked[cardReader.id] = now
    mainThread.post(Runnable {
      if (cardReaderHub.getCardReader(cardReader.id) === cardReader) cardReader.requestPowerStatus()
    })
  }

  private companion object {
    val INTERVAL_MS = TimeUnit.MINUTES.toMillis(1)
  }
}
