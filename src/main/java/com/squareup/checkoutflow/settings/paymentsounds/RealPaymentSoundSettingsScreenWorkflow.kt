/*
 * Shows the payment sound settings as a body-layer legacy screen. It passes the stored
 * allowCardNetworkSounds value to the child workflow as props and writes each change the child
 * reports back to PaymentSoundSettings. The child's Exit output becomes this workflow's Unit
 * output.
 */
package com.squareup.checkoutflow.settings.paymentsounds

import com.squareup.brandaudio.PaymentSoundSettings
import com.squareup.checkoutflow.settings.paymentsounds.PaymentSoundSettingsOutput.Exit
import com.squareup.checkoutflow.settings.paymentsounds.PaymentSoundSettingsOutput.UpdatePaymentSoundSettings
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.BODY
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.RenderContext
import com.squareup.workflow.StatelessWorkflow
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.action
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.legacy.Screen
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(ActivityScope::class, boundType = PaymentSoundSettingsScreenWorkflow::class)
class RealPaymentSoundSettingsScreenWorkflow @Inject constructor(
  private val paymentSoundSettings: PaymentSoundSettings,
  private val paymentSoundSettingsWorkflow: PaymentSoundSettingsWorkflow
) : StatelessWorkflow<Unit, Unit, Map<PosLayering, Screen<*, *>>>(), PaymentSoundSettingsScreenWorkflow {
  override fun render(
    props: Unit,
    context: RenderContext<Nothing, Unit>
  ): Map<PosLayering, Screen<*, *>> {
    // Props are rebuilt from the stored setting on every render, but the child reads them only in
    // initialState. After the first render the child keeps the value in its own state.
    val screen = context.renderChild(
        paymentSoundSettingsWorkflow,
        PaymentSoundSettingsProps(
            allowCardNetworkSounds = paymentSoundSettings.allowCardNetworkSounds
        )
    ) { output ->
      when (output) {
        is Exit -> exitPaymentSoundSettings()
        is UpdatePaymentSoundSettings -> {
          // The setting is stored right away; the child workflow already holds the new value.
          paymentSoundSettings.allowCardNetworkSounds = output.allowCardNetworkSounds
          WorkflowAction.noAction()
        }
      }
    }
    // The child's screen is wrapped as a legacy screen and placed in the BODY layer, which is what
    // the parent container expects.
    return screen.asLegacyScreen()
        .toPosLayer(BODY)
  }

  /**
   * Emitting Unit is the only output, and it tells the parent the user left the page.
   */
  private fun exitPaymentSoundSettings(): WorkflowAction<Nothing, Unit> = action {
    setOutput(Unit)
  }
}
