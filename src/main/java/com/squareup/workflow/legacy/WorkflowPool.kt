package com.squareup.workflow.legacy

/** Where legacy workflows are launched; its members come with their callers. */
class WorkflowPool {
  /** Starts workflows of one kind from their first state, in a pool. */
  interface Launcher<S : Any, E, O : Any> {
    fun launch(initialState: S, workflows: WorkflowPool): Workflow<S, E, O>
  }
}
