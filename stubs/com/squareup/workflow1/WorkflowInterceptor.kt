// Stand-in for the workflow library (core): WorkflowInterceptor with its RenderContextInterceptor and WorkflowSession, and NoopWorkflowInterceptor.
package com.squareup.workflow1

/**
 * Sees every render pass of every workflow in a runtime, and through the
 * [RenderContextInterceptor] it hands to `proceed`, every action sent and every child rendered.
 */
interface WorkflowInterceptor {

  /** Wraps one render pass of the workflow of [session]; [proceed] does the rendering. */
  fun <P, S, O, R> onRender(
    renderProps: P,
    renderState: S,
    context: BaseRenderContext<P, S, O>,
    proceed: (P, S, RenderContextInterceptor<P, S, O>) -> R,
    session: WorkflowSession
  ): R = proceed(renderProps, renderState, RenderContextInterceptor.none())

  /** Sees what a render function does with its context during one render pass. */
  interface RenderContextInterceptor<P, S, O> {
    /** Called for each action sent to the sink; [proceed] passes it on. */
    fun onActionSent(action: WorkflowAction<P, S, O>, proceed: (WorkflowAction<P, S, O>) -> Unit) =
      proceed(action)

    /** Called for each child rendered; [proceed] renders it. */
    fun <CP, CO, CR> onRenderChild(
      child: Workflow<CP, CO, CR>,
      childProps: CP,
      key: String,
      handler: (CO) -> WorkflowAction<P, S, O>,
      proceed: (Workflow<CP, CO, CR>, CP, String, (CO) -> WorkflowAction<P, S, O>) -> CR
    ): CR = proceed(child, childProps, key, handler)

    companion object {
      private object None : RenderContextInterceptor<Any?, Any?, Any?>

      @Suppress("UNCHECKED_CAST")
      internal fun <P, S, O> none(): RenderContextInterceptor<P, S, O> = None as RenderContextInterceptor<P, S, O>
    }
  }

  /** One workflow running in the tree, from its first render pass under its key to its last. */
  interface WorkflowSession {
    val identifier: WorkflowIdentifier
    val renderKey: String
    val sessionId: Long
    val parent: WorkflowSession?
  }
}

/** An interceptor that changes nothing. */
object NoopWorkflowInterceptor : WorkflowInterceptor
