/*
 * Renders the wrapped root workflow and, while it is showing, replaces that content with the
 * screen of the first gatekeeper that renders one. The jail, system-permissions and passcode gates
 * come first when the passcode workflow flag is on. The sign-out gate follows when its feature is
 * enabled, then any injected extra gates. When no gate renders a screen, a side effect restarts
 * the root's top workflow runner and Gatekeeper.noGate supplies the rendering.
 */
package com.squareup.ui.main

import com.squareup.container.PasscodeWorkflowFlags
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.container.inversion.RootRendering
import com.squareup.container.inversion.mapRenderingWhenShowing
import com.squareup.gatekeeper.Gatekeeper
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.CAN_SIGNOUT_FROM_MORE_TAB
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.ui.modal.AlertContainerScreen
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Wraps the root workflow and shows the first gate that has something to render on top of it.
 */
class GatekeepersRootWorkflow @AssistedInject constructor(
  @Assisted private val wrappedRoot: Workflow<Unit, Nothing, Any>,
  private val flags: PasscodeWorkflowFlags,
  private val jail: JailKeeperGatekeeper,
  private val systemPermissions: SystemPermissionsGatekeeper,
  private val passcodes: PasscodeGatekeeper,
  private val signOut: SignOutGateKeeper,
  private val features: Features,
  private val additionalGatekeepers: Set<@JvmSuppressWildcards Gatekeeper>
) : StatelessWorkflow<Unit, Nothing, RootRendering<AlertContainerScreen<PosCardContainerScreen<PosSheetContainerScreen<Any, Any>, Any>>>>() {

  @AssistedFactory
  interface Factory {
    fun create(wrappedRoot: Workflow<Unit, Nothing, Any>): GatekeepersRootWorkflow
  }

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): RootRendering<AlertContainerScreen<PosCardContainerScreen<PosSheetContainerScreen<Any, Any>, Any>>> {
    val root =
        context.renderChild(wrappedRoot, Unit) as RootRendering<*>

    return root.mapRenderingWhenShowing { showing ->
      val signOutGates: List<Gatekeeper> =
        if (features.isEnabled(CAN_SIGNOUT_FROM_MORE_TAB)) listOf(signOut) else emptyList()
      val passcodeGates: List<Gatekeeper> =
        if (flags.passcodeWorkflowEnabled.value) listOf(jail, systemPermissions, passcodes) else emptyList()
      val gates = passcodeGates + signOutGates + additionalGatekeepers

      // Because mapNotNull is eager, every gate is rendered as a child on each pass, even after an
      // earlier one produced a screen. Only the first non-null result is used, so the list order
      // sets precedence.
      val screen = gates
          .mapNotNull { gate -> context.renderChild(gate, showing) }
          .firstOrNull()

      // The side effect is keyed by a constant name, so it starts once and keeps running across
      // consecutive renders that find no gate. A render where any gate returns a screen stops it.
      if (screen == null) {
        // Every gate is open.
        context.runningSideEffect(RESTART_TOP_WORKFLOW_RUNNER) {
          root.restartTopWorkflowRunner()
        }
      }
      screen ?: Gatekeeper.noGate(showing)
    }
  }

  companion object {
    const val RESTART_TOP_WORKFLOW_RUNNER = "restart top workflow runner"
  }
}
