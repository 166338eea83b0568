/*
 * Adapts a workflow whose rendering is already a map from layer to screen into the runner's
 * layering; subclasses supply the props and output types, and every constructor argument but the
 * view factory is passed straight to the base runner.
 */
package com.squareup.container

import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.PosViewBuilder
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import shadow.flow.History

/**
 * Workflow runner whose renderings are already maps of layered screens, so they are used as the
 * layering as-is.
 */
public abstract class DynamicPropsWorkflowV2Runner<P: Any, O: Any>(
  serviceName: String,
  nextHistory: Observable<History>,
  protected final override val viewFactory: PosViewBuilder = AbstractPosViewBuilder(),
  cancelAfterOneResult: Boolean = false,
  mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
) : AbstractPosWorkflowRunner<P, O, Map<PosLayering, Screen<*, *>>>(
  serviceName,
  nextHistory,
  cancelAfterOneResult,
  mainDispatcher
) {
  /**
   * Final, so subclasses can't change this mapping; the rendering map itself is returned, not a
   * copy.
   */
  final override fun renderingToLayering(
    rendering: Map<PosLayering, Screen<*, *>>
  ): Map<PosLayering, Screen<*, *>> = rendering
}
