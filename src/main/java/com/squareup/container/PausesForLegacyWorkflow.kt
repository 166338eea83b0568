package com.squareup.container

import com.squareup.crash.Breadcrumb
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import kotlinx.coroutines.reactive.asFlow
import shadow.flow.History
import shadow.timber.log.Timber

/**
 * Renders [wrapped] only while the top of the legacy history belongs to this
 * workflow: either a [WorkflowTreeKey] for [serviceName], or a bootstrap key
 * accepted by [bootstrapMatcher]. Otherwise renders nothing, leaving the
 * screen to legacy.
 */
class PausesForLegacyWorkflow<InputT : Any?, OutputT : Any, LayeringT : Any>(
  nextHistory: Observable<History>,
  private val serviceName: String,
  private val bootstrapMatcher: ContainerTreeKey.() -> Boolean,
  private val wrapped: Workflow<InputT, OutputT, Map<LayeringT, Screen<*, *>>>
) : StatefulWorkflow<InputT, Boolean, OutputT, Map<LayeringT, Screen<*, *>>>() {

  /**
   * Emits whether the top of the history is either our bootstrap key or
   * a [WorkflowTreeKey] for our service, each time that changes.
   */
  private val foregroundMonitor = nextHistory.map { it.top<Any>() }
      .map {
        if (isOurBootstrapKey(it)) {
          Timber.tag("PausesForLegacyWorkflow").d("Unpause for bootstrap $it")
        }
        (it is WorkflowTreeKey && it.runnerServiceName == serviceName) || isOurBootstrapKey(it)
      }
      .distinctUntilChanged()
      .toFlowable(BackpressureStrategy.BUFFER)
      .asFlow()
      .asWorker()

  override fun initialState(
    props: InputT,
    snapshot: Snapshot?
  ): Boolean {
    // Starts paused, so nothing is shown until the monitor first reports our key on top.
    return false
  }

  private fun isOurBootstrapKey(key: Any?): Boolean {
    // The type check comes first, so the matcher only runs on a ContainerTreeKey.
    return key is ContainerTreeKey && key.isBootstrapKey() && key.bootstrapMatcher()
  }

  override fun render(
    props: InputT,
    state: Boolean,
    context: RenderContext
  ): Map<LayeringT, Screen<*, *>> {

    // The fixed key keeps one subscription across renders. With distinctUntilChanged, the action
    // fires only on transitions.
    context.runningWorker(foregroundMonitor, "") { goToForeground ->
      action {
        Breadcrumb.drop(
            "PAUSING-WORKFLOW - ${if (goToForeground) "to foreground: " else "wait for legacy: "}$serviceName"
        )
        this.state = goToForeground
      }
    }

    // The child is rendered even while paused, so the workflow runtime keeps its state across
    // pauses instead of tearing it down.
    val fromWrapped = context.renderChild(
        wrapped, props, handler = { action { setOutput(it) } }
    )

    return when {
      state -> fromWrapped
      else -> emptyMap()
    }
  }

  /**
   * State is not saved, so a restored instance starts paused until the history emits again.
   */
  override fun snapshotState(state: Boolean): Snapshot? = null
}
