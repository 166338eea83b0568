/*
 * Specializes the base component runner for workflows whose props type is Unit. The constructor
 * forwards every argument unchanged, and the init block fills in props itself, so a subclass only
 * picks the component class, the view builder factory and the workflow factory.
 */
package com.squareup.container

import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.PosViewBuilder
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import shadow.flow.History
import shadow.mortar.MortarScope

/**
 * @param C see [BaseComponentWorkflowV2Runner]
 */
abstract class ComponentWorkflowV2Runner<C : Any, O : Any>(
  serviceName: String,
  nextHistory: Observable<History>,
  componentClass: Class<C>,
  viewFactoryFactory: (C) -> PosViewBuilder,
  workflowFactory: (C) -> Workflow<Unit, O, Map<PosLayering, Screen<*, *>>>,
  cancelAfterOneResult: Boolean = false,
  mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
) :
  BaseComponentWorkflowV2Runner<C, Unit, O>(
    serviceName, nextHistory, componentClass, viewFactoryFactory, workflowFactory, cancelAfterOneResult, mainDispatcher
  ) {

  init {
    // Unit is the only value of the props type, so it can be set once at construction.
    props = Unit
  }

  companion object {
    @JvmStatic
    operator fun <C : Any, I : Any, O : Any> get(
      scope: MortarScope,
      name: String
    ): ComponentWorkflowV2Runner<C, O> {
      // The cast checks only the raw runner class; C and O are erased, so wrong type arguments
      // show up later, where the values are used.
      @Suppress("UNCHECKED_CAST")
      return scope.getService(name) as ComponentWorkflowV2Runner<C, O>
    }
  }
}
