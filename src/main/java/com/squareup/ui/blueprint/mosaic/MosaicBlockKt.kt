package com.squareup.ui.blueprint.mosaic

import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.mosaic.core.locals

/**
 * Renders its child using the mosaic rendering APIs inside the blueprint.
 *
 * See [BlueprintContext] for definitions of layout params.
 */
fun <P : Any> BlueprintContext<P>.model(
  wrapHorizontally: Boolean = true,
  wrapVertically: Boolean = true,
  block: MosaicBlock<P>.() -> Unit
) {
  // block configures the MosaicBlock before it is added, so the parent never receives a block
  // without its model.
  add(
    MosaicBlock(
      params = createBlockParams(),
      wrapHorizontally = wrapHorizontally,
      wrapVertically = wrapVertically
    )
      .locals(locals)
      .also(block)
  )
}
