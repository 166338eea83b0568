/*
 * Base for shape models, exposing optional width and height that ShapeDrawableRef reads when
 * sizing.
 */
package com.squareup.ui.market.ui.drawables

import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.mosaic.core.DrawableModel

abstract class ShapeDrawableModel : DrawableModel() {

  abstract val width: DimenModel?
  abstract val height: DimenModel?
}
