package com.squareup.workflow.pos

import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

abstract class DisplayDataLayoutRunner<D, T : DisplayDataRendering<D>> : LayoutRunner<T> {
  protected lateinit var currentRendering: T
    private set

  final override fun showRendering(
    rendering: T,
    viewEnvironment: ViewEnvironment
  ) {
    // The first rendering always counts as changed, because nothing is stored yet.
    val modelChanged =
      !::currentRendering.isInitialized || !currentRendering.matches(rendering)
    // Stored even when unchanged, so subclasses always read the latest instance while view updates
    // are skipped.
    currentRendering = rendering

    if (!modelChanged) return

    showUpdatedDisplayDataRendering(viewEnvironment)
  }

  /**
   * Shows the updated rendering. Guaranteed to never get called unless the input rendering has
   * changed from the last time.
   */
  protected abstract fun showUpdatedDisplayDataRendering(viewEnvironment: ViewEnvironment)
}
