/*
 * Status setup steps: battery status, then card presence carrying the battery state, then
 * finished.
 */
package com.squareup.cardreaders

sealed class StatusInitState {
  object WaitingForBatteryStatus : StatusInitState()
  data class WaitingForCardPresence(
    val batteryState: BatteryState
  ) : StatusInitState()

  object Finished : StatusInitState()
}
