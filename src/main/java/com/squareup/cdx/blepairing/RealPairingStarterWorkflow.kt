/*
 * Runs the reader-pairing flow as a small state machine. It waits until a combined stream reports
 * both bluetooth enabled and the activity resumed, then renders the child PairingWorkflow under a
 * freshly generated key. Child outputs and screen callbacks become Action instances, whose apply
 * sets the next state or emits Finished. The shouldManuallySelectReader flag is copied from the
 * current state on every transition except PairingFailed, which takes the child's value. BLE
 * discovery is cancelled when the teardown worker stops and before the help screen opens from
 * pairing.
 */
package com.squareup.cdx.blepairing

import com.squareup.btscan.BluetoothStatusStream
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.CardreadersLifecycleListener
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.BrowserLauncher
import com.squareup.util.Unique
import com.squareup.util.rx2.Observables
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

/**
 * High-level pairing workflow: waits for bluetooth to be enabled and the activity to be resumed,
 * then runs [PairingWorkflow]. It also shows the pairing help screen.
 */
class RealPairingStarterWorkflow @Inject constructor(
  private val pairingWorkflow: PairingWorkflow,
  private val cardreaders: Cardreaders,
  private val unique: Unique,
  private val bluetoothStatusStream: BluetoothStatusStream,
  private val cardreadersLifecycleListener: CardreadersLifecycleListener,
  private val browserLauncher: BrowserLauncher,
  private val movieLauncher: MovieLauncher,
  private val accountStatusSettings: AccountStatusSettings
) : StatefulWorkflow<Unit, PairingStarterState, PairingStarterOutput, Map<PosLayering, Screen<*, *>>>(),
  PairingStarterWorkflow {
  /**
   * Cancels BLE reader discovery when this worker stops running.
   */
  private val teardownWorker =
    object : LifecycleWorker() {
      // Called once render no longer runs this worker; render runs it in every state, so this
      // happens only when the workflow itself leaves the tree, and discovery stops with it.
      override fun onStopped() {
        cardreaders.cancelBleDiscovery()
      }
    }

  /**
   * The snapshot is ignored because snapshotState always returns null, so every start, including a
   * restore, begins waiting with manual reader selection off.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): PairingStarterState = PairingStarterState.WaitingToStartPairing(shouldManuallySelectReader = false)

  override fun render(
    props: Unit,
    state: PairingStarterState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Run before the state switch so the same worker keeps running across state changes instead of
    // stopping and cancelling discovery on each transition.
    context.runningWorker(teardownWorker)

    return when (state) {
      is PairingStarterState.WaitingToStartPairing -> {
        // combineLatest emits only after both streams have emitted once, then on each change of
        // either; for example (true, false) gives noAction, and a later (true, true) moves to
        // Pairing.
        context.runningWorker(
          Observables.combineLatest(
            bluetoothStatusStream.isEnabled(),
            cardreadersLifecycleListener.isResumed()
          ).asWorker()
        ) {
          (isBluetoothEnabled, isActivityResumed) ->
          if (isBluetoothEnabled && isActivityResumed) {
            // A new id becomes the child's render key, so each pairing run gets a fresh
            // PairingWorkflow instance rather than reusing the state of an earlier one.
            Action.StartNewPairing(
              newUniqueWorkerId = unique.generate(),
              shouldManuallySelectReader = state.shouldManuallySelectReader
            )
          } else {
            WorkflowAction.noAction()
          }
        }

        PairingScreen(
          content =
            PairingScreen.Content.StartPairingContent(
              onBackClicked = {
                context.actionSink.send(Action.CloseScreen)
              },
              onHelpClicked = {
                context.actionSink.send(Action.ShowHelpScreen(state.shouldManuallySelectReader))
              }
            )
        ).asLegacyScreen().toPosLayer(PosLayering.BODY)
      }
      is PairingStarterState.Pairing ->
        context
          .renderChild(
            child = pairingWorkflow,
            props = PairingProps(state.shouldManuallySelectReader),
            key = state.pairingWorkflowUuid
          ) { pairingOutput ->
            when (pairingOutput) {
              // Close ends the whole flow, while RestartScan drops back to waiting, so the next
              // pairing starts only once bluetooth and resume both hold again.
              PairingOutput.ClosePairingScreen -> Action.CloseScreen
              is PairingOutput.RestartScan -> Action.PairingFailed(pairingOutput.shouldManuallySelectReader)
              PairingOutput.OpenPairingHelpScreen -> {
                // Stop the bluetooth discovery before showing the help screen.
                cardreaders.cancelBleDiscovery()
                Action.ShowHelpScreen(state.shouldManuallySelectReader)
              }
            }
          }

      is PairingStarterState.ShowingHelpScreen -> {
        // Shown on the CARD layer; back goes straight to a new Pairing state with a fresh id,
        // skipping the wait for bluetooth and resume.
        PairingHelpScreen(onHelpVideoClicked = {
          movieLauncher.launchYouTubeMovie(
            accountStatusSettings.videoUrlSettings.r12GettingStartedVideoYoutubeId,
            it
          )
        },onCompatibleDevicesClicked = {
          browserLauncher.launchBrowser(R.string.check_compatibility_url)
        },onSupportCenterClicked = {
          browserLauncher.launchBrowser(R.string.pairing_fallback_help_url)
        },onBackClicked = {
          context.actionSink.send(
            Action.StartNewPairing(
              newUniqueWorkerId = unique.generate(),
              shouldManuallySelectReader = state.shouldManuallySelectReader
            )
          )
        }).asLegacyScreen().toPosLayer(PosLayering.CARD)
      }
    }
  }

  /**
   * Nothing is saved, so after process death the flow restarts from initialState.
   */
  override fun snapshotState(state: PairingStarterState): Snapshot? = null

  sealed class Action : WorkflowAction<Unit, PairingStarterState, PairingStarterOutput>() {
    data class StartNewPairing(
      val newUniqueWorkerId: String,
      val shouldManuallySelectReader: Boolean
    ) : Action()

    data class PairingFailed(
      val shouldManuallySelectReader: Boolean
    ) : Action()

    object CloseScreen : Action()

    data class ShowHelpScreen(
      val shouldManuallySelectReader: Boolean
    ) : Action()

    /**
     * CloseScreen only emits Finished and leaves the state alone; each other action only replaces
     * the state.
     */
    override fun Updater.apply() {
      when (this@Action) {
        is StartNewPairing ->
          nextState =
            PairingStarterState.Pairing(
              pairingWorkflowUuid = newUniqueWorkerId,
              shouldManuallySelectReader = shouldManuallySelectReader
            )
        is PairingFailed ->
          nextState =
            PairingStarterState.WaitingToStartPairing(shouldManuallySelectReader = shouldManuallySelectReader)
        CloseScreen -> setOutput(PairingStarterOutput.Finished)

        is ShowHelpScreen ->
          nextState = PairingStarterState.ShowingHelpScreen(shouldManuallySelectReader = shouldManuallySelectReader)
      }
    }
  }
}
