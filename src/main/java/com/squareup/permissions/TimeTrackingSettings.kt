package com.squareup.permissions

/** Whether employees clock in and out with timecards. */
interface TimeTrackingSettings {
  val isTimeTrackingEnabled: Boolean
}
