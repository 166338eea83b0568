package com.squareup.checkout.v2.common

import com.squareup.workflow1.BaseRenderContext
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker

/**
 * Enqueues a call to [block] that is run in a worker.
 */
public fun <P, S, O> BaseRenderContext<P, S, O>.deferAction(
  key: String = "",
  block: WorkflowAction<P, S, O>.Updater.() -> Unit
) {
  // The empty worker finishes at once, so block runs as an action; deferring twice per render
  // needs distinct keys.
  runningWorker(
    Worker.from { },
    key
  ) { action { block() } }
}
