/*
 * Fixes a component-built workflow runner to Unit props and gives Java and Kotlin callers a typed
 * lookup of such a runner registered as a Mortar scope service under a given name.
 */
package com.squareup.container

import com.squareup.workflow.pos.PosViewBuilder
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import shadow.flow.History
import shadow.mortar.MortarScope

/**
 * A [BaseComponentWorkflow1Runner] for workflows without props; the props are set to [Unit]
 * when the runner is constructed.
 */
abstract class ComponentWorkflow1Runner<C : Any, O : Any>(
  serviceName: String,
  nextHistory: Observable<History>,
  componentClass: Class<C>,
  viewFactoryFactory: (C) -> PosViewBuilder,
  workflowFactory: (C) -> Workflow<Unit, O, Map<PosLayering, Screen<*, *>>>,
  cancelAfterOneResult: Boolean = false,
  mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
) : BaseComponentWorkflow1Runner<C, Unit, O>(
    serviceName,
    nextHistory,
    componentClass,
    viewFactoryFactory,
    workflowFactory,
    cancelAfterOneResult,
    mainDispatcher
  ) {

  init {
    // Unit is the only value the props type allows, so no caller has to supply props.
    props = Unit
  }

  companion object {
    @JvmStatic
    fun <C : Any, O : Any> get(scope: MortarScope, name: String): ComponentWorkflow1Runner<C, O> {
      // C and O are erased at runtime, so only the runner class is checked here; a service of
      // another class throws ClassCastException.
      return scope.getService<Any>(name) as ComponentWorkflow1Runner<C, O>
    }
  }
}
