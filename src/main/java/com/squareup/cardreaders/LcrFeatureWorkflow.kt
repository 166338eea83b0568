/*
 * Runs one card reader through setup, one state at a time, and emits an output when the reader is
 * ready or setup fails. First it subscribes to reader responses and asks for features to be
 * created. It then renders the backend child until it reports ready. Next it renders the LCR init
 * child, which ends on a magstripe (R4) result, a smart-reader path that runs reader status init,
 * or a failure. While any HasFeatures state is rendered, a lifecycle worker runs, and leaving
 * those states sends CleanupFeatures. featuresFor turns a reader type and card-processing
 * eligibility into a fixed set of capability flags.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import shadow.timber.log.Timber

/**
 * Takes a CardreaderIdentifier as props, renders nothing (Unit), and emits LcrOutput when setup
 * reaches a ready or failed state.
 */
class LcrFeatureWorkflow(
    private val readerMessenger: SingleCardreaderMessenger,
    private val backendWorkflow: BackendWorkflow,
    private val initParameters: CardreaderInitParameters,
    private val logger: StateLogger,
    private val lcrInitWorkflow: LcrInitializationWorkflow,
    private val readerStatusInitWorkflow: ReaderStatusInitializationWorkflow
) : StatefulWorkflow<CardreaderIdentifier, LcrState, LcrOutput, Unit>() {

  /**
   * The snapshot is ignored, so every start begins at CreatingFeatures.
   */
  override fun initialState(
    props: CardreaderIdentifier,
    snapshot: Snapshot?
  ): LcrState = LcrState.CreatingFeatures

  /**
   * No state is saved, so a restored workflow repeats feature creation from the start.
   */
  override fun snapshotState(state: LcrState): Snapshot? = null

  override fun render(
    renderProps: CardreaderIdentifier,
    renderState: LcrState,
    context: RenderContext
  ): Unit {
    logger.onRendered(renderState)

    // The same teardownWorker instance is run on every HasFeatures render, so the runtime keeps
    // one running worker. When the state leaves HasFeatures, for example on the move to
    // FailedToInit, or when the workflow stops, onStopped sends CleanupFeatures.
    if (renderState is LcrState.HasFeatures) {
      context.runningWorker(teardownWorker)
    }

    when (renderState) {
      is LcrState.CreatingFeatures -> {
        // Sending the creation message in doAfterSubscribe means the subscription is already
        // active, so the CreatedFeatures reply is not missed. Only Lifecycle outputs pass the
        // ofType filter.
        context.runningWorker(
            readerMessenger.responses
                .doAfterSubscribe { readerMessenger.send(backendWorkflow.featureCreationMessage()) }
                .ofType(ReaderMessage.ReaderOutput.Lifecycle::class.java)
                .asWorker(), "creatingfeatures"
        ) { readerResponse ->
          Timber.tag("LcrFeatureWorkflow").d("readerResponse: %s", readerResponse)
          when (readerResponse) {
            // The duplicate and nonexistent reader errors throw IllegalStateException through
            // error() rather than producing a failure output.
            ReaderMessage.ReaderOutput.Lifecycle.Error.DuplicateCardreader -> error("Unexpected duplicate reader.")
            ReaderMessage.ReaderOutput.Lifecycle.Error.NonExistantCardReader -> error("Shouldn't be able to get " + "NonExistantCardReader here.")
            // Moving to InitializingBackend means the next render no longer runs this worker, so
            // the response subscription ends.
            ReaderMessage.ReaderOutput.Lifecycle.CreatedFeatures -> action {
              state = LcrState.HasFeatures.InitializingBackend
            }
          }
        }
      }

      LcrState.HasFeatures.InitializingBackend -> {
        // A Ready output moves on to LCR init. A Failed output ends in FailedToInit and emits
        // BackendFailed.
        context.renderChild(backendWorkflow, Unit) { backendOutput ->
          when (backendOutput) {
            BackendOutput.Ready -> action { state = LcrState.HasFeatures.InitializingLcr }
            BackendOutput.Failed -> action {
              state = LcrState.FailedToInit
              setOutput(LcrOutput.LcrFailed(LcrFailure.BackendFailed))
            }
          }
        }
      }

      LcrState.HasFeatures.InitializingLcr -> {
        // The backend child is rendered again with the same props, so it stays alive through LCR
        // init while its outputs are ignored.
        context.renderChild(
            backendWorkflow,
            Unit
        ) { WorkflowAction.noAction() }
        // The reader identifier props pass straight to the LCR init child, whose output picks the
        // magstripe, smart or failed branch.
        context.renderChild(lcrInitWorkflow, renderProps) { lcrInitOutput ->
          when (lcrInitOutput) {
            is LcrInitOutput.MagstripeReady -> readyR4(initParameters.eligibleForSquareCardProcessing)
            is LcrInitOutput.SmartReady -> action {
              // Comms version, reader type and properties are kept in the state because the later
              // SmartReady output needs them after this child is gone.
              state = LcrState.HasFeatures.InitializingReaderStatus(
                  commsVersion = lcrInitOutput.commsVersion,
                  readerType = lcrInitOutput.readerType,
                  readerProperties = lcrInitOutput.readerProperties
              )
            }
            is LcrInitOutput.Failed -> action {
              state = LcrState.FailedToInit
              setOutput(LcrOutput.LcrFailed(lcrInitOutput.failure))
            }
          }
        }

      }

      is LcrState.HasFeatures.InitializingReaderStatus -> {
        context.renderChild(
            backendWorkflow,
            Unit
        ) { WorkflowAction.noAction() }
        // The features are rebuilt on each render from the stored reader type and the eligibility
        // flag. The action below captures this same value for its output.
        val features = featuresFor(
            renderState.readerType, initParameters.eligibleForSquareCardProcessing
        )
        context.renderChild(
            readerStatusInitWorkflow,
            ReaderStatusProp(renderState.readerType, features)
        ) { output ->
          action {
            // The cast expects the state to still be InitializingReaderStatus when the action
            // runs. The output's comms version and properties are read from that state.
            val currentState = state as LcrState.HasFeatures.InitializingReaderStatus
            // SmartReaderReady stops rendering the reader status child, so only one SmartReady
            // output comes from this path.
            state = LcrState.HasFeatures.SmartReaderReady
            setOutput(
                LcrOutput.SmartReady(
                    currentState.readerType,
                    features,
                    currentState.commsVersion,
                    output,
                    currentState.readerProperties
                )
            )
          }
        }
      }

      // Ready states keep the backend child running without reacting to its output.
      is LcrState.HasFeatures.MagstripeReaderReady -> {
        context.renderChild(
            backendWorkflow,
            Unit
        ) { WorkflowAction.noAction() }
      }

      LcrState.HasFeatures.SmartReaderReady -> {
        context.renderChild(
            backendWorkflow,
            Unit
        ) { WorkflowAction.noAction() }
      }

      LcrState.FailedToInit -> Unit
    }
  }


  /**
   * Its onStopped hook is the only place in this file that sends CleanupFeatures.
   */
  private val teardownWorker = object : LifecycleWorker() {
    override fun onStopped() {
      Timber.tag("LcrFeatureWorkflow").d("teardown lcr")
      readerMessenger.send(ReaderMessage.ReaderInput.Lifecycle.CleanupFeatures)
    }
  }

  /**
   * The magstripe path always reports R4, whatever type the LCR init child saw. Only swipe support
   * depends on eligibility.
   */
  private fun readyR4(eligibleForCardProcessing: Boolean): WorkflowAction<CardreaderIdentifier, LcrState, LcrOutput> =
    action {
      state = LcrState.HasFeatures.MagstripeReaderReady(CardreaderType.R4)
      setOutput(LcrOutput.MagstripeReady(CardreaderType.R4, featuresFor(CardreaderType.R4, eligibleForCardProcessing)))
    }

}

