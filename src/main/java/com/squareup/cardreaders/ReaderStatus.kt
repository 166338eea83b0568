/*
 * Pairs a reader's battery state with whether a card is currently present.
 */
package com.squareup.cardreaders

data class ReaderStatus(
  val batteryState: BatteryState,
  val cardPresence: Boolean
)
