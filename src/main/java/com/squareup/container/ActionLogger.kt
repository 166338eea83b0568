/*
 * Records workflow render timing and action outcomes as crash breadcrumbs. onRender wraps each
 * render in a LogActions interceptor, which replaces sent actions and child-handler results with
 * wrapper actions built by addLogging. Each wrapper applies the original action, copies its new
 * state and output onto the updater, then passes the details to logOutcome. The renderPass counter
 * is shared: only root renders advance it, and every logged action reports its current value.
 */
package com.squareup.container

import android.os.SystemClock
import com.squareup.crash.Breadcrumb
import com.squareup.workflow1.BaseRenderContext
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.WorkflowInterceptor
import com.squareup.workflow1.WorkflowInterceptor.RenderContextInterceptor
import com.squareup.workflow1.WorkflowInterceptor.WorkflowSession
import com.squareup.workflow1.WorkflowOutput
import com.squareup.workflow1.applyTo

class ActionLogger(private val runnerName: String) : WorkflowInterceptor {
  /**
   * Count of root render passes, incremented before its breadcrumb is dropped, so the first root
   * render reports 1.
   */
  var renderPass: Int = 0

  override fun <P, S, O, R> onRender(
    renderProps: P,
    renderState: S,
    context: BaseRenderContext<P, S, O>,
    proceed:
      (
        P,
        S,
        RenderContextInterceptor<P, S, O>
      ) -> R,
    session: WorkflowSession
  ): R {
    // Only measure time for top-level workflows.
    val start = if (session.parent == null) SystemClock.elapsedRealtime() else null
    // Passing this interceptor is what routes actions sent from this context, and child handlers
    // registered during it, through logging.
    val result = proceed(renderProps, renderState, LogActions<P, S, O>(session))

    // Only update the render pass count for the top-level workflow.
    if (start != null) {
      val finish = SystemClock.elapsedRealtime()
      // Duration is in whole milliseconds of elapsed realtime, so a start of 1000 and a finish of
      // 1016 gives an ms value of 16.
      Breadcrumb.drop(
        "WORKFLOW_RENDER",
        mapOf(
          "runner" to runnerName,
          "render pass" to "${++renderPass}",
          "ms" to "${finish - start}"
        )
      )
    }

    return result
  }

  private inner class LogActions<P, S, O>(
    private val session: WorkflowSession
  ) : RenderContextInterceptor<P, S, O> {
    override fun onActionSent(
      action: WorkflowAction<P, S, O>,
      proceed: (WorkflowAction<P, S, O>) -> Unit
    ) {
      val actionToSend = action.addLogging()
      proceed(actionToSend)
    }

    override fun <CP, CO, CR> onRenderChild(
      child: Workflow<CP, CO, CR>,
      childProps: CP,
      key: String,
      handler: (CO) -> WorkflowAction<P, S, O>,
      proceed:
        (
          Workflow<CP, CO, CR>,
          CP,
          String,
          (CO) -> WorkflowAction<P, S, O>
        ) -> CR
    ): CR {
      // Wrapping the handler means an action produced from a child output is logged with that
      // output attached.
      return proceed(
        child,
        childProps,
        key,
        { childOutput: CO -> handler(childOutput).addLogging(childOutput) }
      )
    }

    private fun WorkflowAction<P, S, O>.addLogging(
      childOutput: Any? = null
    ): WorkflowAction<P, S, O> {
      return object : WorkflowAction<P, S, O>() {
        override fun Updater.apply() {
          val oldState = state
          // Applies the wrapped action to the current props and old state; its resulting state and
          // optional output are then copied onto this updater.
          val (newState, output) = this@addLogging.applyTo(props, oldState)
          state = newState
          if (output != null) setOutput(output.value)
          logOutcome(childOutput, this@addLogging.toString(), props, oldState, newState, output)
        }
      }
    }

    private fun logOutcome(
      childOutput: Any?,
      actionName: String,
      props: P,
      oldState: S,
      newState: S,
      output: WorkflowOutput<O>?
    ) {
      val mapBuilder = mutableMapOf<String, String>()
      // Actions whose string form starts with this prefix are logged under worker rather than
      // workflow, and the action, props and state entries are left out for them below.
      if (actionName.startsWith("sendAndAwaitApplication(com.squareup.workflow1.EmitWorkerOutputAction")) {
        mapBuilder.put("worker", session.toLoggingName())
      } else {
        mapBuilder.put("workflow", session.toLoggingName())
      }
      mapBuilder.run {
        put("${INDENT}runner", runnerName)
        session.logParents().takeIf { it.isNotEmpty() }?.let {
          put("${INDENT}parents", it)
        }
        put("${INDENT}render pass", "$renderPass")
        if (childOutput != null) put("for child output", childOutput.toLogString())
        if (!actionName.startsWith("sendAndAwaitApplication(com.squareup.workflow1.EmitWorkerOutputAction")) {
          put("action", actionName)
          // Props of type Unit carry nothing, so they are skipped.
          props.takeUnless { it is Unit }?.let { put("${INDENT}props", it.toLogString()) }
          // Compared with equals; when they match, a single state entry replaces the old and new
          // pair.
          if (oldState != newState) {
            put("${INDENT}oldState", oldState.toLogString())
            put("${INDENT}newState", newState.toLogString())
          } else {
            put("${INDENT}state", oldState.toLogString())
          }
        }
        if (output != null) {
          put("output", output.value.toLogString())
        }
      }
      Breadcrumb.drop("WORKFLOW_ACTION", mapBuilder)
    }
  }

  private companion object {
    @Deprecated("")
    @Suppress("NonAsciiCharacters")
    const val INDENT = "\u00a0\u00a0"
  }
}
