/*
 * Holds a card reader's battery and card-presence status as workflow state and renders that state
 * as its output. Each render logs the state and keeps two listeners running, and a battery or
 * presence event copies just that one field into the state. Neither listener asks the reader for a
 * fresh reading, so the values change only when the reader reports them.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.cardreaders.BatteryState.HasBattery
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker

class ReaderStatusWorkflow(
    val initialStatus: ReaderStatus,
    private val readerMessenger: SingleCardreaderMessenger,
    private val logger: StateLogger
) : StatefulWorkflow<ReaderStatusProp, ReaderStatus, Unit, ReaderStatus>() {
  override fun initialState(props: ReaderStatusProp, snapshot: Snapshot?): ReaderStatus {
    return initialStatus
  }

  override fun render(
    renderProps: ReaderStatusProp,
    renderState: ReaderStatus,
    context: RenderContext
  ): ReaderStatus {
    logger.onRendered(renderState)
    context.runningWorker(
        readerMessenger.batteryWorker(
            requestCurrentStatus = false,
            readerType = renderProps.readerType
        )
    ) { batteryStatus: HasBattery ->
      action {
        state = state.copy(batteryState = batteryStatus)
      }
    }
    context.runningWorker(
        readerMessenger.cardPresenceWorker(
            requestCurrentStatus = false
        )
    ) { presence: Boolean ->
      action {
        state = state.copy(cardPresence = presence)
      }
    }
    return renderState
  }

  /**
   * No snapshot is kept, so a restored workflow starts again from initialStatus.
   */
  override fun snapshotState(state: ReaderStatus): Snapshot? = null
}
