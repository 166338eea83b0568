package com.squareup.ui.mosaic.core

/** Where drawable models are added. */
@MosaicDslMarker
interface DrawableModelContext {
  fun add(model: DrawableModel)
}
