/*
 * Runs a short state machine that collects a reader's starting status. initialState chooses
 * whether to wait for battery first, based on the props' features. render starts the workers that
 * match the current state, and each worker result moves the state forward. The first card-presence
 * reading ends the process in Finished and emits a status workflow built from both values.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker

/**
 * Reads the initial status from a reader and creates a [ReaderStatusWorkflow] to handle future
 * updates. Waits for the initial battery status if the reader has a battery, then for the initial
 * card presence signal, and outputs the created [ReaderStatusWorkflow].
 */
class ReaderStatusInitializationWorkflow(
  val readerMessenger: SingleCardreaderMessenger,
  val statusWorkflowFactory: ReaderStatusWorkflowFactory,
  private val logger: StateLogger,
  val cardreaderId: CardreaderConnectionId,
  val cardreaderIdentifier: CardreaderIdentifier,
) : StatefulWorkflow<ReaderStatusProp, StatusInitState, ReaderStatusWorkflow, Unit>() {
  /**
   * With no snapshot written, the workflow always restarts from initialState after a restore.
   */
  override fun snapshotState(state: StatusInitState): Snapshot? = null

  override fun initialState(
    props: ReaderStatusProp,
    snapshot: Snapshot?
  ): StatusInitState {
    // A reader without a battery skips the battery wait and starts with HasNoBattery already
    // known.
    if (props.features.hasBattery) {
      return StatusInitState.WaitingForBatteryStatus
    } else {
      return StatusInitState.WaitingForCardPresence(
        BatteryState.HasNoBattery
      )
    }
  }

  override fun render(
    renderProps: ReaderStatusProp,
    renderState: StatusInitState,
    context: RenderContext
  ) {
    logger.onRendered(renderState)
    if (renderState == StatusInitState.WaitingForBatteryStatus) {
      // Unlike the later battery worker, this one passes requestCurrentStatus = true, so it asks
      // the reader for its current reading.
      val batteryInfo = readerMessenger.batteryWorker(requestCurrentStatus = true, renderProps.readerType)
      context.runningWorker(batteryInfo) { batteryStatus ->
        action {
          state = StatusInitState.WaitingForCardPresence(batteryStatus)
        }
      }
    } else if (renderState is StatusInitState.WaitingForCardPresence) {
      // Battery readings that arrive while waiting for card presence replace the held value, so
      // the emitted status carries the latest one.
      val batteryInfo = readerMessenger.batteryWorker(requestCurrentStatus = false, renderProps.readerType)
      context.runningWorker(batteryInfo) { batteryStatus ->
        action {
          state = StatusInitState.WaitingForCardPresence(batteryStatus)
        }
      }
      val cardPresenceWorker = readerMessenger.cardPresenceWorker(
        requestCurrentStatus = true
      )
      context.runningWorker(cardPresenceWorker) { cardPresence ->
        action {
          // The cast holds because this worker only runs in the WaitingForCardPresence branch.
          val prevState = state as StatusInitState.WaitingForCardPresence
          // Finished matches neither render branch, so no workers run once output is emitted.
          state = StatusInitState.Finished
          setOutput(statusWorkflowFactory.create(
            ReaderStatus(prevState.batteryState, cardPresence),
            readerMessenger,
            cardreaderId,
            cardreaderIdentifier
          ))
        }
      }
    }
  }
}
