/*
 * Describes a responsive element for ResponsiveViewRef. Each measure call wraps a block in a
 * Measured, kept in call order, which later receives its measured size. content stores the block
 * that builds the children from the frame's ResponsiveState.
 */
package com.squareup.ui.mosaic.basic

import android.content.Context
import android.widget.FrameLayout
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef

internal data class ResponsiveModel<P>(
  override val params: P,
  internal val measuredModelsProviders: MutableList<Measured> = mutableListOf(),
  internal var contentProvider: (UiModelContext<Unit>.(ResponsiveState) -> Unit)? = null,
) : StandardUiModel<FrameLayout, P>(), LateLocals {
  override lateinit var locals: Locals

  override fun createViewRef(context: Context): ViewRef<*, *> = ResponsiveViewRef(context)

  fun content(block: UiModelContext<Unit>.(ResponsiveState) -> Unit) {
    this.contentProvider = block
  }

  fun measure(block: UiModelContext<*>.() -> Unit): Measured {
    return Measured(block).also {
      measuredModelsProviders += it
    }
  }

  class Measured(
    internal val block: UiModelContext<*>.() -> Unit,
  ) {
    /**
     * Set by ResponsiveViewRef after measuring, so reading it before the first measuring pass
     * throws.
     */
    lateinit var state: ResponsiveState
      internal set
  }
}
