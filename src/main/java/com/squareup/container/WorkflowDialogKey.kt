/*
 * A workflow key shown as a dialog rather than a view. It always passes false for persistence to
 * WorkflowTreeKey and defines no CREATOR of its own. buildDialog finds the runner service
 * registered under runnerServiceName in the Mortar scope of the given context and hands itself to
 * that runner.
 */
package com.squareup.container

import android.app.Dialog
import android.content.Context
import com.squareup.container.layer.WorkflowDialogScreen
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import io.reactivex.Single
import shadow.mortar.MortarScope

@WorkflowDialogScreen
class WorkflowDialogKey internal constructor(
  runnerServiceName: String,
  parent: ContainerTreeKey?,
  screenKey: Screen.Key<*, *>,
  snapshot: Snapshot,
  props: Any,
  hint: ScreenHint
) : WorkflowTreeKey(runnerServiceName, parent, screenKey, snapshot, props, hint, false) {

  /** Builds the dialog through the runner registered in the Mortar scope under [runnerServiceName]. */
  fun buildDialog(contextForNewDialog: Context): Single<out Dialog> {
    // The context must belong to a Mortar scope that holds a runner under runnerServiceName.
    val runner = MortarScope.getScope(contextForNewDialog)
        .getService<AbstractPosWorkflowRunner<*, *, *>>(runnerServiceName)
    return runner.buildDialog(this, contextForNewDialog)
  }

  /**
   * The constructor has no persistence parameter, so the copy also stays non-persistent.
   */
  override fun reparent(newParent: ContainerTreeKey): WorkflowDialogKey {
    return WorkflowDialogKey(
        runnerServiceName,
        newParent,
        screenKey,
        snapshot,
        props,
        hint
    )
  }
}
