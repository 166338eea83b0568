package com.squareup.container

import io.reactivex.Observable
import shadow.mortar.MortarScope

/**
 * Runs a workflow for the container: registers itself in a Mortar scope, publishes the workflow's
 * screens as [WorkflowTreeKey]s and its outputs as results.
 */
interface PosWorkflowRunner<out O> {
  /** The outputs of the running workflow. */
  fun onResult(): Observable<out O>

  /** The tree keys of the workflow's screens, topmost layer first, each time they change. */
  fun onUpdateScreens(): Observable<List<WorkflowTreeKey>>

  /** Registers this runner in the scope that [scopeBuilder] builds. */
  fun registerServices(scopeBuilder: MortarScope.Builder)
}

/**
 * The runner must be registered under its class's full name.
 */
inline fun <reified W : PosWorkflowRunner<*>> MortarScope.getWorkflowRunner(): W {
  return this.getWorkflowRunner<W>(W::class.java.name)
}

fun <W : PosWorkflowRunner<*>> MortarScope.getWorkflowRunner(name: String): W {
  // A missing service throws here. The cast is unchecked, so a wrong type fails later, at the
  // caller.
  @Suppress("UNCHECKED_CAST")
  return requireNotNull(getService<Any>(name)) as W
}

/**
 * When invoked, causes this scope's [WorkflowTreeKey]'s [PosWorkflowRunner] to
 * [restore][AbstractPosWorkflowRunner.maybeRestore] for that key.
 */
fun MortarScope.maybeRestartWorkflowRunner() {
  val workflowTreeKey = ContainerTreeKey.get(this) as? WorkflowTreeKey ?: return
  getWorkflowRunner<AbstractPosWorkflowRunner<*, *, *>>(workflowTreeKey.runnerServiceName)
      .maybeRestore(workflowTreeKey)
}
