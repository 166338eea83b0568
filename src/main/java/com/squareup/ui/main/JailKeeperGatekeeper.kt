/*
 * Gates the app on the JailKeeper: the state is InJail while the JailKeeper's state is anything
 * but READY, and Idle otherwise. The state is read once in initialState and read again each time
 * the gatekeeping update stream emits, since the workflow runs that stream as a worker on every
 * render. While InJail, render returns Gatekeeper.noGate for the props; when Idle it returns null.
 */
package com.squareup.ui.main

import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.gatekeeper.Gatekeeper
import com.squareup.gatekeeper.Gatekeeping
import com.squareup.jailkeeper.JailKeeper
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.modal.AlertContainerScreen
import javax.inject.Inject

/** [Gatekeeper] whose state follows whether the [JailKeeper] is ready. */
class JailKeeperGatekeeper @Inject constructor(
  gatekeeping: Gatekeeping,
  private val jailKeeper: JailKeeper
) : StatefulWorkflow<Any, JailKeeperGatekeeper.State, Nothing,
    AlertContainerScreen<PosCardContainerScreen<PosSheetContainerScreen<Any, Any>, Any>>?>(),
  Gatekeeper {
  enum class State { InJail, Idle }

  /**
   * Built once as a field, so each render pass hands runningWorker the same Worker instead of a
   * new one.
   */
  private val update: Worker<Gatekeeping.UpdateGatekeepers> = gatekeeping.onUpdateGatekeepers.asWorker()

  override fun initialState(
    props: Any,
    snapshot: Snapshot?
  ): State = updateState()

  override fun render(
    renderProps: Any,
    renderState: State,
    context: RenderContext
  ): AlertContainerScreen<PosCardContainerScreen<PosSheetContainerScreen<Any, Any>, Any>>? {
    // The emitted update value is ignored; each emission only triggers a fresh read of the
    // JailKeeper state.
    context.runningWorker(update) { action { state = updateState() } }
    return if (renderState == State.InJail) Gatekeeper.noGate(renderProps) else null
  }

  /**
   * Nothing is saved, so a restored workflow gets its state from the JailKeeper again in
   * initialState.
   */
  override fun snapshotState(state: State): Snapshot? = null

  private fun updateState() = if (jailKeeper.state != JailKeeper.State.READY) State.InJail else State.Idle
}
