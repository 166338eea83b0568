package com.squareup.time

import javax.inject.Inject

class RealCurrent24HourClockMode @Inject constructor(
  private val monitor: TimeInfoChangedMonitor
) : Current24HourClockMode {
  /** The setting as the monitor last saw it, which follows the device's changes to it. */
  override fun get24HourClock(): Boolean = monitor.is24HourClock().blockingFirst()
}
