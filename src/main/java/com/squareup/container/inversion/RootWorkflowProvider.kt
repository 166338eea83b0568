/*
 * Contract for supplying the root workflow built from a legacy root workflow, along with the view
 * registry, layout flag and layer lookup the container uses.
 */
package com.squareup.container.inversion

import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.Master
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.ui.ViewRegistry
import shadow.flow.path.Path

interface RootWorkflowProvider<out RenderingT : Any> {

  /**
   * Builds a root Workflow that acts like [legacyRootWorkflow].
   */
  fun buildRootWorkflow(
    legacyRootWorkflow: Workflow<Unit, Nothing, RootRendering<LegacyScreens>>
  ): Workflow<Unit, Nothing, RootRendering<RenderingT>>

  val hasOverviewLayout: Boolean
  val viewRegistry: ViewRegistry

  /**
   * The default throws UnsupportedOperationException, so providers that map master annotations to
   * detail paths must override it.
   */
  fun initialDetailScreenForAnnotation(masterAnnotation: Master): Path {
    throw UnsupportedOperationException()
  }

  /**
   * Index of the layer for [key].
   */
  fun layerIndex(key: ContainerTreeKey): Int
}
