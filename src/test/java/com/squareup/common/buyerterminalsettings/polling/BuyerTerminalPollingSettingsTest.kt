/*
 * Drives the polling observable on a TestScheduler, so virtual time is advanced by hand and the
 * poll counts are checked with no real waiting. It covers a first poll that waits for the initial
 * delay and a run that completes once the duration ends. It also covers a run with no duration
 * that never completes, and a zero interval that completes without polling.
 */
package com.squareup.common.buyerterminalsettings.polling

import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit.MILLISECONDS
import org.junit.Test

class BuyerTerminalPollingSettingsTest {
  private val scheduler = TestScheduler()

  @Test fun `polls after the delay, each interval, as many times as the duration holds`() {
    val polls = DevicePollingSettings(100, 300, 1000).toObservable(scheduler).test()
    // At 99 ms virtual time, before the delay, nothing has been emitted.
    scheduler.advanceTimeBy(99, MILLISECONDS)
    polls.assertValueCount(0)
    scheduler.advanceTimeBy(10_000, MILLISECONDS)
    polls.assertValueCount(3).assertComplete()
  }

  @Test fun `without a duration it polls until disposed, and a zero interval never polls`() {
    val endless = DevicePollingSettings(0, 100, null).toObservable(scheduler).test()
    val none = DevicePollingSettings(0, 0, 1000).toObservable(scheduler).test()
    scheduler.advanceTimeBy(1000, MILLISECONDS)
    // With no delay and a 100 ms interval, 1,000 ms holds polls at 0, 100, … 1,000, which is 11.
    endless.assertValueCount(11).assertNotComplete()
    none.assertNoValues().assertComplete()
  }
}
