/*
 * Drives one card reader through its connection lifecycle and turns each state into a Cardreader
 * rendering for callers. The connector child reports connection status: Connected moves the state
 * from WaitingForConnection to InitializingReader, and any Disconnected status returns it to
 * WaitingForConnection from every state. While initializing, the LCR feature workflow reports
 * SmartReady, MagstripeReady or LcrFailed, and the two ready outputs move to the matching
 * ReaderInitialized state. A smart reader then runs status, readiness, event and optional
 * core-dump children, and a worker forwards queued outbound messages to the reader. The
 * connectionErrors field and the outbound relay live on the workflow instance, so they outlast
 * every state change.
 */
package com.squareup.cardreaders

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.cardreader.CardreaderMessenger
import com.squareup.cardreader.ReaderMessage.ReaderInput
import com.squareup.cardreaders.Cardreader.Connected.ConnectedMagstripe
import com.squareup.cardreaders.CardreaderConnectionStatus.Connected
import com.squareup.cardreaders.LcrOutput.MagstripeReady
import com.squareup.cardreaders.LcrOutput.SmartReady
import com.squareup.cardreaders.Readiness.NotReady
import com.squareup.cardreaders.Readiness.Ready
import com.squareup.cardreaders.ReaderState.InitializingReader
import com.squareup.cardreaders.ReaderState.ReaderInitialized
import com.squareup.cardreaders.ReaderState.ReaderInitialized.SmartReaderInitialized
import com.squareup.cardreaders.ReaderState.WaitingForConnection
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.WorkflowAction.Companion.noAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow
import shadow.timber.log.Timber

/**
 * Props carry the reader identifier, and the workflow emits no output. All progress happens
 * through child outputs changing the internal ReaderState.
 */
