/*
 * Tracks one reader's latest state by subscribing to its workflow runner's cardreader stream, and
 * turns each update into an added, removed or updated reason for the onStatusChange callback,
 * depending on whether the identifier displays the old and the new state. Updates arrive only
 * after start is called. stop disposes the subscription, stops the runner, resets the state to
 * Idle and reports a removal.
 */
package com.squareup.cardreaders

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/** Holds a cardreader and subscribes to its status updates and notifies the manager. */
internal data class CardreaderSource(
  val id: CardreaderIdentifier,
  val cardreaderRunner: CardreaderWorkflowRunner,
  val onStatusChange: (Cardreaders.CardreadersState.StateUpdateReason) -> Unit
) {

  var state: Cardreader? = null
    private set
  /**
   * Starts as an empty disposable, so stop can dispose it even if start was never called.
   */
  private var subscription: Disposable = Disposables.empty()

  fun start() {
    subscription = cardreaderRunner.cardreader.subscribe { updatedCardreaderState ->
      val previousState = state
      state = updatedCardreaderState

      val displayPreviousState = id.shouldDisplayInState(previousState)
      val displayUpdatedState = id.shouldDisplayInState(updatedCardreaderState)

      // When neither the previous nor the updated state is displayed, no case matches and no
      // callback fires, though state is still updated.
      when {
        !displayPreviousState && displayUpdatedState -> {
          onStatusChange(
              Cardreaders.CardreadersState.StateUpdateReason.CardreaderAdded(updatedCardreaderState)
          )
        }
        displayPreviousState && !displayUpdatedState -> {
          onStatusChange(
              Cardreaders.CardreadersState.StateUpdateReason.CardreaderRemoved(previousState!!)
          )
        }
        displayPreviousState && displayUpdatedState -> {
          onStatusChange(
              Cardreaders.CardreadersState.StateUpdateReason.CardreaderUpdated(
                  previousState!!,
                  updatedCardreaderState,
                  findChangeReasons(previousState, updatedCardreaderState)
              )
          )
        }
      }
    }
  }

  fun stop() {
    subscription.dispose()
    cardreaderRunner.stop()
    state = Cardreader.Disconnected.Idle(id)
    // The removal is reported on every stop, with the Idle state rather than the last state, even
    // if the reader was not displayed before.
    state?.let { onStatusChange(Cardreaders.CardreadersState.StateUpdateReason.CardreaderRemoved(it)) }
  }
}
