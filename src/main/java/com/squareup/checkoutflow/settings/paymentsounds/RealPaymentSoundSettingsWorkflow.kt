/*
 * Runs the payment sound settings page. State starts from props and holds the toggle value and
 * whether the back button shows, and each render turns that state into a
 * PaymentSoundSettingsScreen. UI callbacks log analytics and send actions that change state and
 * emit output to the parent. One worker logs the page view, and another follows the action bar
 * config to update back-button visibility.
 */
package com.squareup.checkoutflow.settings.paymentsounds

import com.squareup.checkoutflow.settings.paymentsounds.PaymentSoundSettingsOutput.Exit
import com.squareup.checkoutflow.settings.paymentsounds.PaymentSoundSettingsOutput.UpdatePaymentSoundSettings
import com.squareup.dagger.ActivityScope
import com.squareup.settingsv2.legacy.SettingsActionBarConfig
import com.squareup.workflow.RenderContext
import com.squareup.workflow.Snapshot
import com.squareup.workflow.StatefulWorkflow
import com.squareup.workflow.Worker
import com.squareup.workflow.action
import com.squareup.workflow.runningWorker
import com.squareup.workflow.rx2.asWorker
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * A workflow class which handles business logic around payment sounds.
 */
@ContributesBinding(ActivityScope::class, boundType = PaymentSoundSettingsWorkflow::class)
class RealPaymentSoundSettingsWorkflow @Inject constructor(
  private val analytics: PaymentSoundSettingsAnalytics,
  settingsActionBarConfig: SettingsActionBarConfig
) : StatefulWorkflow<PaymentSoundSettingsProps, PaymentSoundSettingsState, PaymentSoundSettingsOutput, PaymentSoundSettingsScreen>(),
    PaymentSoundSettingsWorkflow {

  override fun initialState(
    props: PaymentSoundSettingsProps,
    snapshot: Snapshot?
  ): PaymentSoundSettingsState {
    // The back button stays hidden until the back-button worker emits its first value.
    return PaymentSoundSettingsState(
        allowCardNetworkSounds = props.allowCardNetworkSounds,
        shouldShowBackButton = false
    )
  }

  override fun render(
    props: PaymentSoundSettingsProps,
    state: PaymentSoundSettingsState,
    context: RenderContext<PaymentSoundSettingsState, in PaymentSoundSettingsOutput>
  ): PaymentSoundSettingsScreen {
    // Each worker is matched by its key across renders, so it keeps running while this workflow is
    // rendered instead of restarting on every render. As a result, the page view is logged once
    // per showing.
    context.runningWorker(logAnalyticsWorker, ANALYTICS_WORKER_KEY)
    context.runningWorker(shouldShowBackButtonForPageWorker, SHOULD_SHOW_BACK_BUTTON_WORKER_KEY) { shouldShowBackButton ->
      updateShouldShowBackButton(shouldShowBackButton)
    }

    // Each toggle change is logged to analytics before the action is sent. The action both updates
    // local state and asks the parent to save the value.
    return PaymentSoundSettingsScreen(
        allowCardNetworkSounds = state.allowCardNetworkSounds,
        setAllowCardNetworkSounds = { allowCardNetworkSounds: Boolean ->
          analytics.logUpdatePaymentSoundSettings(allowCardNetworkSounds)
          context.actionSink.send(updatePaymentSoundSettings(allowCardNetworkSounds))
        },
        shouldShowBackButton = state.shouldShowBackButton,
        onBack = {
          context.actionSink.send(exitPaymentSoundSettings())
        }
    )
  }

  /**
   * No state is saved. A restored workflow starts again from props, with the back button hidden.
   */
  override fun snapshotState(state: PaymentSoundSettingsState): Snapshot = Snapshot.EMPTY

  private val logAnalyticsWorker = Worker.createSideEffect {
    analytics.logShowPaymentSoundSettings()
  }

  /**
   * Stores the value selected by the user in the state and emits it as output,
   * so the parent can update the PaymentSoundSettings object.
   */
  private fun updatePaymentSoundSettings(allowCardNetworkSounds: Boolean) = action {
    nextState = nextState.copy(allowCardNetworkSounds = allowCardNetworkSounds)
    setOutput(UpdatePaymentSoundSettings(allowCardNetworkSounds))
  }

  /**
   * Every emission of the config stream becomes an updateShouldShowBackButton action through the
   * render handler.
   */
  private val shouldShowBackButtonForPageWorker =
    settingsActionBarConfig.shouldShowBackButtonForPage.asWorker()

  private fun updateShouldShowBackButton(shouldShowBackButton: Boolean) = action {
    nextState = nextState.copy(shouldShowBackButton = shouldShowBackButton)
  }

  internal fun exitPaymentSoundSettings() = action {
    setOutput(Exit)
  }

  /**
   * These two distinct keys keep the analytics worker and the back-button worker apart within one
   * render.
   */
  companion object {
    const val ANALYTICS_WORKER_KEY = "Analytics Worker Key"
    const val SHOULD_SHOW_BACK_BUTTON_WORKER_KEY = "Should Show Back Button Worker Key"
  }
}
