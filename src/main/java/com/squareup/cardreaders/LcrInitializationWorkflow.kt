/*
 * Drives a card reader from first contact to a ready or failed result as a chain of states, each
 * reached only after the reader answers the previous request. render runs workers for the current
 * state that send a request to readerMessenger right after subscribing to its responses, then move
 * to the next state when the expected reply arrives. Data gathered on the way (comms version,
 * reader type, serial number, firmware version, tamper status) is copied from state to state and
 * ends up in the SmartReady output. Audio readers may instead end as a magstripe R4,
 * tamper-capable readers may detour through a server report, and unknown types or rejected feature
 * flags end in Failed.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeCardReaderFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeType.Ecr
import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeType.Rpc
import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeType.Standard
import com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage.PowerOnReader
import com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.InitializeCoreDumpFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.InitializeEcrFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.EventLogFeatureMessage.InitializeEventLogFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.InitializePaymentFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.PowerFeatureMessage.InitializePowerFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.SystemFeatureMessage.InitializeSystemFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.SystemFeatureMessage.RequestSystemInfo
import com.squareup.cardreader.ReaderMessage.ReaderInput.SystemFeatureMessage.SetFeatureFlags
import com.squareup.cardreader.ReaderMessage.ReaderInput.TamperFeatureMessage.ClearFlaggedStatus
import com.squareup.cardreader.ReaderMessage.ReaderInput.TamperFeatureMessage.InitializeTamperFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.TamperFeatureMessage.RequestTamperData
import com.squareup.cardreader.ReaderMessage.ReaderInput.TamperFeatureMessage.RequestTamperStatus
import com.squareup.cardreader.ReaderMessage.ReaderInput.UserInteractionFeatureMessage.InitializeUserInteractionFeature
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnCardReaderFeatureInitialized
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnCommsVersionAcquired
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnReaderReady
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.FeatureFlagsFailed
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.FeatureFlagsSuccess
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.FirmwareVersionReceived
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.HardwareSerialNumberReceived
import com.squareup.cardreader.ReaderMessage.ReaderOutput.TamperFeatureOutput.OnTamperData
import com.squareup.cardreader.ReaderMessage.ReaderOutput.TamperFeatureOutput.OnTamperStatus
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.cardreader.decodeReaderType
import com.squareup.cardreader.lcr.CrTamperStatus.CR_TAMPER_STATUS_NORMAL
import com.squareup.cardreader.lcr.CrTamperStatus.CR_TAMPER_STATUS_TAMPERED
import com.squareup.cardreader.lcr.CrTamperStatus.CR_TAMPER_STATUS_UNKNOWN
import com.squareup.cardreaders.CardreaderIdentifier.AudioCardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.EmbeddedCardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.InternalCardreaderIdentifier
import com.squareup.cardreaders.LcrFailure.UnknownReaderType
import com.squareup.cardreaders.LcrInitState.Ready
import com.squareup.cardreaders.LcrInitState.WaitingForCommsVersion
import com.squareup.cardreaders.LcrInitState.WaitingForFeatureFlags
import com.squareup.cardreaders.LcrInitState.WaitingForFirmwareVersion
import com.squareup.cardreaders.LcrInitState.WaitingForReaderReady
import com.squareup.cardreaders.LcrInitState.WaitingForSerialNumber
import com.squareup.cardreaders.LcrInitState.WaitingForTamperData
import com.squareup.cardreaders.LcrInitState.WaitingForTamperServer
import com.squareup.cardreaders.LcrInitState.WaitingForTamperStatus
import com.squareup.cardreaders.TamperState.NotTampered
import com.squareup.cardreaders.TamperState.Tampered.TamperedUseDefaultStrings
import com.squareup.cardreaders.TamperState.Tampered.TamperedWithServerStrings
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.tarkin.ReaderType
import com.squareup.protos.client.tarkin.ReportDamagedReaderRequest
import com.squareup.protos.client.tarkin.ReportDamagedReaderResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.server.DamagedReaderService
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.WorkflowAction.Companion.noAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import okio.ByteString.Companion.toByteString
import shadow.timber.log.Timber

private const val WORKER_KEY = "init_worker"

/** Ends initialization with an R4, the only magstripe reader. */
private val completeMagstripeBlock:
  WorkflowAction<CardreaderIdentifier, LcrInitState, LcrInitOutput>.Updater.() -> Unit = {
  state = Ready
  setOutput(LcrInitOutput.MagstripeReady(CardreaderType.R4))
}

