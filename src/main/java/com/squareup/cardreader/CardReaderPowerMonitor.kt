package com.squareup.cardreader

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.executor.MainThread
import com.squareup.util.Clock
import javax.inject.Inject

/**
 * Keeps the readers' battery levels fresh: a reader that finished a payment is asked for its power
 * status, at most once every [MIN_INTERVAL_MS], while it is still connected.
 */
@SingleIn(LoggedInScope::class)
class CardReaderPowerMonitor @Inject constructor(
  private val mainThread: MainThread,
  private val cardReaderHub: CardReaderHub,
  private val clock: Clock
) {
  private val lastAsked = HashMap<CardReaderId, Long>()

  fun onPaymentCompleted(cardReader: CardReader) {
    val now = clock.elapsedRealtime
    val last = lastAsked[cardReader.id]
    if (last != null && now - last < MIN_INTERVAL_MS) return
    lastAsked[cardReader.id] = now
    mainThread.post(Runnable {
      if (cardReaderHub.getCardReader(cardReader.id) === cardReader) cardReader.requestPowerStatus()
    })
  }

  private companion object {
    const val MIN_INTERVAL_MS = 60_000L
  }
}
