/*
 * Runs a workflow with Unit props whose rendering already maps each PosLayering to a screen. The
 * init block fixes the props to Unit, and renderingToLayering hands the map on unchanged.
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
 * [AbstractPosWorkflowRunner] with [Unit] props whose rendering is already a map of
 * [PosLayering]s to screens.
 */
abstract class WorkflowV2Runner<O : Any>(
  serviceName: String,
  nextHistory: Observable<History>,
  protected final override val viewFactory: PosViewBuilder = AbstractPosViewBuilder(),
  cancelAfterOneResult: Boolean = false,
  mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
) : AbstractPosWorkflowRunner<Unit, O, Map<PosLayering, Screen<*, *>>>(
    serviceName,
    nextHistory,
    cancelAfterOneResult,
    mainDispatcher
) {

  init {
    // Every instance gets Unit props, assigned once during construction.
    props = Unit
  }

  /**
   * Returns the rendering unchanged, because it already has the layering-to-screen shape.
   */
  final override fun renderingToLayering(rendering: Map<PosLayering, Screen<*, *>>) = rendering
}
