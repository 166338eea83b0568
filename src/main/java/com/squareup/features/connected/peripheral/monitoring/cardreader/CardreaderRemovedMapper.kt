/*
 * Maps one card reader state update to at most one result. A removal gives ReaderRemoved, and a
 * move from Disconnected.Idle to Disconnected.Searching gives ConnectingToReader with the new
 * state. All other updates complete empty, so the monitor's flatMapMaybe skips them.
 */
package com.squareup.features.connected.peripheral.monitoring.cardreader

import com.squareup.cardreaders.Cardreader
import com.squareup.cardreaders.Cardreaders.CardreadersState
import com.squareup.cardreaders.Cardreaders.CardreadersState.StateUpdateReason
import com.squareup.cardreaders.Cardreaders.CardreadersState.StateUpdateReason.CardreaderRemoved
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorResult.ConnectingToReader
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorResult.ReaderRemoved
import io.reactivex.Maybe

object CardreaderRemovedMapper {
  operator fun invoke(
    state: CardreadersState
  ): Maybe<CardreaderPeripheralMonitorResult> {
    return Maybe.create { emitter ->
      when (val updateReason = state.updateReason) {
        is CardreaderRemoved -> {
          // The scope runner removes the table entry whose key matches this result.
          emitter.onSuccess(ReaderRemoved(updateReason.removedCardreader))
        }
        // A reader moving from Idle to Searching is starting to connect.
        is StateUpdateReason.CardreaderUpdated -> {
          // Only this one transition counts. For example, Searching to Idle or Idle to Idle
          // completes empty.
          if (updateReason.previousState is Cardreader.Disconnected.Idle &&
            updateReason.newState is Cardreader.Disconnected.Searching
          ) {
            emitter.onSuccess(ConnectingToReader(updateReason.newState))
          } else {
            // Completing without a value means this update adds nothing to the stream.
            emitter.onComplete()
          }
        }
        else -> emitter.onComplete()
      }
    }
  }
}
