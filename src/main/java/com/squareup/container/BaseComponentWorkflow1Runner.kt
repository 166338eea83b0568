package com.squareup.container

import com.squareup.dagger.Components
import com.squareup.workflow.pos.PosViewBuilder
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import shadow.flow.History
import shadow.mortar.MortarScope

/**
 * Base class for an [AbstractPosWorkflowRunner] that uses a [Workflow1][com.squareup.workflow1.Workflow]
 * whose view factory and workflow are built from a dagger component. The component is looked up
 * in the scope passed to [onEnterScope].
 */
abstract class BaseComponentWorkflow1Runner<C : Any, P : Any, O : Any>(
  serviceName: String,
  nextHistory: Observable<History>,
  private val componentClass: Class<C>,
  private val viewFactoryFactory: (C) -> PosViewBuilder,
  private val workflowFactory: (C) -> Workflow<P, O, Map<PosLayering, Screen<*, *>>>,
  cancelAfterOneResult: Boolean = false,
  mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
) : AbstractPosWorkflowRunner<P, O, Map<PosLayering, Screen<*, *>>>(
  serviceName, nextHistory, cancelAfterOneResult, mainDispatcher
) {
  /**
   * All three are taken from the scope passed to onEnterScope, and are replaced each time a new
   * scope is entered.
   */
  private lateinit var component: C
  final override lateinit var viewFactory: PosViewBuilder
    private set
  final override lateinit var workflow1: Workflow<P, O, Map<PosLayering, Screen<*, *>>>
    private set

  override fun onEnterScope(newScope: MortarScope) {
    // Set fields before adding service in super.
    component = Components.component(newScope, componentClass)
    viewFactory = viewFactoryFactory.invoke(component)
    workflow1 = workflowFactory.invoke(component)

    // Must stay last: the lateinit properties above throw if super reads them before they are
    // assigned.
    super.onEnterScope(newScope)
  }

  /**
   * The rendering is already a layering map, so it is passed through unchanged.
   */
  final override fun renderingToLayering(rendering: Map<PosLayering, Screen<*, *>>) = rendering
}
