package com.squareup.container.inversion

import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow1.ui.Compatible
import com.squareup.workflow1.ui.DecorativeViewFactory
import com.squareup.workflow1.ui.ViewFactory

/**
 * Wraps [wrapped] as a [LayerViewRendering], so that it is treated as its own layer.
 * Its view is built by showing the [wrapped] rendering.
 */
class AsLayerRendering<W : Any>(val wrapped: W) : LayerViewRendering<AsLayerRendering<*>>, Compatible {
  /**
   * The key combines the wrapped rendering with a fixed suffix, so a new wrapped type or key
   * replaces the view instead of updating it.
   */
  override val compatibilityKey: String = Compatible.keyFor(wrapped, "-AsLayerRendering")

  /**
   * The getter builds a new factory each time it is read.
   */
  override val viewFactory: ViewFactory<AsLayerRendering<*>>
    get() = DecorativeViewFactory(
        AsLayerRendering::class,
        { asLayerRendering -> asLayerRendering.wrapped }
    )
}