/**
 * The when is exhaustive over CardreaderType, so adding a type without a branch fails to compile.
 * For example, R12 with eligibility false gives no dips, taps or swipes, but it still reports a
 * battery, a secure session, firmware update, tamper and core dump.
 */
fun featuresFor(
  type: CardreaderType,
  eligibleForCardProcessing: Boolean
): CardreaderFeatures {
  return when (type) {
    CardreaderType.R4 -> R4Reader(eligibleForCardProcessing)
    CardreaderType.R6 -> R6Reader(eligibleForCardProcessing)
    CardreaderType.R12 -> R12Reader(eligibleForCardProcessing)
    CardreaderType.R12C -> R12CReader(eligibleForCardProcessing)
    CardreaderType.X2 -> X2Reader(eligibleForCardProcessing)
    CardreaderType.T2 -> T2Reader(eligibleForCardProcessing)
    CardreaderType.T2B -> T2BReader(eligibleForCardProcessing)
    CardreaderType.X2B -> X2BReader(eligibleForCardProcessing)
    CardreaderType.ECR -> EcrReader(eligibleForCardProcessing)
  }
}

/**
 * R4 is swipe-only, and swipes need eligibility. Battery, secure session, firmware update, tamper
 * and core dump are all off.
 */
private class R4Reader(eligibleForCardProcessing: Boolean) : CardreaderFeatures {
  override val hasBattery = false
  override val needsSecureSession = false
  override val supportsEmvDips = false
  override val supportsEmvTaps = false
  override val supportsSwipes = eligibleForCardProcessing
  override val supportsTmnTaps = false
  override val supportsNfcTimeouts = false
  override val supportsFirmwareUpdate = false
  override val supportsTamper = false
  override val supportsCoreDump = false
}

/**
 * R6 dips and swipes when eligible, has no taps, and has a battery and a secure session.
 */
