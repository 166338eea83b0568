/*
 * Converts layout runners between the legacy and workflow1 interfaces in both directions. Each
 * adapter forwards every rendering to the wrapped runner and translates container hints to a view
 * environment, or back, on every call.
 */
@file:JvmName("LayoutRunnersKt")

package com.squareup.workflow.pos

import com.squareup.workflow.ui.ContainerHints
import com.squareup.workflow.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

fun <R : Any> com.squareup.workflow1.ui.LayoutRunner<R>.asLayoutRunner0(): LayoutRunner<R> {
  return object : LayoutRunner<R> {
    override fun showRendering(
      rendering: R,
      containerHints: ContainerHints
    ) {
      this@asLayoutRunner0.showRendering(rendering, containerHints.toViewEnvironment())
    }
  }
}

fun <R : Any> LayoutRunner<R>.asLayoutRunner1(): com.squareup.workflow1.ui.LayoutRunner<R> {
  return object : com.squareup.workflow1.ui.LayoutRunner<R> {
    override fun showRendering(
      rendering: R,
      viewEnvironment: ViewEnvironment
    ) {
      this@asLayoutRunner1.showRendering(rendering, viewEnvironment.toContainerHints())
    }
  }
}
