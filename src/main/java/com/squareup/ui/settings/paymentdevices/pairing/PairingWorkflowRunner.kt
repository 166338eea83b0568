/*
 * Runs the pairing starter workflow inside the POS container. Screens the workflow renders are
 * pushed onto the container's stack, and any result navigates back past the workflow. Entering the
 * scope sets up both subscriptions, start begins the workflow, and get finds the runner by name in
 * a Mortar scope.
 */
package com.squareup.ui.settings.paymentdevices.pairing

import com.squareup.cdx.blepairing.PairingStarterOutput
import com.squareup.cdx.blepairing.PairingStarterWorkflow
import com.squareup.cdx.blepairing.PairingViewFactory
import com.squareup.container.PosLayering
import com.squareup.container.WorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.ui.main.PosContainer
import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.asWorkflow0
import com.squareup.workflow.pos.legacy.Screen
import dagger.Subcomponent
import javax.inject.Inject
import shadow.com.squareup.mortar.disposeOnExit
import shadow.mortar.MortarScope

class PairingWorkflowRunner @Inject constructor(
  private val container: PosContainer,
  pairingWorkflow: PairingStarterWorkflow,
  pairingViewFactory: PairingViewFactory
) : WorkflowV2Runner<PairingStarterOutput>(
  NAME,
  container.nextHistory(),
  pairingViewFactory
) {
  /**
   * The starter workflow is adapted to the Unit-props form that the runner's workflow property
   * requires.
   */
  override val workflow: Workflow<Unit, PairingStarterOutput, Map<PosLayering, Screen<*, *>>> =
    pairingWorkflow.asWorkflow0()

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    // Each rendered screen map is pushed onto the container, and disposing on scope exit stops
    // pushes once the scope is gone.
    onUpdateScreens()
      .subscribe { screens -> container.pushStack(screens) }
      .disposeOnExit(newScope)

    // Any output ends the flow, because the output value is ignored and only NAME decides what is
    // popped.
    onResult()
      .subscribe { container.goBackPastWorkflow(NAME) }
      .disposeOnExit(newScope)
  }

  /**
   * Starts (or restarts) the workflow. Called from [PairingBootstrapScreen.doRegister].
   */
  fun start() {
    startOrRestart()
  }

  companion object {
    /**
     * The fully qualified class name serves as the runner's name, its scope lookup key and the
     * back-navigation target, so all three must agree.
     */
    val NAME: String = PairingWorkflowRunner::class.java.name

    fun get(scope: MortarScope) =
      scope.getWorkflowRunner<PairingWorkflowRunner>(NAME)
  }

  @Subcomponent
  interface ParentComponent {
    fun pairingWorkflowRunner(): PairingWorkflowRunner
  }
}
