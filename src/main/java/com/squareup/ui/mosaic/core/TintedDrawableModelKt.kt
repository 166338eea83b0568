/*
 * Builds a tinted model, lets block add its nested drawable, then adds the tinted model.
 */
package com.squareup.ui.mosaic.core

import com.squareup.ui.model.resources.ColorModel

inline fun DrawableModelContext.tinted(
  color: ColorModel,
  block: DrawableModelContext.() -> Unit
) {
  val tinted = TintedDrawableModel(color)
  tinted.block()
  add(tinted)
}
