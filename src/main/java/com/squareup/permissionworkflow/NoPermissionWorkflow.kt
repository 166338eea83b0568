package com.squareup.permissionworkflow

import com.squareup.workflow.RenderContext
import com.squareup.workflow.StatelessWorkflow
import com.squareup.workflow.Worker
import com.squareup.workflow.action
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Emits [PermissionRequestOutput.Success] right away without asking the user, and renders nothing.
 */
object NoPermissionWorkflow : StatelessWorkflow<PermissionRequestInput, PermissionRequestOutput, LayerRendering>(),
  PermissionWorkflow {

  override fun render(
    props: PermissionRequestInput,
    context: RenderContext<Nothing, PermissionRequestOutput>
  ): LayerRendering {
    // Output may only be set from an action, so a worker that emits once triggers Success after
    // the first render.
    context.runningWorker(Worker.from { }) {
      action {
        setOutput(PermissionRequestOutput.Success(null))
      }
    }

    // The rendering type is non-null, but this workflow shows nothing.
    return noRendering()
  }

  // Hands back a null rendering without the null check a non-null cast would add.
  @Suppress("UNCHECKED_CAST")
  private fun <T> noRendering(): T = null as T
}
