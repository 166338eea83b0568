/*
 * Describes a border drawn around one wrapped drawable. The model holds colour, thickness and
 * edges, and acts as its own DrawableModelContext so a nested builder can hand it the wrapped
 * model. It creates a BorderDrawableRef to render the border.
 */
package com.squareup.ui.market.ui.drawables

import android.content.Context
import com.squareup.ui.model.resources.ColorModel
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.TRANSPARENT
import com.squareup.ui.model.resources.px
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.DrawableRef
import com.squareup.ui.mosaic.drawables.BorderDrawable

class BorderDrawableModel(
  var color: ColorModel = TRANSPARENT,
  var thickness: DimenModel = 0.px,
  var edges: Set<BorderDrawable.Edge> = mutableSetOf(),
  internal var subModel: DrawableModel? = null
) : DrawableModel(), DrawableModelContext {

  override fun createDrawableRef(context: Context): DrawableRef<*, *> =
      BorderDrawableRef(context)

  /**
   * Each call replaces the previous sub-model, so only the last model added inside a border block
   * is kept.
   */
  override fun add(model: DrawableModel) {
    subModel = model
  }
}

fun DrawableModelContext.border(block: BorderDrawableModel.() -> Unit) {
  add(BorderDrawableModel().apply(block))
}
