package com.squareup.workflow.legacy

import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * A running legacy workflow: it moves through states [StateT], takes events [EventT] from the
 * views of its screens and ends with an output [OutputT].
 */
interface Workflow<out StateT : Any, in EventT, out OutputT : Any> : WorkflowInput<EventT> {
  /** Its states, the current one first; completes when the workflow ends. */
  val state: Observable<out StateT>

  /** Its output, once it ends; empty if it ends without one. */
  val result: Maybe<out OutputT>
}
