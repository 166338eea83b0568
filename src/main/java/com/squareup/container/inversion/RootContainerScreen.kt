/*
 * Lets a root rendering carry extra ViewEnvironment hints. The Binding factory shows root with the
 * hints merged in by safeMerge, which keeps the outer ViewRegistry.
 */
package com.squareup.container.inversion

import com.squareup.workflow1.ui.Compatible
import com.squareup.workflow1.ui.DecorativeViewFactory
import com.squareup.workflow1.ui.Named
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi

/**
 * Wraps [root], showing it with [hints] merged into the [ViewEnvironment].
 */
@OptIn(WorkflowUiExperimentalApi::class)
class RootContainerScreen<T : Any>(
  val root: T,
  val hints: ViewEnvironment
) : Compatible {

  companion object Binding : ViewFactory<RootContainerScreen<*>> by
  DecorativeViewFactory<RootContainerScreen<*>, Any>(
      type = RootContainerScreen::class,
      map = { outer, env -> Pair(outer.root, env.safeMerge(outer.hints)) }
  )

  /**
   * Two screens are compatible when their roots are, so a view is updated rather than rebuilt when
   * only the hints change.
   */
  override val compatibilityKey = Named.keyFor(root, "RootContainerScreen")
}
