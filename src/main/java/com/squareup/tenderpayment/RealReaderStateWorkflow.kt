/*
 * Publishes the card reader state used when choosing a payment method: the connected reader
 * capabilities, an NFC state, and whether the NFC field should be on. The workflow starts from an
 * empty, disabled state. On each render it runs one worker, and each ReaderState the worker emits
 * replaces the current state, which is also returned as the rendering. The worker either emits a
 * single disabled state when card payments are not allowed, or rebuilds the state whenever
 * connectivity, offline mode, the buyer checkout feature or reader capabilities change.
 */
package com.squareup.tenderpayment

import com.squareup.api.ApiTransactionState
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_TAP_AND_HAS_SS
import com.squareup.checkoutflow.core.selectpaymentmethod.NfcState
import com.squareup.checkoutflow.core.selectpaymentmethod.NfcState.DISABLED
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.Transaction
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.settings.server.Features.Feature.BUYER_CHECKOUT
import com.squareup.ui.settings.paymentdevices.CardReaderOracle
import com.squareup.util.rx2.Observables
import com.squareup.workflow.RenderContext
import com.squareup.workflow.Snapshot
import com.squareup.workflow.StatefulWorkflow
import com.squareup.workflow.Worker
import com.squareup.workflow.action
import com.squareup.x2.MaybeX2SellerScreenRunner
import java.util.EnumSet
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx2.asFlow

class RealReaderStateWorkflow @Inject constructor(
  private val transaction: Transaction,
  private val features: Features,
  private val cardReaderOracle: CardReaderOracle,
  private val apiTransactionState: ApiTransactionState,
  private val settings: AccountStatusSettings,
  private val connectivityMonitor: ConnectivityMonitor,
  private val offlineModeMonitor: OfflineModeMonitor,
  private val nfcStateFactory: NfcStateFactory,
  private val x2SellerScreenRunner: MaybeX2SellerScreenRunner
): StatefulWorkflow<Unit, RealReaderStateWorkflow.ReaderState, Nothing, RealReaderStateWorkflow.ReaderState>(),
  ReaderStateWorkflow {
  /**
   * Serves as both the workflow state and its rendering, so render returns whatever the worker
   * last produced.
   */
  data class ReaderState(
    val connectedReaderCapabilities: Set<ConnectedReaderCapabilities>,
    val nfcState: NfcState,
    val shouldEnabledNfcField: Boolean
  )

  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): ReaderState {
    // Starts with the NFC state being disabled.
    return ReaderState(EnumSet.noneOf(ConnectedReaderCapabilities::class.java), DISABLED, false)
  }

  override fun render(
    props: Unit,
    state: ReaderState,
    context: RenderContext<ReaderState, Nothing>
  ): ReaderState {
    // The same worker object is passed on every render, so it keeps running across renders rather
    // than restarting.
    context.runningWorker(readerUpdateWorker) { newReaderState ->
      action {
        nextState = newReaderState
      }
    }
    return state
  }

  /**
   * Nothing is persisted, so after a restore the state is the disabled initial one until the
   * worker emits again.
   */
  override fun snapshotState(state: ReaderState): Snapshot = Snapshot.EMPTY

  private val readerUpdateWorker = object : Worker<ReaderState> {
    // Because && binds tighter than ||, the single disabled state is chosen either for an API
    // request that does not support cards, or for a non-API sale on an account not eligible for
    // Square card processing.
    override fun run(): Flow<ReaderState> =
      if (apiTransactionState.isApiTransactionRequest() && !apiTransactionState.cardSupported() ||
        !apiTransactionState.isApiTransactionRequest() && !settings.paymentSettings.eligibleForSquareCardProcessing()) {
        flowOf(ReaderState(EnumSet.noneOf(ConnectedReaderCapabilities::class.java), DISABLED, false))
      } else {
        // combineLatest emits only once all four sources have produced a value, then again on any
        // change; the tip feature and tip settings below are read at each emission, not observed.
        Observables.combineLatest(
          connectivityMonitor.internetState(),
          offlineModeMonitor.offlineMode(),
          features.enabled(BUYER_CHECKOUT),
          cardReaderOracle.readerCapabilities(features)
        )
          .map { (internetState, isInOfflineMode, buyerCheckoutEnabled, capabilities) ->
            val collectTipBeforeAuthRequired =
              features.isEnabled(Feature.COLLECT_TIP_BEFORE_AUTH_REQUIRED)
            val tipEnabled = transaction.tipSettings.isEnabled
            val connected = internetState == InternetState.CONNECTED
            val shouldEnableNfcField = shouldEnableNfcField(
              collectTipBeforeAuthRequired, tipEnabled,
              connected, isInOfflineMode, buyerCheckoutEnabled, capabilities
            )
            // nfcStateFactory gets the unfiltered capabilities, while the published set may have
            // tap removed.
            ReaderState(
              // Tap is dropped from the capabilities while the NFC field stays off.
              if (shouldEnableNfcField) capabilities
              else capabilities - SUPPORTS_TAP_AND_HAS_SS,
              nfcStateFactory.create(x2SellerScreenRunner.badIsHodorCheck(), capabilities, shouldEnableNfcField),
              shouldEnableNfcField
            )
          }
          .asFlow()
      }
  }
}
