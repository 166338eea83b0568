/*
 * Declares a runner base for workflow1 workflows that take props of type P and render a map from
 * PosLayering to Screen. The constructor forwards every argument unchanged to
 * BaseComponentWorkflow1Runner and sets no props here.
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
 * This version requires you provide the props.
 *
 * @param C See [BaseComponentWorkflow1Runner]
 * @param P See [BaseComponentWorkflow1Runner]
 * @param O See [BaseComponentWorkflow1Runner]
 */
abstract class DynamicPropsComponentWorkflow1Runner<C : Any, P : Any, O : Any>(
  serviceName: String,
  nextHistory: Observable<History>,
  componentClass: Class<C>,
  viewFactoryFactory: (C) -> PosViewBuilder,
  workflowFactory: (C) -> Workflow<P, O, Map<PosLayering, Screen<*, *>>>,
  cancelAfterOneResult: Boolean = false,
  mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
) :
  BaseComponentWorkflow1Runner<C, P, O>(
    serviceName, nextHistory, componentClass, viewFactoryFactory, workflowFactory, cancelAfterOneResult, mainDispatcher
  ) {

  companion object {
    @JvmStatic
    operator fun <C : Any, P : Any, O : Any> get(
      scope: MortarScope,
      name: String
    ): DynamicPropsComponentWorkflow1Runner<C, P, O> {
      // Looks the runner up by service name; the cast checks only the raw class, since C, P and O
      // are erased.
      @Suppress("UNCHECKED_CAST")
      return scope.getService(name) as DynamicPropsComponentWorkflow1Runner<C, P, O>
    }
  }
}
