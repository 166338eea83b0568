// Stand-in for the workflow library (core): the Workflow interface and its identifier.
package com.squareup.workflow1

import kotlin.reflect.KClass

/**
 * A composable state machine that takes [PropsT], emits [OutputT] and produces a [RenderingT] on
 * each render pass. Every workflow runs as the [StatefulWorkflow] that [asStatefulWorkflow] gives.
 */
interface Workflow<in PropsT, out OutputT, out RenderingT> {
  fun asStatefulWorkflow(): StatefulWorkflow<@UnsafeVariance PropsT, *, @UnsafeVariance OutputT, @UnsafeVariance RenderingT>

  companion object
}

/**
 * A workflow that stands for another one in logs and identity (an adapter around a workflow of
 * another kind, a worker's host): its identifier carries [realIdentifier].
 */
interface ImpostorWorkflow {
  val realIdentifier: WorkflowIdentifier
}

/**
 * Tells workflows apart in the runtime: two workflows with equal identifiers rendered under the
 * same key are the same child. [realIdentifierType] is the [KClass] of the workflow, or what an
 * [ImpostorWorkflow] stands for (a class, or a [kotlin.reflect.KType] for workers).
 */
class WorkflowIdentifier internal constructor(
  private val type: Any,
  private val proxied: WorkflowIdentifier? = null
) {
  val realIdentifierType: Any get() = proxied?.realIdentifierType ?: type

  override fun equals(other: Any?): Boolean =
    other is WorkflowIdentifier && type == other.type && proxied == other.proxied

  override fun hashCode(): Int = 31 * type.hashCode() + (proxied?.hashCode() ?: 0)

  override fun toString(): String {
    val name = when (type) {
      is KClass<*> -> type.java.name
      else -> type.toString()
    }
    return if (proxied == null) name else "$name($proxied)"
  }

  internal companion object {
    fun ofType(type: Any): WorkflowIdentifier = WorkflowIdentifier(type)
  }
}

val KClass<out Workflow<Nothing, Any?, Any?>>.workflowIdentifier: WorkflowIdentifier
  get() = WorkflowIdentifier(this)

internal val Workflow<*, *, *>.identifier: WorkflowIdentifier
  get() = if (this is ImpostorWorkflow) WorkflowIdentifier(this::class, realIdentifier)
  else WorkflowIdentifier(this::class)