/** Ends initialization without a reader, for [reason]. */
private fun completeFailedBlock(
  reason: LcrFailure
): WorkflowAction<CardreaderIdentifier, LcrInitState, LcrInitOutput>.Updater.() -> Unit = {
  state = LcrInitState.Failed
  setOutput(LcrInitOutput.Failed(reason))
}

/** Maps from our domain [CardreaderType] to the [ReaderType] enum used by tarkin. */
private fun CardreaderType.toTarkinReaderType(): ReaderType = when(this) {
  // These reader types have no tarkin equivalent.
  CardreaderType.R4, CardreaderType.ECR -> throw IllegalArgumentException("Invalid reader type for tarkin: $this")
  // Each remaining type maps to the tarkin value of the same name; serverWorker is the only caller
  // in this file, so an R4 or ECR would throw there while the tamper request is being built.
  CardreaderType.R6 -> ReaderType.R6
  CardreaderType.R12 -> ReaderType.R12
  CardreaderType.R12C -> ReaderType.R12C
  CardreaderType.X2 -> ReaderType.X2
  CardreaderType.T2 -> ReaderType.T2
  CardreaderType.T2B -> ReaderType.T2B
  CardreaderType.X2B -> ReaderType.X2B
}

/**
 * Has no rendering, so its only product is a single LcrInitOutput set by the action that moves to
 * Ready or Failed.
 */
