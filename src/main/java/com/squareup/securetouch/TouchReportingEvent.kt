package com.squareup.securetouch

/**
 * Event emitted when touch reporting is enabled or disabled.
 */
sealed class TouchReportingEvent {
  /**
   * Both cases carry a result, so callers can read it without matching on the case.
   */
  abstract val result: TouchReportingResult

  /**
   * The event fired when touch reporting is disabled.
   */
  data class TouchReportingDisabled(
    override val result: TouchReportingResult
  ) : TouchReportingEvent()

  /**
   * The event fired when touch reporting is enabled.
   */
  data class TouchReportingEnabled(
    override val result: TouchReportingResult
  ) : TouchReportingEvent()
}
