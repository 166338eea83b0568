/*
 * Turns the device NFC state and the ECR feature flag into connection status outputs for a card
 * reader. The workflow starts in WaitingForConnection, and each render runs a worker over the
 * combined NFC and flag stream. When the flag is true and NFC is On, it emits Connected with the
 * backend workflow factory and moves to Connected. In Connected, a second worker emits
 * Disconnected.Idle and returns to waiting once the flag is false or NFC is Off or TurningOff.
 */
package com.squareup.cardreaders

import com.squareup.nfcutils.NfcState
import com.squareup.nfcutils.NfcStateStream
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import kotlinx.coroutines.reactive.asFlow

internal class EcrConnector(
  private val ecrBackendWorkflowFactory: EcrBackendWorkflowFactory,
  private val stateLogger: StateLogger,
  nfcStateStream: NfcStateStream,
  cardreaderInitParameters: CardreaderInitParameters
) : StatefulWorkflow<CardreaderIdentifier, EcrConnector.EcrConnectorState, CardreaderConnectionStatus,
    Unit>(), CardreaderConnector {

  /**
   * Emits when either the device NFC state or the
   * [ECR feature flag][CardreaderInitParameters.ecrEnabled] changes, since it requires
   * the NFC reader to be turned on *and* the feature flag to be enabled to enter the
   * [EcrBackendWorkflow]. A missing flag counts as enabled.
   */
  private val nfcStreamAndEcrFlagWorker = Observable.combineLatest(
      nfcStateStream.nfcStateChanged(),
      cardreaderInitParameters.ecrEnabled
          ?.asObservable()
          ?: Observable.just(true)
  ) { nfcState, isEcrEnabled ->
    NfcStateAndEcrFlag(nfcState, isEcrEnabled)
  }

  override fun initialState(
    props: CardreaderIdentifier,
    snapshot: Snapshot?
  ): EcrConnectorState = EcrConnectorState.WaitingForConnection

  override fun render(
    renderProps: CardreaderIdentifier,
    renderState: EcrConnectorState,
    context: RenderContext
  ) {
    // This runs on every render pass, including re-renders where the state has not changed.
    stateLogger.onRendered(renderState)

    when (renderState) {
      EcrConnectorState.WaitingForConnection -> {
        // This key differs from the one in the Connected branch, so changing state stops this
        // subscription and starts a new one. BUFFER keeps every combined emission for the handler
        // instead of dropping any.
        context.runningWorker(
            worker = nfcStreamAndEcrFlagWorker
                .toFlowable(BackpressureStrategy.BUFFER)
                .asFlow()
                .asWorker(),
            key = "waitingforconnection",
            handler = { nfcStateAndEcrFlag: NfcStateAndEcrFlag ->
              when {

                // A false flag, or any NFC state other than On, takes no action, and the workflow
                // stays waiting.
                nfcStateAndEcrFlag.isEcrEnabled && nfcStateAndEcrFlag.nfcState == NfcState.On -> action {
                  setOutput(CardreaderConnectionStatus.Connected(
                      CardreaderConnectionStatus.EMPTY_COMMS_VERSION,
                      ecrBackendWorkflowFactory
                  ))
                  state = EcrConnectorState.Connected
                }

                else -> WorkflowAction.noAction()
              }
            }
        )
      }

      EcrConnectorState.Connected -> {
        context.runningWorker(
            worker = nfcStreamAndEcrFlagWorker
                .toFlowable(BackpressureStrategy.BUFFER)
                .asFlow()
                .asWorker(),
            key = "waitingfordisconnect",
            handler = { nfcStateAndEcrFlag: NfcStateAndEcrFlag ->
              when {
                // The connection is kept through any NFC state except Off and TurningOff while the
                // flag is true. A false flag disconnects whatever NFC reports.
                nfcStateAndEcrFlag.isEcrEnabled &&
                    !(nfcStateAndEcrFlag.nfcState == NfcState.Off ||
                        nfcStateAndEcrFlag.nfcState == NfcState.TurningOff) -> WorkflowAction.noAction()

                else -> action {
                  setOutput(CardreaderConnectionStatus.Disconnected.Idle())
                  state = EcrConnectorState.WaitingForConnection
                }
              }
            }
        )
      }

    }
  }

  /**
   * Returning null means a restored workflow always re-enters WaitingForConnection through
   * initialState.
   */
  override fun snapshotState(state: EcrConnectorState): Snapshot? = null

  private data class NfcStateAndEcrFlag(
    val nfcState: NfcState,
    val isEcrEnabled: Boolean
  )

  sealed class EcrConnectorState {
    object WaitingForConnection : EcrConnectorState()
    object Connected : EcrConnectorState()
  }
}
