@file:JvmName("AbstractPosWorkflowRunnerKt")

package com.squareup.container

import com.squareup.workflow.RenderingAndSnapshot
import com.squareup.workflow.pos.asSnapshot0
import com.squareup.workflow.pos.rx2.RxWorkflow1Host
import com.squareup.workflow.pos.rx2.RxWorkflowHost
import com.squareup.workflow1.Snapshot

/**
 * Wraps a [com.squareup.workflow.pos.rx2.RxWorkflow1Host] as a
 * [com.squareup.workflow.pos.rx2.RxWorkflowHost], converting each
 * [com.squareup.workflow1.TreeSnapshot] into a workflow0 snapshot.
 */
internal fun <O, RenderingsT : Any> RxWorkflow1Host<O, RenderingsT>.asRxWorkflow0Host() =
  object : RxWorkflowHost<O, RenderingsT> {
    override fun cancel() = this@asRxWorkflow0Host.cancel()
    // Each emission keeps its rendering, while the snapshot bytes are only produced when the
    // workflow0 snapshot is read.
    override val renderingsAndSnapshots =
      this@asRxWorkflow0Host.renderingsAndSnapshots.map {
        // Pull out the TreeSnapshot so that we don't leak the rendering via the Snapshot.of lambda.
        val treeSnapshot = it.snapshot
        RenderingAndSnapshot(
          it.rendering,
          Snapshot.of { treeSnapshot.toByteString() }.asSnapshot0()
        )
      }
    // Outputs and cancellation pass straight through to the wrapped host.
    override val outputs get() = this@asRxWorkflow0Host.outputs
  }
