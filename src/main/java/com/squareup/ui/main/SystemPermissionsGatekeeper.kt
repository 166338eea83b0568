/*
 * Keeps a two-value state recording whether the primary system permissions are still missing. It
 * computes that state at start and recomputes it whenever gatekeeping signals an update. A worker
 * over those update signals runs on every render, so each emission fires onUpdate, which re-reads
 * the permission status. Render returns Gatekeeper.noGate of the props while permissions are
 * missing, and null once they are granted.
 */
package com.squareup.ui.main

import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.gatekeeper.Gatekeeper
import com.squareup.gatekeeper.Gatekeeping
import com.squareup.ui.main.SystemPermissionsGatekeeper.State
import com.squareup.ui.main.SystemPermissionsGatekeeper.State.GettingPermission
import com.squareup.ui.main.SystemPermissionsGatekeeper.State.Idle
import com.squareup.ui.systempermissions.SystemPermissionsPresenter
import com.squareup.ui.systempermissions.SystemPermissionsPresenter.PrimaryPermissionsStatus.GRANTED_PRIMARY
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.modal.AlertContainerScreen
import javax.inject.Inject

/**
 * Gatekeeper whose state tracks whether the primary system permissions have been granted,
 * re-checking them whenever the gatekeepers are asked to update.
 */
class SystemPermissionsGatekeeper @Inject constructor(
  gatekeeping: Gatekeeping,
  private val systemPermissions: SystemPermissionsPresenter
) : StatefulWorkflow<Any, State, Nothing,
    AlertContainerScreen<PosCardContainerScreen<PosSheetContainerScreen<Any, Any>, Any>>?>(),
    Gatekeeper {
  enum class State {
    GettingPermission,
    Idle
  }

  /**
   * Created once per instance and handed to runningWorker on every render, so every render passes
   * the same worker object.
   */
  private val update = gatekeeping.onUpdateGatekeepers.asWorker()

  /**
   * The snapshot is ignored, so the starting state always comes from a fresh permission check.
   */
  override fun initialState(
    props: Any,
    snapshot: Snapshot?
  ): State = updateState()

  override fun render(
    renderProps: Any,
    renderState: State,
    context: RenderContext
  ): AlertContainerScreen<PosCardContainerScreen<PosSheetContainerScreen<Any, Any>, Any>>? {
    context.runningWorker(update) { onUpdate }

    // Idle yields null, so only GettingPermission produces a screen.
    return if (renderState == GettingPermission) Gatekeeper.noGate(renderProps) else null
  }

  /**
   * No state is saved, so a restored workflow re-derives its state from the current permissions.
   */
  override fun snapshotState(state: State): Snapshot? = null

  /**
   * Replaces the state with a fresh check and emits nothing, since the output type is Nothing.
   */
  internal val onUpdate = action {
    state = updateState()
  }

  // Only the primary permissions are considered; anything short of GRANTED_PRIMARY keeps the gate.
  private fun updateState() =
    if (systemPermissions.getPrimaryPermissionsStatus() != GRANTED_PRIMARY) GettingPermission else Idle
}
