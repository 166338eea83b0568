/*
 * Converts the server's poll-settings proto into BuyerTerminalPollingSettings, and turns a
 * DevicePollingSettings into an Rx stream of Unit ticks. Without an active polling duration, the
 * stream ticks until it is disposed. With a duration, it stops after duration divided by interval
 * ticks.
 */
@file:JvmName("BuyerTerminalPollingSettingsKt")

package com.squareup.common.buyerterminalsettings.polling

import com.squareup.protos.clientnotifier.service.ConnectedTerminalPollSettingsResponse
import com.squareup.protos.clientnotifier.service.PollingSettings
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit.MILLISECONDS
import shadow.timber.log.Timber

fun ConnectedTerminalPollSettingsResponse.toBuyerTerminalPollingSettings(): BuyerTerminalPollingSettings {
  val devicePairingPollSettings = this.pairing_polling_settings.toPollingSettings()
  val checkoutPollSettings = this.checkout_polling_settings.toPollingSettings()
  return BuyerTerminalPollingSettings(
      devicePairingPollingSettings = devicePairingPollSettings,
      checkoutPollingSettings = checkoutPollSettings
  )
}

fun PollingSettings.toPollingSettings(): DevicePollingSettings {
  return DevicePollingSettings(
      delayToFirstPollMs = delay_to_first_poll_ms.toLong(),
      pollIntervalMs = poll_interval_ms.toLong(),
      activePollingDurationMs = active_polling_duration_ms?.toLong()
  )
}

fun DevicePollingSettings.toObservable(
  intervalScheduler: Scheduler,
  logTag: String? = null
): Observable<Unit> {
  if (logTag != null) {
    Timber.tag(logTag)
        .d(
            "Initialize poller with delay: %dms, polling interval: %dms, maximum polls: %d",
            delayToFirstPollMs, pollIntervalMs, calculatedMaxPolls()
        )
  }

  val maxPolls = calculatedMaxPolls()

  // For example, a 10000 ms duration and a 2000 ms interval give 5 ticks: the first comes after
  // delayToFirstPollMs, then one every 2000 ms, and then the stream completes.
  return if (maxPolls == null) {
    Observable.interval(
        delayToFirstPollMs.toLong(),
        pollIntervalMs.toLong(),
        MILLISECONDS,
        intervalScheduler
    )
  } else {
    Observable.intervalRange(
        0L,
        maxPolls,
        delayToFirstPollMs.toLong(),
        pollIntervalMs.toLong(),
        MILLISECONDS,
        intervalScheduler
    )
  }.map {
    // Tick indexes are dropped, so subscribers only get a signal to poll.
    Unit
  }
}

private fun DevicePollingSettings.calculatedMaxPolls(): Long? {
  return activePollingDurationMs?.let {
    // A zero or negative interval gives 0 polls instead of dividing by zero, so intervalRange
    // emits no ticks.
    if (pollIntervalMs <= 0) 0L
    else it / pollIntervalMs
  }
}
