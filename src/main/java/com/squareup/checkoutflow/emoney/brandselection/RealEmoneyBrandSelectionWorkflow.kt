/*
 * Drives the e-money brand selection screen from props plus a small state recording whether the
 * network is connected and whether offline mode is on. The initial state reads both monitors
 * directly, and a worker that combines their streams replaces that state on every later change.
 * Each render builds one row per brand, passing the amount, the supported brands and the combined
 * online flag to each brand's title and enabled strategies. Screen callbacks become Cancel,
 * CheckBalance or SelectBrand outputs. No state is saved in snapshots.
 */
package com.squareup.checkoutflow.emoney.brandselection

import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.checkoutflow.emoney.EmoneyBrandUtil
import com.squareup.checkoutflow.emoney.brandselection.EmoneyBrandSelectionOutput.Cancel
import com.squareup.checkoutflow.emoney.brandselection.EmoneyBrandSelectionOutput.CheckBalance
import com.squareup.checkoutflow.emoney.brandselection.EmoneyBrandSelectionOutput.SelectBrand
import com.squareup.checkoutflow.emoney.brandselection.EmoneyBrandSelectionScreen.BrandSelection.Disabled
import com.squareup.checkoutflow.emoney.brandselection.EmoneyBrandSelectionScreen.BrandSelection.Enabled
import com.squareup.checkoutflow.emoney.brandselection.EmoneyBrandSelectionScreen.EmoneyBrandRow
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.money.MoneyMath
import com.squareup.payment.OfflineModeMonitor
import com.squareup.protos.common.Money
import com.squareup.util.rx2.Observables
import com.squareup.workflow.RenderContext
import com.squareup.workflow.Snapshot
import com.squareup.workflow.StatefulWorkflow
import com.squareup.workflow.Worker
import com.squareup.workflow.action
import com.squareup.workflow.asWorker
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow
import javax.inject.Inject

@Suppress("EXPERIMENTAL_API_USAGE")
class RealEmoneyBrandSelectionWorkflow @Inject constructor(
  private val connectivityMonitor: ConnectivityMonitor,
  private val offlineModeMonitor: OfflineModeMonitor
) : StatefulWorkflow<EmoneyBrandSelectionProps, EmoneyBrandSelectionState,
    EmoneyBrandSelectionOutput, Screen<*, *>>(), EmoneyBrandSelectionWorkflow {

  /**
   * Built once per instance, so every render passes the same worker and it keeps running instead
   * of restarting. combineLatest emits only after both sources have emitted, then again on each
   * change of either. BUFFER keeps every emission instead of dropping any.
   */
  private val stateChangedWorker: Worker<Pair<InternetState, Boolean>> = Observables.combineLatest(
      connectivityMonitor.internetState(),
      offlineModeMonitor.offlineMode()
  ).toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker()

  override fun initialState(
    props: EmoneyBrandSelectionProps,
    snapshot: Snapshot?
  ) = EmoneyBrandSelectionState(
      isConnectedToNetwork = connectivityMonitor.isConnected,
      isInOfflineMode = offlineModeMonitor.isInOfflineMode
  )

  /**
   * Nothing is saved, and initialState ignores the snapshot, so a restored workflow reads the
   * monitors again.
   */
  override fun snapshotState(state: EmoneyBrandSelectionState) = Snapshot.EMPTY

  override fun render(
    props: EmoneyBrandSelectionProps,
    state: EmoneyBrandSelectionState,
    context: RenderContext<EmoneyBrandSelectionState, in EmoneyBrandSelectionOutput>
  ): Screen<*, *> {

    // The same worker and key on each render keep one subscription alive. Each emitted pair
    // replaces the whole state, which triggers a re-render.
    context.runningWorker(stateChangedWorker, ON_EMONEY_BRAND_SELECTION_STATE_CHANGED_KEY,
        handler = { (internetState, isInOfflineMode) ->
          enterEmoneyBrandSelectionState(
              isConnectedToNetwork = internetState == InternetState.CONNECTED,
              isInOfflineMode = isInOfflineMode
          )
        })

    // Uses greater-than-or-equal, so an amount of 1000 with emoneyMin 1000 enables selection,
    // while 999 gives Disabled.
    val selection =
      if (isBrandSelectionEnabled(props.amountToCollect, props.emoneyMin)) {
        // The chosen brand reaches the parent as a SelectBrand output through the action sink.
        Enabled { chosenBrand -> context.actionSink.send(setOutputSelectBrand(chosenBrand)) }

      } else {
        Disabled
      }

    // props.suicaMax decides the brand list. Example: with network connected and offline mode on,
    // isOnline is false for every row.
    val emoneyBrandRowList = EmoneyBrandUtil.getBrandList(props.suicaMax).map {
      // Online only when the network is reachable and offline mode is off.
      val isOnline = state.isConnectedToNetwork && !state.isInOfflineMode
      EmoneyBrandRow(
          stringID = it.titleStrategy(
              amountToCollect = props.amountToCollect,
              supportedBrands = props.supportedFelicaBrands,
              isConnectedToNetwork = isOnline
          ),
          enabled = it.enabledStrategy(
              amountToCollect = props.amountToCollect,
              supportedBrands = props.supportedFelicaBrands,
              isConnectedToNetwork = isOnline
          ),
          brand = it
      )
    }

    return EmoneyBrandSelectionScreen(
        money = props.amountToCollect,
        brands = emoneyBrandRowList,
        onBackPressed = { context.actionSink.send(setOutputCancel()) },
        onCheckBalance = { context.actionSink.send(setOutputCheckBalance()) },
        brandSelection = selection
    ).asLegacyScreen()
  }

  /**
   * These output actions leave nextState unchanged, so the current connectivity state is kept.
   */
  internal fun setOutputCancel() = action {
    setOutput(Cancel)
  }

  internal fun setOutputCheckBalance() = action {
    setOutput(CheckBalance)
  }

  internal fun setOutputSelectBrand(brand: EmoneyBrand) = action {
    setOutput(SelectBrand(brand))
  }

  /**
   * Replaces both flags together, so one emission cannot leave the state half updated.
   */
  private fun enterEmoneyBrandSelectionState(
    isConnectedToNetwork: Boolean,
    isInOfflineMode: Boolean
  ) = action {
    nextState = EmoneyBrandSelectionState(isConnectedToNetwork, isInOfflineMode)
  }

  private fun isBrandSelectionEnabled(
    amountToCollect: Money,
    emoneyMin: Money
  ) = MoneyMath.greaterThanOrEqualTo(amountToCollect, emoneyMin)

  companion object {
    // Identifies the connectivity worker among this workflow's running workers.
    const val ON_EMONEY_BRAND_SELECTION_STATE_CHANGED_KEY = "OnEmoneyBrandSelectionStateChanged"
  }
}
