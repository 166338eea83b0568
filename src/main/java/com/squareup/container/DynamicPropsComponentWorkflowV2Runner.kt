/*
 * Declares a runner base for V2 workflows with caller-chosen props P, rendering a
 * PosLayering-to-Screen map. Every constructor argument is passed straight to
 * BaseComponentWorkflowV2Runner, and props are left unassigned here.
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
 * This version requires you provide the props.
 *
 * @param C See [BaseComponentWorkflowV2Runner]
 * @param P See [BaseComponentWorkflowV2Runner]
 * @param O See [BaseComponentWorkflowV2Runner]
 */
abstract class DynamicPropsComponentWorkflowV2Runner<C : Any, P : Any, O : Any>(
  serviceName: String,
  nextHistory: Observable<History>,
  componentClass: Class<C>,
  viewFactoryFactory: (C) -> PosViewBuilder,
  workflowFactory: (C) -> Workflow<P, O, Map<PosLayering, Screen<*, *>>>,
  cancelAfterOneResult: Boolean = false,
  mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
) :
  BaseComponentWorkflowV2Runner<C, P, O>(
    serviceName, nextHistory, componentClass, viewFactoryFactory, workflowFactory, cancelAfterOneResult, mainDispatcher
  ) {

  companion object {
    @JvmStatic
    operator fun <C : Any, P : Any, O : Any> get(
      scope: MortarScope,
      name: String
    ): DynamicPropsComponentWorkflowV2Runner<C, P, O> {
      // The name must match the service name the runner was registered under; the cast checks only
      // the raw class, because C, P and O are erased.
      @Suppress("UNCHECKED_CAST")
      return scope.getService(name) as DynamicPropsComponentWorkflowV2Runner<C, P, O>
    }
  }
}
