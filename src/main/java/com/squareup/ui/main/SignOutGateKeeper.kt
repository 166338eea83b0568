/*
 * A gatekeeper that renders the sign-out workflow as a child. When the child yields an overlay, it
 * layers that alert over the props wrapped in card and sheet containers; when it yields none, it
 * returns null.
 */
package com.squareup.ui.main

import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.gatekeeper.Gatekeeper
import com.squareup.gatekeeper.GatekeeperScreen
import com.squareup.signoutv2.SignOutWorkflow
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.ui.modal.AlertContainerScreen
import javax.inject.Inject

class SignOutGateKeeper @Inject constructor(
  private val signOutWorkflow: SignOutWorkflow
) : StatelessWorkflow<Any, Nothing, GatekeeperScreen?>(), Gatekeeper {
  override fun render(
    renderProps: Any,
    context: RenderContext
  ): GatekeeperScreen? {
    // Every child output maps to noAction, so the sign-out workflow's outputs never affect this
    // stateless workflow.
    val overlay = context.renderChild(signOutWorkflow, Unit) { WorkflowAction.noAction() }
    return overlay?.let { AlertContainerScreen(PosCardContainerScreen(PosSheetContainerScreen(renderProps)), it) }
  }
}
