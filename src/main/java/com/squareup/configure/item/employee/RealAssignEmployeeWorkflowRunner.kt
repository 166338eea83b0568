/*
 * Hosts the shared assign-staff workflow in the POS container. Each rendering is wrapped as a
 * legacy screen on the card layer and pushed onto the container stack. Each output is forwarded to
 * the legacy output channel. Both subscriptions are bound to the entered scope. The workflow
 * starts only once start supplies props.
 */
package com.squareup.configure.item.employee

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.staff.assign.AssignStaffOutput
import com.squareup.staff.assign.AssignStaffProps
import com.squareup.staff.assign.AssignStaffViewFactory
import com.squareup.staff.assign.AssignStaffWorkflow
import com.squareup.ui.main.PosContainer
import com.squareup.workflow.Workflow
import com.squareup.workflow.mapRendering
import com.squareup.workflow.pos.asWorkflow0
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope

class RealAssignEmployeeWorkflowRunner @Inject constructor(
  viewFactory: AssignStaffViewFactory,
  assignStaffWorkflow: AssignStaffWorkflow,
  private val container: PosContainer,
  private val legacyOutputs: AssignEmployeeLegacyOutputs
) : DynamicPropsWorkflowV2Runner<AssignStaffProps, AssignStaffOutput>(
    AssignEmployeeWorkflowRunner.NAME,
    container.nextHistory(),
    viewFactory
), AssignEmployeeWorkflowRunner {

  /**
   * Each rendering becomes a one-entry map keyed by PosLayering.CARD, so the staff picker is shown
   * as a card.
   */
  override val workflow: Workflow<AssignStaffProps, AssignStaffOutput, Map<PosLayering, Screen<*, *>>> =
    assignStaffWorkflow.asWorkflow0().mapRendering {
      it.asLegacyScreen().toPosLayer(PosLayering.CARD)
    }

  override fun onEnterScope(newScope: MortarScope) {
    // The base runner's scope entry runs before the two subscriptions below are made.
    super.onEnterScope(newScope)
    onUpdateScreens().subscribeWith(newScope, container::pushStack)
    onResult().subscribeWith(newScope, legacyOutputs::emitOutput)
  }

  override fun start(initialProps: AssignStaffProps) {
    // Props are set before ensureWorkflow so the workflow begins with these props.
    props = initialProps
    ensureWorkflow()
  }
}
