/*
 * Converts v0 workflow types (workflows, workers, actions, snapshots and workflow class
 * identifiers) to their v1 counterparts, and v1 snapshots back to v0. Each converter first checks
 * whether the value is already a conversion wrapper and, if so, hands back the object it holds
 * rather than wrapping again. Otherwise it wraps the value in a new adapter. The file also defines
 * how two worker triples are judged to match, which Worker0ManagerWorkflow uses to keep worker ids
 * stable.
 */
package com.squareup.workflow.pos

import com.squareup.workflow1.Workflow
import com.squareup.workflow1.WorkflowIdentifier
import com.squareup.workflow1.workflowIdentifier as workflow1Identifier
import kotlin.reflect.KClass

/**
 * Adapts this old v0 [com.squareup.workflow.Workflow] to the new v1 [Workflow] interface.
 */
@JvmName("asWorkflow1")
@Suppress("UNCHECKED_CAST")
fun <PropsT, OutputT, RenderingT> com.squareup.workflow.Workflow<in PropsT, out OutputT, out RenderingT>.asWorkflow1(): Workflow<PropsT, OutputT, RenderingT> {
  // A ConvertedWorkflow0 already carries a v1 workflow, so that one is returned directly.
  if (this is ConvertedWorkflow0<*, *, *>) {
    // The cast restores the type parameters that the star-projected check discarded.
    this as ConvertedWorkflow0<PropsT, OutputT & Any, RenderingT>
    return workflow1
  }
  return ConvertedWorkflow1(this)
}

fun <T> com.squareup.workflow.Worker<out T>.asWorker1(): com.squareup.workflow1.Worker<T> {
  if (this is ConvertedWorker0<out T>) return worker1
  return ConvertedWorker1(this)
}

@Suppress("UNCHECKED_CAST")
internal fun <PropsT, OutputT> com.squareup.workflow.WorkflowAction<Any?, out OutputT>.asWorkflowAction1(): com.squareup.workflow1.WorkflowAction<PropsT, Any?, OutputT> {
  // Same unwrapping as for workflows: an already converted action gives back its upstream v1
  // action.
  if (this is ConvertedWorkflowAction0<*, *>) return upstream as com.squareup.workflow1.WorkflowAction<PropsT, Any?, OutputT>
  return ConvertedWorkflowAction1(this)
}

fun com.squareup.workflow.Snapshot.asSnapshot1(): com.squareup.workflow1.Snapshot =
  com.squareup.workflow1.Snapshot.of { bytes }

@Suppress("UNCHECKED_CAST")
val KClass<out com.squareup.workflow.Workflow<*, *, *>>.workflowIdentifier: WorkflowIdentifier get() = (this as KClass<out Workflow<*, *, *>>).workflow1Identifier

fun com.squareup.workflow1.Snapshot.asSnapshot0(): com.squareup.workflow.Snapshot =
  com.squareup.workflow.Snapshot.of { bytes }

/**
 * Determine if the work of [this] matches [other]: both workers do the same work and both keys
 * are equal.
 */
internal fun <O> Triple<com.squareup.workflow.Worker<*>, String, (Any?) -> com.squareup.workflow.WorkflowAction<Any?, O>>.matches(
  other: Triple<com.squareup.workflow.Worker<*>, String, (Any?) -> com.squareup.workflow.WorkflowAction<Any?, O>>
): Boolean = first.doesSameWorkAs(other.first) && second == other.second