private class R6Reader(eligibleForCardProcessing: Boolean) : CardreaderFeatures {
  override val hasBattery = true
  override val needsSecureSession = true
  override val supportsEmvDips = eligibleForCardProcessing
  override val supportsEmvTaps = false
  override val supportsSwipes = eligibleForCardProcessing
  override val supportsTmnTaps = false
  override val supportsNfcTimeouts = false
  override val supportsFirmwareUpdate = true
  override val supportsTamper = true
  override val supportsCoreDump = true
}

/**
 * R12 dips and taps when eligible, never swipes, and supports NFC timeouts.
 */
private class R12Reader(eligibleForCardProcessing: Boolean) : CardreaderFeatures {
  override val hasBattery = true
  override val needsSecureSession = true
  override val supportsEmvDips = eligibleForCardProcessing
  override val supportsEmvTaps = eligibleForCardProcessing
  override val supportsSwipes = false
  override val supportsTmnTaps = false
  override val supportsNfcTimeouts = true
  override val supportsFirmwareUpdate = true
  override val supportsTamper = true
  override val supportsCoreDump = true
}

/**
 * R12C matches R12 and adds TMN taps when eligible.
 */
private class R12CReader(eligibleForCardProcessing: Boolean) : CardreaderFeatures {
  override val hasBattery = true
  override val needsSecureSession = true
  override val supportsEmvDips = eligibleForCardProcessing
  override val supportsEmvTaps = eligibleForCardProcessing
  override val supportsSwipes = false
  override val supportsTmnTaps = eligibleForCardProcessing
  override val supportsNfcTimeouts = true
  override val supportsFirmwareUpdate = true
  override val supportsTamper = true
  override val supportsCoreDump = true
}

/**
 * X2 allows dips, taps and swipes when eligible, with no battery, secure session or NFC timeouts.
 */
private class X2Reader(eligibleForCardProcessing: Boolean) : CardreaderFeatures {
  override val hasBattery = false
  override val needsSecureSession = false
  override val supportsEmvDips = eligibleForCardProcessing
  override val supportsEmvTaps = eligibleForCardProcessing
  override val supportsSwipes = eligibleForCardProcessing
  override val supportsTmnTaps = false
  override val supportsNfcTimeouts = false
  override val supportsFirmwareUpdate = true
  override val supportsTamper = true
  override val supportsCoreDump = true
}

/**
 * T2 matches X2 except that NFC timeouts are supported.
 */
private class T2Reader(eligibleForCardProcessing: Boolean) : CardreaderFeatures {
  override val hasBattery = false
  override val needsSecureSession = false
  override val supportsEmvDips = eligibleForCardProcessing
  override val supportsEmvTaps = eligibleForCardProcessing
  override val supportsSwipes = eligibleForCardProcessing
  override val supportsTmnTaps = false
  override val supportsNfcTimeouts = true
  override val supportsFirmwareUpdate = true
  override val supportsTamper = true
  override val supportsCoreDump = true
}

/**
 * T2B matches T2 and adds TMN taps when eligible.
 */
private class T2BReader(eligibleForCardProcessing: Boolean) : CardreaderFeatures {
  override val hasBattery = false
  override val needsSecureSession = false
  override val supportsEmvDips = eligibleForCardProcessing
  override val supportsEmvTaps = eligibleForCardProcessing
  override val supportsSwipes = eligibleForCardProcessing
  override val supportsTmnTaps = eligibleForCardProcessing
  override val supportsNfcTimeouts = true
  override val supportsFirmwareUpdate = true
  override val supportsTamper = true
  override val supportsCoreDump = true
}

/**
 * X2B matches T2B except that NFC timeouts are off.
 */
private class X2BReader(eligibleForCardProcessing: Boolean) : CardreaderFeatures {
  override val hasBattery = false
  override val needsSecureSession = false
  override val supportsEmvDips = eligibleForCardProcessing
  override val supportsEmvTaps = eligibleForCardProcessing
  override val supportsSwipes = eligibleForCardProcessing
  override val supportsTmnTaps = eligibleForCardProcessing
  override val supportsNfcTimeouts = false
  override val supportsFirmwareUpdate = true
  override val supportsTamper = true
  override val supportsCoreDump = true
}

/**
 * ECR supports only taps when eligible, plus NFC timeouts. Firmware update, tamper and core dump
 * are off.
 */
private class EcrReader(eligibleForCardProcessing: Boolean) : CardreaderFeatures {
  override val hasBattery = false
  override val needsSecureSession = false
  override val supportsEmvDips = false
  override val supportsEmvTaps = eligibleForCardProcessing
  override val supportsSwipes = false
  override val supportsTmnTaps = false
  override val supportsNfcTimeouts = true
  override val supportsFirmwareUpdate = false
  override val supportsTamper = false
  override val supportsCoreDump = false
}
