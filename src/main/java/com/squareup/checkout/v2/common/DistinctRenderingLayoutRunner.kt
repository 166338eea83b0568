package com.squareup.checkout.v2.common

import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Helper for LayoutRunner implementations who only need to handle the case for when
 * the [SignatureLayerRendering.contentSignature] has changed from the previous rendering.
 */
public abstract class DistinctRenderingLayoutRunner<T : SignatureLayerRendering> : LayoutRunner<T> {
  /**
   * Called only when the content signature changes; read the new data through currentRendering.
   */
  public abstract fun showDistinctRendering(viewEnvironment: ViewEnvironment)

  private var _rendering: T? = null

  /**
   * Holds a live reference to the most recent version of T passed to showRendering().
   *
   * Throws an [IllegalStateException] before the first rendering.
   */
  protected val currentRendering: T
    get() = _rendering ?: noCurrentRendering()

  override fun showRendering(rendering: T, viewEnvironment: ViewEnvironment) {
    val savedRendering = _rendering
    // Stored before the callback so currentRendering returns the new rendering inside
    // showDistinctRendering. On the first call the old signature is null, so the callback fires
    // unless the new signature is null too.
    _rendering = rendering
    if (savedRendering?.contentSignature != rendering.contentSignature) {
      showDistinctRendering(viewEnvironment)
    }
  }

  private fun noCurrentRendering(): Nothing {
    throw IllegalStateException(
      "No current rendering, it may have been GC'd, or we haven't rendered yet."
    )
  }
}
