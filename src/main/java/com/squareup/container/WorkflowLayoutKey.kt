/*
 * Base for workflow keys rendered as views. The spot comes from the key's ScreenHint and defaults
 * to RIGHT_STABLE_ACTION_BAR. buildView finds the runner service named by runnerServiceName in the
 * Mortar scope of the new view's context and passes the key to it, so that scope must hold that
 * runner.
 */
package com.squareup.container

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.squareup.container.spot.HasSpot
import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import shadow.mortar.MortarScope

/**
 * A [ContainerTreeKey] to be rendered as a view.
 */
abstract class WorkflowLayoutKey internal constructor(
  runnerServiceName: String,
  parent: ContainerTreeKey?,
  screenKey: Screen.Key<*, *>,
  snapshot: Snapshot,
  props: Any,
  hint: ScreenHint,
  isPersistent: Boolean
) : WorkflowTreeKey(runnerServiceName, parent, screenKey, snapshot, props, hint, isPersistent),
    HasSpot {

  /**
   * Subclasses may override this; WorkflowBodyKey uses Spots.HERE as its fallback.
   */
  override fun getSpot(context: Context): Spot = hint.spot ?: Spots.RIGHT_STABLE_ACTION_BAR

  @Suppress("unused")
  fun buildView(contextForNewView: Context, containerView: ViewGroup): View {
    // The key passes itself, so the runner builds the view for this key's screen.
    return getRunner(contextForNewView).buildView(this, contextForNewView, containerView)
  }

  /**
   * The service type comes from the declared return type.
   */
  private fun getRunner(context: Context): AbstractPosWorkflowRunner<*, *, *> {
    return MortarScope.getScope(context).getService(runnerServiceName)
  }
}
