package com.squareup.container.inversion

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.squareup.container.ContainerBackgroundsProvider
import com.squareup.container.RedirectPipelineFactory
import com.squareup.container.RedirectStep
import com.squareup.util.Device
import com.squareup.workflow1.WorkflowInterceptor
import com.squareup.workflow1.ui.renderWorkflowIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import shadow.com.squareup.mortar.asCoroutineScope
import shadow.com.squareup.mortar.onExit
import shadow.flow.History
import shadow.mortar.MortarScope

/**
 * View model that keeps the root workflow and its renderings, built from a
 * [RootWorkflowProvider].
 */
class WorkflowContinuity(
  val savedState: SavedStateHandle
) : ViewModel() {

  /**
   * Null until the first call, and reset on parent scope exit when that scope owns the workflow.
   */
  private var renderings: StateFlow<Any>? = null

  /** Lives as long as this view model, as the lifecycle library's viewModelScope does. */
  private val viewModelScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

  override fun onCleared() = viewModelScope.cancel()

  /**
   * Starts the workflow if it's not already started, and returns its state flow of renderings.
   *
   * If [viewModelMayOutliveActivity] is true, the workflow runs in [parentScope] and is dropped
   * when that scope exits. If not, it runs for as long as this view model lives.
   */
  fun ensureWorkflowAndProvideRenderings(
    initialHistory: (History?) -> History,
    device: Device,
    containerBackgrounds: ContainerBackgroundsProvider,
    parentScope: MortarScope,
    viewModelMayOutliveActivity: Boolean,
    root: RootWorkflowProvider<Any>,
    pipelineCustomizer: (List<RedirectStep>) -> List<RedirectStep>,
    interceptors: List<WorkflowInterceptor>
  ): StateFlow<Any> {
    // Once started, later calls return the same flow and ignore their arguments.
    if (renderings == null) {
      val mortarWorkflow = MortarWorkflow(
          initialHistory, device, containerBackgrounds, parentScope
      ) { workflowScope ->
        pipelineCustomizer(
            RedirectPipelineFactory(
                root::layerIndex, root::hasOverviewLayout, root::initialDetailScreenForAnnotation
            )
                .buildPipeline(workflowScope)
        )
      }

      // The chosen scope sets the workflow lifetime: the Mortar parent scope or this view model.
      val coroutinesScope = if (viewModelMayOutliveActivity) {
        parentScope.asCoroutineScope()
      } else {
        viewModelScope
      }

      // Passing savedState lets the workflow snapshot be saved and restored through the
      // SavedStateHandle.
      renderings = renderWorkflowIn(
          root.buildRootWorkflow(mortarWorkflow),
          coroutinesScope,
          savedState,
          interceptors
      )

      if (viewModelMayOutliveActivity) {
        // Clearing on exit makes the next call start a fresh workflow, not reuse renderings tied
        // to the exited scope.
        parentScope.register(onExit { renderings = null })
      }
    }

    return renderings!!
  }
}