class LcrInitializationWorkflow(
  internal val readerMessenger: SingleCardreaderMessenger,
  internal val initParameters: CardreaderInitParameters,
  private val tamperService: DamagedReaderService,
  private val logger: StateLogger,
  internal val lcrReaderTypeProvider: LcrReaderTypeProvider,
  @NativeLoggingEnabled private val nativeLoggingEnabled: Boolean
) : StatefulWorkflow<CardreaderIdentifier, LcrInitState, LcrInitOutput, Unit>() {

  /**
   * The snapshot is ignored, and snapshotState returns null, so every start or restore begins
   * again at the first step.
   */
  override fun initialState(
    props: CardreaderIdentifier,
    snapshot: Snapshot?
  ): LcrInitState = WaitingForCommsVersion

  /**
   * A state's workers run only while that state is rendered, so moving to a new state cancels any
   * worker whose key and type are not requested again.
   */
  override fun render(
    renderProps: CardreaderIdentifier,
    renderState: LcrInitState,
    context: RenderContext
  ) {
    // Called on every render, including the terminal Ready and Failed states.
    logger.onRendered(renderState)
    when (renderState) {
      is WaitingForCommsVersion -> {
        // The timer runs alongside the message worker below; if the comms version arrives within
        // R6_TIMEOUT_MS (3000 ms), the state changes, the timer is no longer rendered and it is
        // cancelled.
        if (renderProps is AudioCardreaderIdentifier) {
          // An audio reader may be an R4 or an R6. If no R6 has answered before the timeout,
          // the reader is taken to be an R4.
          context.runningWorker(Worker.timer(R6_TIMEOUT_MS)) {
            Timber.tag("LcrInitializationWorkflow").d("Timed out waiting for R6; must be an R4")
            completeMagstripe()
          }
        }

        // Sending from doAfterSubscribe means the reply cannot arrive before the subscription
        // exists and be lost.
        val messages =
          readerMessenger.responses
              .doAfterSubscribe {
                // Audio and BLE readers get a Standard init, internal readers Rpc, and embedded
                // readers Ecr with the merchant's currency code.
                readerMessenger.send(renderProps.lcrInitMessage(initParameters))
              }

        // Shares its key with the next state's worker so no message is missed in between.
        context.runningWorker(
            messages.asWorker(),
            "init_worker"
        ) { lcrMessage ->
          when (lcrMessage) {
            is OnCardReaderFeatureInitialized -> {
              // An audio reader that may not be used as an R6 skips LCR initialization.
              if (renderProps is AudioCardreaderIdentifier && !initParameters.canUseR6) {
                // Moves to Ready with a MagstripeReady(R4) output, the same result as the timer
                // firing.
                completeMagstripe()
              } else {
                if (renderProps is AudioCardreaderIdentifier) {
                  // Only audio readers are powered on here; other readers simply keep waiting for
                  // their comms version.
                  readerMessenger.send(PowerOnReader)
                }
                // Stays in this state, so the worker keeps listening for OnCommsVersionAcquired.
                noAction()
              }
            }
            is OnCommsVersionAcquired -> {
              if (renderProps is AudioCardreaderIdentifier) {
                // Receiving a comms version is what shows an audio reader to be an R6 rather than
                // an R4.
                lcrReaderTypeProvider.type = CardData.ReaderType.R6
              }

              // All eight feature inits go out at once, in this order, with payment last because
              // it carries the merchant category code and currency from initParameters; no reply
              // to them is awaited here.
              readerMessenger.send(InitializeSystemFeature)
              readerMessenger.send(InitializeEventLogFeature)
              readerMessenger.send(InitializeTamperFeature)
              readerMessenger.send(InitializePowerFeature)
              readerMessenger.send(InitializeUserInteractionFeature)
              readerMessenger.send(InitializeEcrFeature)
              readerMessenger.send(InitializeCoreDumpFeature)
              readerMessenger.send(
                  InitializePaymentFeature(
                      mcc = initParameters.mcc,
                      currencyCode = initParameters.currencyCode
                  )
              )
              // The comms version message is kept in state so it can be passed unchanged into the
              // final SmartReady output.
              action { state = WaitingForReaderReady(lcrMessage) }
            }
            else -> noAction()
          }
        }
      }
      is WaitingForReaderReady -> {
        context.runningWorker(
            readerMessenger.responses.asWorker(),
            "init_worker"
        ) { lcrMessage ->
          if (lcrMessage is OnReaderReady) {
            // decodeReaderType yields null for a value it does not recognise; that case ends
            // initialization with UnknownReaderType instead of advancing.
            lcrMessage.readerType.decodeReaderType()
                ?.let { readerType ->
                  action {
                    // The comms version is read from the state current when the action is applied,
                    // not from renderState.
                    state = WaitingForSerialNumber(
                        (state as WaitingForReaderReady).commsVersion,
                        readerType
                    )
                  }
                } ?: run {
                  Timber.tag("LcrInitializationWorkflow")
                      .d("unknown reader type: ${lcrMessage.readerType}")
                  // Sets state to Failed and outputs Failed(UnknownReaderType); the Failed branch
                  // runs no workers, so nothing more is read.
                  completeFailed(UnknownReaderType)
                }
          } else {
            // Messages other than OnReaderReady, such as replies to the feature inits, are
            // ignored.
            noAction()
          }
        }
      }
      is WaitingForSerialNumber -> {
        val messages =
          readerMessenger.responses
              .doAfterSubscribe {
                // One RequestSystemInfo serves both this state and the next; a
                // FirmwareVersionReceived that arrives while the serial number is still awaited is
                // dropped by noAction below.
                readerMessenger.send(RequestSystemInfo)
              }

        // Shares its key with the next state's worker so no message is missed in between.
        context.runningWorker(messages.asWorker(), "systeminfo") { lcrMessage ->
          if (lcrMessage is HardwareSerialNumberReceived) {
            action {
              // Prior fields come from the state current when the action is applied.
              val currentState = state as WaitingForSerialNumber
              state = WaitingForFirmwareVersion(
                  commsVersion = currentState.commsVersion,
                  readerType = currentState.readerType,
                  serialNumber = lcrMessage.hardwareSerialNumber
              )
            }
          } else {
            // Ignores every message except HardwareSerialNumberReceived.
            noAction()
          }
        }
      }
      is WaitingForFirmwareVersion -> {
        // The key matches the previous state's worker, so this state keeps listening to the stream
        // that carried the RequestSystemInfo reply.
        context.runningWorker(
            readerMessenger.responses.asWorker(),
            "systeminfo"
        ) { lcrMessage ->
          if (lcrMessage is FirmwareVersionReceived) {
            action {
              // The serial number read in the previous state is carried forward alongside the new
              // firmware version.
              val currentState = state as WaitingForFirmwareVersion
              state = WaitingForFeatureFlags(
                  commsVersion = currentState.commsVersion,
                  readerType = currentState.readerType,
                  serialNumber = currentState.serialNumber,
                  firmwareVersion = lcrMessage.fwVersion
              )
            }
          } else {
            // Ignores every message except FirmwareVersionReceived.
            noAction()
          }
        }
      }
      is WaitingForFeatureFlags -> {
        // Built once per render and used both for the path with no flags and for a
        // FeatureFlagsSuccess reply.
        val nextState = action {
          val currentState = state as WaitingForFeatureFlags
          state = WaitingForTamperStatus(
              commsVersion = currentState.commsVersion,
              readerType = currentState.readerType,
              serialNumber = currentState.serialNumber,
              firmwareVersion = currentState.firmwareVersion
          )
        }
        // An empty list means nothing to send: a worker that emits once advances at once, with no
        // request to the reader and no wait.
        val featureFlags = initParameters.featureFlags()
        featureFlags
            .takeIf { it.isEmpty() }?.let {
              // Worker.from { Unit } emits a single value, so this handler runs once and moves to
              // WaitingForTamperStatus.
              context.runningWorker(
                  Worker.from { Unit },
                  "features->tamper"
              ) {
                nextState
              }
            } ?: run {
          val flagMessages =
            readerMessenger.responses
                .doAfterSubscribe {
                  // Logging and sending happen only after the flags worker has subscribed, so the
                  // success or failure reply is not missed.
                  Timber.tag("LcrInitializationWorkflow").d("feature flags please")
                  readerMessenger.send(SetFeatureFlags(featureFlags))
                }
          context.runningWorker(
              flagMessages.asWorker(),
              "featureflags"
          ) { lcrMessage ->
            when (lcrMessage) {
              is FeatureFlagsSuccess -> nextState
              is FeatureFlagsFailed -> completeFailed(LcrFailure.FeatureFlagsFailed)
              else -> noAction()
            }
          }
        }
      }
      is WaitingForTamperStatus -> {
        // Whether tamper checking applies depends on the reader type and on eligibility for Square
        // card processing.
        val features =
          featuresFor(
              renderState.readerType,
              initParameters.eligibleForSquareCardProcessing
          )
        // Ends initialization with a NotTampered SmartReady, used both for a normal tamper status
        // and for readers without tamper support.
        val readyAction = action {
          val currentState = state as WaitingForTamperStatus
          state = Ready
          setOutput(
              LcrInitOutput.SmartReady(
                  readerType = currentState.readerType,
                  commsVersion = currentState.commsVersion,
                  readerProperties = ReaderProperties(
                      tamperState = NotTampered,
                      serialNumber = currentState.serialNumber,
                      firmwareVersion = currentState.firmwareVersion
                  )
              )
          )
        }
        when {
          // Only a status of CR_TAMPER_STATUS_NORMAL completes here; TAMPERED, UNKNOWN or any
          // other status leads on to requesting the tamper data.
          features.supportsTamper -> {
            // ofType drops every message but OnTamperStatus, so the handler receives only the
            // typed status message.
            val tamperMessages = readerMessenger.responses
                .ofType(OnTamperStatus::class.java)
                .doAfterSubscribe {
                  // Sent after subscribing so the status reply is not lost.
                  readerMessenger.send(RequestTamperStatus)
                }
            context.runningWorker(
                tamperMessages.asWorker(),
                "tamperstatus"
            ) { lcrMessage ->
              when (lcrMessage.tamperStatus) {
                // A normal reader goes straight to Ready without contacting the server.
                CR_TAMPER_STATUS_NORMAL -> readyAction
                else -> action {
                  // The raw tamper status is stored so WaitingForTamperServer can later decide
                  // between tampered and not tampered.
                  val currentState = state as WaitingForTamperStatus
                  state = WaitingForTamperData(
                      commsVersion = currentState.commsVersion,
                      readerType = currentState.readerType,
                      tamperStatus = lcrMessage.tamperStatus,
                      serialNumber = currentState.serialNumber,
                      firmwareVersion = currentState.firmwareVersion
                  )
                }
              }
            }
          }
          else -> context.runningWorker(
              Worker.from { Unit },
              "tamper->ready"
          ) {
            // Readers without tamper support skip the tamper steps and become ready through a
            // worker that emits once.
            readyAction
          }
        }
      }
      is WaitingForTamperData -> {
        // Only OnTamperData replies reach the handler; the request is sent once the subscription
        // exists.
        val tamperMessages = readerMessenger.responses
            .ofType(OnTamperData::class.java)
            .doAfterSubscribe {
              readerMessenger.send(RequestTamperData)
            }
        // The first OnTamperData moves the state on, which cancels this worker, so later tamper
        // data is not handled.
        context.runningWorker(
            tamperMessages.asWorker(),
            "tamperdata"
        ) { tamperData ->
          action {
            val currentState = state as WaitingForTamperData
            // The server worker is created once, inside the action, and stored in state, so every
            // render of WaitingForTamperServer runs that same worker instead of building a new
            // request.
            state = WaitingForTamperServer(
                commsVersion = currentState.commsVersion,
                readerType = currentState.readerType,
                tamperWorker = serverWorker(
                    currentState.readerType,
                    tamperData.tamperData.toByteArray()
                ),
                tamperStatus = currentState.tamperStatus,
                serialNumber = currentState.serialNumber,
                firmwareVersion = currentState.firmwareVersion
            )
          }
        }
      }
      is WaitingForTamperServer -> context.runningWorker(
          renderState.tamperWorker
      ) { successOrFailure ->
        val tampered = renderState.tamperStatus == CR_TAMPER_STATUS_TAMPERED ||
            renderState.tamperStatus == CR_TAMPER_STATUS_UNKNOWN
        // TAMPERED or UNKNOWN with a server answer gives the server's title, description and
        // warranty URL; with a failed call it gives default strings; any other status gives
        // NotTampered either way.
        val tamperState = when (successOrFailure) {
          is HandleSuccess ->
            if (tampered) {
              TamperedWithServerStrings(
                  messageTitle = successOrFailure.response.status.localized_title,
                  messageDescription = successOrFailure.response.status.localized_description,
                  warrantyUrl = successOrFailure.response.warranty_url
              )
            } else {
              // The reader is told to clear its flagged status only when the server call succeeded
              // and the status was neither TAMPERED nor UNKNOWN.
              readerMessenger.send(ClearFlaggedStatus)
              NotTampered
            }
          is ShowFailure -> {
            Timber.tag("LcrInitializationWorkflow").w("Tamper data failed to send")
            // A failed report still completes initialization; only the wording of the tamper
            // message changes.
            if (tampered) TamperedUseDefaultStrings else NotTampered
          }
        }
        // The server result has no failure path of its own, so this branch always ends in Ready
        // with a SmartReady output.
        action {
          val currentState = state as WaitingForTamperServer
          state = Ready
          setOutput(
              LcrInitOutput.SmartReady(
                  readerType = currentState.readerType,
                  commsVersion = currentState.commsVersion,
                  readerProperties = ReaderProperties(
                      tamperState = tamperState,
                      serialNumber = currentState.serialNumber,
                      firmwareVersion = currentState.firmwareVersion
                  )
              )
          )
        }
      }
      // Terminal states start no workers, so once one is reached nothing more is sent to or read
      // from the reader.
      Ready, LcrInitState.Failed -> Unit
    }
  }

  /**
   * Without a snapshot, a restored workflow starts over at WaitingForCommsVersion.
   */
  override fun snapshotState(state: LcrInitState): Snapshot? = null

  /**
   * The when covers every identifier subtype, so each kind of reader gets exactly one init type.
   */
  private fun CardreaderIdentifier.lcrInitMessage(
    initParameters: CardreaderInitParameters
  ) = when (this) {
    is AudioCardreaderIdentifier,
    is BleCardreaderIdentifier,
    -> InitializeCardReaderFeature(Standard, nativeLoggingEnabled)
    is InternalCardreaderIdentifier,
    -> InitializeCardReaderFeature(Rpc, nativeLoggingEnabled)
    is EmbeddedCardreaderIdentifier ->
      InitializeCardReaderFeature(
          Ecr(currencyCode = initParameters.currencyCode),
          nativeLoggingEnabled
      )
  }

  /**
   * Wraps completeFailedBlock, giving the Failed state and a Failed(reason) output.
   */
  internal fun completeFailed(reason: LcrFailure) = action(update = completeFailedBlock(reason))

  /**
   * Wraps completeMagstripeBlock, giving the Ready state and a MagstripeReady(R4) output.
   */
  internal fun completeMagstripe() = action(update = completeMagstripeBlock)

  /**
   * Reports the tamper data with the merchant token and reader type, and turns the call's result
   * into a SuccessOrFailure value that a worker emits.
   */
  internal fun serverWorker(
    readerType: CardreaderType,
    tamperData: ByteArray
  ): Worker<SuccessOrFailure<ReportDamagedReaderResponse>> {
    // toTarkinReaderType runs here, when the worker is built, and not when the worker runs.
    val request = ReportDamagedReaderRequest.Builder()
        .merchant_token(initParameters.merchantToken)
        .reader_type(readerType.toTarkinReaderType())
        .tamper_data_message_bytes(tamperData.toByteString())
        .build()

    // successOrFailure wraps the response so the render handler can match on HandleSuccess or
    // ShowFailure.
    return tamperService.send(request)
        .successOrFailure()
        .asWorker()
  }

  companion object {
    /**
     * How long an audio reader has to report a comms version before it is treated as an R4.
     */
    private const val R6_TIMEOUT_MS: Long = 3000 // 3 seconds
  }
}
