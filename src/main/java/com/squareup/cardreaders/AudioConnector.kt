/*
 * Tracks whether an audio reader is physically plugged in, as a two-state workflow driven by
 * headset events. It starts in PhysicallyDisconnected, where a worker waits for an event reporting
 * a connected reader. That event moves it to PhysicallyConnected and outputs a Connected status
 * carrying the backend factory. In PhysicallyConnected a different worker waits for a disconnected
 * event, then moves back and outputs Disconnected.Idle. No snapshot is kept, so a restored
 * workflow always begins disconnected.
 */
package com.squareup.cardreaders

import com.squareup.wavpool.swipe.HeadsetConnectionListener
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.rx2.PublisherWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy.BUFFER
import javax.inject.Inject
import org.reactivestreams.Publisher

class AudioConnector @Inject internal constructor(
  private val connectionListener: HeadsetConnectionListener,
  private val audioBackendFactory: AudioBackendWorkflowFactory,
  private val logger: StateLogger
) : StatefulWorkflow<CardreaderIdentifier, AudioConnector.State, CardreaderConnectionStatus, Unit>(),
    CardreaderConnector {

  sealed class State {
    object PhysicallyDisconnected : State()
    object PhysicallyConnected: State()
  }

  override fun initialState(
    props: CardreaderIdentifier,
    snapshot: Snapshot?
  ): State = State.PhysicallyDisconnected

  override fun render(
    renderProps: CardreaderIdentifier,
    renderState: State,
    context: RenderContext
  ) {
    logger.onRendered(renderState)
    when (renderState) {
      State.PhysicallyDisconnected -> {
        // doesSameWorkAs matches on class alone. Re-rendering in the same state therefore keeps
        // the existing subscription instead of resubscribing. Changing state drops this worker and
        // starts the other one.
        context.runningWorker(ConnectedWorker()) {
          action {
            state = State.PhysicallyConnected
            // The Connected status carries an empty byte array along with the factory that will
            // build the reader's backend workflow.
            setOutput(
                CardreaderConnectionStatus.Connected(
                    byteArrayOf(),
                    audioBackendFactory
                )
            )
          }
        }
      }
      State.PhysicallyConnected -> {
        context.runningWorker(DisconnectionWorker()) {
          action {
            state = State.PhysicallyDisconnected
            setOutput(CardreaderConnectionStatus.Disconnected.Idle())
          }
        }
      }
    }
  }

  private inner class ConnectedWorker : PublisherWorker<Unit>() {
    override fun runPublisher(): Publisher<Unit> {
      // Events whose reader flag is false are filtered out, so only a connect can fire this
      // worker. BUFFER queues events rather than dropping them when they arrive faster than the
      // workflow consumes them.
      return connectionListener.onHeadsetStateChanged()
          .map { it.isReaderConnected }
          .filter { it == true }
          .map { Unit }
          .toFlowable(BUFFER)
    }

    override fun doesSameWorkAs(otherWorker: Worker<*>) = otherWorker is ConnectedWorker
  }

  private inner class DisconnectionWorker : PublisherWorker<Unit>() {
    override fun runPublisher(): Publisher<Unit> {
      // Mirrors ConnectedWorker but keeps only false readings, so a repeated connected event while
      // already connected changes nothing.
      return connectionListener.onHeadsetStateChanged()
          .map { it.isReaderConnected }
          .filter { it == false }
          .map { Unit }
          .toFlowable(BUFFER)
    }

    override fun doesSameWorkAs(otherWorker: Worker<*>) = otherWorker is DisconnectionWorker
  }

  /**
   * Returning null means a restore falls back to initialState, which is PhysicallyDisconnected.
   */
  override fun snapshotState(state: State): Snapshot? = null
}
