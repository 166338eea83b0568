package com.squareup.ui

import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.executor.MainThread
import javax.inject.Inject

/**
 * The contactless field of the readers that take taps: it stays on while some screen monitors it,
 * and goes off (their contactless payments canceled) soon after the last one stops.
 */
@SingleIn(ActivityScope::class)
class NfcProcessor @Inject constructor(
  private val cardReaderHub: CardReaderHub,
  private val activeCardReader: ActiveCardReader,
  private val mainThread: MainThread
) {
  /** Who keeps the field on now, or null when nobody does. */
  private var monitoringFor: String? = null
  private val stopNow = Runnable {
    monitoringFor = null
    cancelPaymentOnAllContactlessReaders()
  }

  /** [name] takes over the monitoring, keeping the field on past a stop asked for before. */
  fun continueMonitoring(name: String) {
    mainThread.cancel(stopNow)
    monitoringFor = name
  }

  /** The field goes off after [STOP_DELAY_MS], unless a screen continues monitoring by then. */
  fun stopMonitoringSoon(reason: String) {
    mainThread.cancel(stopNow)
    mainThread.executeDelayed(stopNow, STOP_DELAY_MS)
  }

  /** A reader connected now takes taps. */
  fun canUseContactlessReader(): Boolean = contactlessReaders().isNotEmpty()

  /** The readers connected now that take taps. */
  fun contactlessReaders(): List<CardReader> = cardReaderHub.cardReaders.filter { it.cardReaderInfo.supportsTaps() }

  /** Ends the contactless payments of the readers other than the one taking the payment. */
  fun cancelPaymentOnAllContactlessReaders() {
    cardReaderHub.cardReaders
        .filter { it.id != activeCardReader.activeCardReaderId }
        .filter { it.cardReaderInfo.supportsTaps() && it.cardReaderInfo.isInPayment }
        .forEach { it.cancelPayment() }
  }

  private companion object {
    const val STOP_DELAY_MS = 1_000L
  }
}
