/*
 * Adapts a component-built runner to the older workflow type: every argument passes straight to
 * BaseComponentWorkflow1Runner, except that the workflow factory is wrapped so each workflow built
 * from the component is converted with asWorkflow1 before the base class stores it.
 */
package com.squareup.container

import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.PosViewBuilder
import com.squareup.workflow.pos.asWorkflow1
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import shadow.flow.History

/**
 * The conversion runs when the base class calls the factory in onEnterScope, not when this runner
 * is constructed.
 */
abstract class BaseComponentWorkflowV2Runner<C : Any, I : Any, O : Any>(
  serviceName: String,
  nextHistory: Observable<History>,
  componentClass: Class<C>,
  viewFactoryFactory: (C) -> PosViewBuilder,
  workflowFactory: (C) -> Workflow<I, O, Map<PosLayering, Screen<*, *>>>,
  cancelAfterOneResult: Boolean = false,
  mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
) : BaseComponentWorkflow1Runner<C, I, O>(
  serviceName = serviceName, nextHistory = nextHistory, componentClass = componentClass,
  viewFactoryFactory = viewFactoryFactory, workflowFactory = { workflowFactory.invoke(it).asWorkflow1() },
  cancelAfterOneResult, mainDispatcher
)