class CardreaderWorkflow(
  private val connector: CardreaderConnector,
  private val lcrFactory: LcrFactory,
  private val cardreaderInitParameters: CardreaderInitParameters,
  private val readinessWorkflowFactory: ReaderReadinessFactory,
  private val logger: StateLogger,
  private val cardreaderIdentifier: CardreaderIdentifier,
  private val readerMessenger: CardreaderMessenger,
  private val eventWorkflowFactory: ReaderEventWorkflowFactory,
  private val coreDumpWorkflowFactory: CoreDumpWorkflowFactory
) :
  StatefulWorkflow<CardreaderInput, ReaderState, Unit, Cardreader>() {

  /**
   * Callers push ReaderInput through the smart rendering's outboundMessages. Only the worker
   * started in SmartReaderInitialized subscribes to it, and a PublishRelay delivers only to
   * current subscribers, so inputs pushed in any other state reach nobody.
   */
  private val outboundMessages: PublishRelay<ReaderInput> = PublishRelay.create<ReaderInput>()
  /**
   * Kept outside ReaderState so disconnect and LCR failure reasons survive transitions and can be
   * shown as previousReason on the next Disconnected rendering.
   */
  private val connectionErrors =
    ConnectionErrors()

  override fun initialState(
    props: CardreaderInput,
    snapshot: Snapshot?
  ): ReaderState {
    // The snapshot is ignored, so every start begins disconnected and idle, and the connector then
    // drives the first transition.
    Timber.tag("CardreaderWorkflow").d("initialState")
    return WaitingForConnection(
      CardreaderConnectionStatus.Disconnected.Idle()
    )
  }

  override fun render(
    renderProps: CardreaderInput,
    renderState: ReaderState,
    context: RenderContext
  ): Cardreader {
    // Called on every render, not only on state changes, so the logger sees repeated renders of
    // the same state.
    logger.onRendered(renderState)
    val rendering: Cardreader = when (renderState) {
      is WaitingForConnection -> {
        context.renderChild(
          connector,
          renderProps.identifier,
          ""
        ) { connectionStatus ->
          when (connectionStatus) {
            is Connected -> {
              Timber.tag("CardreaderWorkflow").d("init LCR")
              // A fresh connection id is taken for each Connected status. The messenger, LCR
              // workflow and event workflow created below are all built for that id, so a
              // reconnect gets new children rather than reusing old ones.
              val cardreaderConnectionId: CardreaderConnectionId =
                CardreaderConnectionId.getNextId(cardreaderIdentifier)
              val lcrMessenger = readerMessenger.asSingleCardreaderMessenger(cardreaderConnectionId)
              lcrFactory.create(
                connectionId = cardreaderConnectionId,
                merchantParams = cardreaderInitParameters,
                emvConnectionWorkflow = connectionStatus.backendWorkflow,
                cardreaderIdentifier = cardreaderIdentifier,
                lcrMessenger
              )
              // These workflow instances are stored in the new state and rendered as children from
              // InitializingReader onward, so their lifetime follows this connection.
              action {
                state = InitializingReader(
                  lcrFeatureWorkflow = lcrFactory.create(
                    connectionId = cardreaderConnectionId,
                    merchantParams = cardreaderInitParameters,
                    emvConnectionWorkflow = connectionStatus.backendWorkflow,
                    cardreaderIdentifier = cardreaderIdentifier,
                    readerMessenger = lcrMessenger
                  ),
                  readerMessenger = lcrMessenger,
                  connectionId = cardreaderConnectionId,
                  readerEventWorkflow = eventWorkflowFactory.create(
                    messenger = lcrMessenger,
                    identifier = cardreaderIdentifier
                  )
                )
              }
            }
            is CardreaderConnectionStatus.Disconnected -> waitingForConnection(connectionStatus)
          }
        }
        // The connection status stored by waitingForConnection picks the Disconnected rendering.
        // For example, a Searching status yields Cardreader.Disconnected.Searching carrying the
        // last recorded error reason.
        when (val connectionStatus = renderState.connectionStatus) {
          is CardreaderConnectionStatus.Disconnected.Idle ->
            Cardreader.Disconnected.Idle(renderProps.identifier, connectionErrors.previousReason)
          is CardreaderConnectionStatus.Disconnected.Searching ->
            Cardreader.Disconnected.Searching(renderProps.identifier, connectionErrors.previousReason)
          is CardreaderConnectionStatus.Disconnected.Connecting ->
            Cardreader.Disconnected.Connecting(renderProps.identifier, connectionErrors.previousReason)
        }
      }
      is InitializingReader -> {
        // Same connector child as in WaitingForConnection, now used only to notice drops. A
        // Connected status here is ignored, so a duplicate Connected does not restart
        // initialization.
        context.renderChild(
          child = connector,
          props = renderProps.identifier
        ) { connectionStatus ->
          when (connectionStatus) {
            // if the connection drops, go back to waiting for a connection
            is CardreaderConnectionStatus.Disconnected -> waitingForConnection(connectionStatus)
            else -> noAction()
          }
        }

        // Started during initialization so reader events are observed before the reader is ready.
        // The same instance is passed on to SmartReaderInitialized, which keeps it running.
        context.renderChild(
          child = renderState.readerEventWorkflow,
          props = Unit
        ) { event -> noAction() }

        context.renderChild(
          child = renderState.lcrFeatureWorkflow,
          props = renderProps.identifier,
          key = ""
        ) { lcrFeatureOutput ->
          when (lcrFeatureOutput) {
            is SmartReady -> {
              action {
                // The action runs against the state current when the output arrives. This handler
                // is registered only while rendering InitializingReader, and the messenger, id and
                // event workflow are read from that state.
                val current = state as InitializingReader
                // A successful init clears the error bookkeeping, so later disconnect renderings
                // no longer show the earlier failure reason.
                connectionErrors.connected()
                state = SmartReaderInitialized(
                  cardreaderConnectionId = current.connectionId,
                  readerType = lcrFeatureOutput.readerType,
                  features = lcrFeatureOutput.features,
                  lcrFeatureWorkflow = current.lcrFeatureWorkflow,
                  readinessWorkflow = readinessWorkflowFactory.create(
                    current.readerMessenger,
                    lcrFeatureOutput.features,
                    lcrFeatureOutput.commsVersion,
                    current.readerMessenger.connectionId(),
                    cardreaderIdentifier,
                    lcrFeatureOutput.readerStatusWorkflow.initialStatus.cardPresence
                  ),
                  messages = current.readerMessenger.responses,
                  readerMessenger = current.readerMessenger,
                  readerStatusWorkflow = lcrFeatureOutput.readerStatusWorkflow,
                  readerProperties = lcrFeatureOutput.readerProperties,
                  readerEventWorkflow = current.readerEventWorkflow,
                  coreDumpWorkflow = coreDumpWorkflowFactory.create(
                    messenger = current.readerMessenger,
                    cardreaderId = current.readerMessenger.connectionId(),
                    cardreaderIdentifier = cardreaderIdentifier
                  )
                )
              }
            }
            is MagstripeReady -> {
              action {
                val current = state as InitializingReader
                connectionErrors.connected()
                state = ReaderInitialized.MagstripeReaderInitialized(
                  cardreaderConnectionId = current.connectionId,
                  readerType = lcrFeatureOutput.readerType,
                  features = lcrFeatureOutput.features,
                  lcrFeatureWorkflow = current.lcrFeatureWorkflow
                )
              }
            }
            is LcrOutput.LcrFailed -> {
              action {
                // The state is not changed here. The workflow leaves InitializingReader only when
                // the connector later reports a Disconnected status to the handler above.
                connectionErrors.lcrError(lcrFeatureOutput)
                connector.disconnect()
              }
            }
          }
        }

        // Until the LCR reports ready, callers see Connecting without a previous reason, even
        // though the transport is already connected.
        Cardreader.Disconnected.Connecting(renderProps.identifier)
      }
      is ReaderInitialized -> {

        // disconnection is handled in the same way for both kind of readers (smart and magstripe)
        context.renderChild(
          child = connector,
          props = renderProps.identifier,
          key = ""
        ) { connectionStatus ->
          when (connectionStatus) {
            // if the connection drops, go back to waiting for a connection
            is CardreaderConnectionStatus.Disconnected -> waitingForConnection(connectionStatus)
            else -> noAction()
          }
        }

        // Kept running after initialization because both initialized states hold the same LCR
        // instance. Its outputs no longer change state.
        context.renderChild(
          child = renderState.lcrFeatureWorkflow,
          props = renderProps.identifier
        ) { message ->
          noAction()
        }

        when (renderState) {
          is ReaderInitialized.MagstripeReaderInitialized -> {

            // A magstripe reader can at most be swipe-ready. For example, supportsSwipes = false
            // leaves all four readiness fields NotConnected.
            val readerReadiness = if (renderState.features.supportsSwipes) {
              Ready
            } else {
              NotReady.NotConnected
            }
            val paymentReadiness = PaymentReadiness(
              emvDipReady = NotReady.NotConnected,
              emvTapReady = NotReady.NotConnected,
              swipeReady = readerReadiness,
              tmnTapReady = NotReady.NotConnected,
              cardInserted = false
            )

            ConnectedMagstripe(
              cardreaderConnectionId = renderState.cardreaderConnectionId,
              type = renderState.readerType,
              paymentReadiness = paymentReadiness
            )
          }
          is SmartReaderInitialized -> {
            // forward the queued outbound messages to the reader
            context.runningWorker(
              worker = outboundMessages.toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker(),
              key = "reader messages"
            ) { workerResult ->
                renderState.readerMessenger.send(workerResult)
                // Forwarding is a side effect of the worker. The fixed key keeps one worker
                // subscribed across renders instead of restarting it each time.
                noAction()
            }

            // the reader has initialized: render the status, readiness and event children workflows
            val readerStatus = context.renderChild(
              child = renderState.readerStatusWorkflow,
              ReaderStatusProp(renderState.readerType, renderState.features)
            ) { status ->
              noAction()
            }

            // Supplies both readyState and fwupState for the rendering. Its outputs are ignored
            // because the rendering reads its current values each render.
            val readiness = context.renderChild(
              child = renderState.readinessWorkflow,
              props = ReaderReadinessInput(
                cardreaderType = renderState.readerType
              )
            ) { readiness ->
              noAction()
            }

            // Rendered so that readerErrors can be exposed on the rendering.
            val readerEvents = context.renderChild(
              child = renderState.readerEventWorkflow,
              props = Unit
            ) {
              noAction()
            }

            // The core-dump child runs only for readers whose features report support. It is keyed
            // by merchant token and serial number through its props.
            if (renderState.features.supportsCoreDump) {
              context.renderChild(
                renderState.coreDumpWorkflow,
                CoreDumpProps(
                  cardreaderType = renderState.readerType,
                  merchantToken = cardreaderInitParameters.merchantToken,
                  serialNumber = renderState.readerProperties.serialNumber
                )
              ) {
                noAction()
              }
            }

            // Built fresh on every render from child renderings and stored reader properties, so
            // card presence, battery and readiness stay current without any state change.
            ConnectedSmartCardreader(
              cardreaderConnectionId = renderState.cardreaderConnectionId,
              identifier = renderProps.identifier,
              type = renderState.readerType,
              messages = renderState.messages,
              outboundMessages = outboundMessages,
              readyState = readiness.readiness,
              features = renderState.features,
              serialNumber = renderState.readerProperties.serialNumber,
              firmwareVersion = renderState.readerProperties.firmwareVersion,
              fwupState = readiness.fwupState,
              cardInserted = readerStatus.cardPresence,
              batteryState = readerStatus.batteryState,
              tamperState = renderState.readerProperties.tamperState,
              errors = readerEvents.readerErrors
            )
          }
        }
      }
    }

    return rendering
  }

  private fun waitingForConnection(
    connectionStatus: CardreaderConnectionStatus.Disconnected
  ): WorkflowAction<CardreaderInput, ReaderState, Unit> = action {
    // The BLE reason is recorded for every disconnect. Only Idle also calls reset, so Searching
    // and Connecting keep whatever was recorded for the next render.
    connectionErrors.bleError(connectionStatus.disconnectReason.ble)
    if (connectionStatus is CardreaderConnectionStatus.Disconnected.Idle) {
      connectionErrors.reset()
    }
    state = WaitingForConnection(connectionStatus)
  }

  /**
   * Returning null means nothing is persisted, matching initialState, which ignores the snapshot.
   */
  override fun snapshotState(state: ReaderState): Snapshot? = null
}

/**
 * Returns [readiness] if [condition] holds, otherwise [Readiness.NotReady.NotConnected].
 */
internal fun readinessFor(readiness: Readiness, condition: Boolean) = when {
    // For example, readinessFor(Ready, false) returns NotReady.NotConnected, and
    // readinessFor(Ready, true) returns Ready.
    condition -> readiness
    else -> Readiness.NotReady.NotConnected
}
