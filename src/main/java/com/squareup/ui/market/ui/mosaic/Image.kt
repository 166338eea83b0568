package com.squareup.ui.market.ui.mosaic

import com.squareup.ui.mosaic.core.UiModelContext

/**
 * Creates an ImageModel from createParams, configures it with block, then adds it.
 */
public fun <P : Any> UiModelContext<P>.image(block: ImageModel<P>.() -> Unit) {
  val model = ImageModel(createParams())
  model.apply(block)
  add(model)
}
