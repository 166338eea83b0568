/*
 * Runs the quick-enable offline flow with two states. ShowingScreen renders the proposal, and its
 * enable callback switches to RequestingPermission, which renders nothing while a permission
 * worker runs. A true answer records the setting, enables store and forward, enters offline mode
 * and returns Granted. A false answer returns Denied, which brings back the screen. Cancelling
 * emits CancelPayment directly.
 */
package com.squareup.ui.buyer.storeandforward

import com.squareup.CountryCode
import com.squareup.analytics.StoreAndForwardAnalytics
import com.squareup.payment.OfflineModeMonitor
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.Permission
import com.squareup.permissions.seekPermission
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

/**
 * Hides the complexity of:
 * 1) Seeking permission before enabling and entering offline mode
 * 2) Logging quickEnableProposed analytics on every render and the enabled setting state
 * analytics once permission is granted
 */
internal class StoreAndForwardQuickEnableWorkflow @Inject constructor(
  private val analytics: StoreAndForwardAnalytics,
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider,
  private val settings: AccountStatusSettings,
  private val offlineModeMonitor: OfflineModeMonitor,
  employeePermissionEnforcer: EmployeePermissionEnforcer
) : StatefulWorkflow<Unit, StoreAndForwardQuickEnableState, BuyerWorkflowResult
.StoreAndForwardQuickEnableResult, Screen<*, *>?>() {

  // One worker instance is built per workflow and run again each time RequestingPermission is
  // rendered.
  private val permissionWorker: Worker<Boolean> =
    employeePermissionEnforcer.seekPermission(Permission.CHANGE_OFFLINE_MODE_SETTING)
      .asWorker()

  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): StoreAndForwardQuickEnableState = StoreAndForwardQuickEnableState.start()

  override fun render(
    props: Unit,
    state: StoreAndForwardQuickEnableState,
    context: RenderContext
  ): Screen<*, *>? {
    // This call comes before the state branch, so it is requested in both states.
    context.runningWorker(Worker.createSideEffect { analytics.logQuickEnableProposed() })
    return when (state) {
      StoreAndForwardQuickEnableState.ShowingScreen -> {
        // The sink is captured so the callbacks can send actions after this render pass has
        // returned.
        val actionSink = context.actionSink
        StoreAndForwardQuickEnableScreen(
          showCaDebitWarning = merchantCountryCodeProvider.countryCode == CountryCode.CA,
          onCancelPayment = {
            actionSink.send(
              action {
                setOutput(BuyerWorkflowResult.StoreAndForwardQuickEnableResult.CancelPayment)
              }
            )
          },
          onEnableOfflinePayments = {
            actionSink.send(
              action { this.state = StoreAndForwardQuickEnableState.RequestingPermission }
            )
          }
        ).asLegacyScreen()
      }
      StoreAndForwardQuickEnableState.RequestingPermission -> {
        // The side effects run inside the handler before Granted is returned, so the settings and
        // offline mode change before Enable is emitted.
        context.runningWorker(permissionWorker) {
          if (it) {
            analytics.logSettingState(StoreAndForwardAnalytics.State.ENABLED)
            settings.storeAndForwardSettings.enabled = true
            offlineModeMonitor.enterOfflineMode()
            RequestingPermissionAction.Granted
          } else {
            RequestingPermissionAction.Denied
          }
        }
        // No screen is shown while the permission question is in flight; the caller receives null.
        null
      }
    }
  }

  // With no snapshot, a restored workflow starts again at ShowingScreen through initialState, and
  // any pending permission request is dropped.
  override fun snapshotState(state: StoreAndForwardQuickEnableState): Snapshot? = null
}
