package com.squareup.ui.market.workflow

import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering

/**
 * Makes a [ViewFactory] for rendering [RenderingT] values in to a view
 * hosting a Mosaic UI tree.
 *
 * @param updateBlock Receives the rendering and view environment, and is
 * executed inside [Root.update] for every rendering.
 * This is where Mosaic composables are called.
 */
public inline fun <reified RenderingT : Any> mosaicBinding(
  noinline updateBlock: UiModelContext<Unit>.(RenderingT, ViewEnvironment) -> Unit
): ViewFactory<RenderingT> {
  // One Root is built per new view, and later renderings reuse it through bindShowRendering.
  return BuilderViewFactory(RenderingT::class) { initialRendering, initialViewEnvironment, contextForNewView, _ ->
    Root(contextForNewView, locals = Locals.EMPTY).also { root ->
      root.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, environment ->
        root.update {
          // This runs for every rendering, including the first, so the Mosaic tree always reflects
          // the latest rendering and environment.
          updateBlock(rendering, environment)
        }
      }
    }
  }
}
