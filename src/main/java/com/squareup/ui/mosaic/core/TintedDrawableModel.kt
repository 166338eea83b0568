/*
 * Tints a single nested drawable model. As a DrawableModelContext, each add replaces the nested
 * model, so only the last one added is kept.
 */
package com.squareup.ui.mosaic.core

import android.content.Context
import com.squareup.ui.model.resources.ColorModel
import com.squareup.ui.model.resources.FixedColorModel

data class TintedDrawableModel(
  var color: ColorModel = FixedColorModel(0),
  internal var subModel: DrawableModel? = null
) : DrawableModel(), DrawableModelContext {

  override fun add(model: DrawableModel) {
    this.subModel = model
  }

  override fun createDrawableRef(context: Context): DrawableRef<*, *> =
      TintedDrawableRef(context)
}
