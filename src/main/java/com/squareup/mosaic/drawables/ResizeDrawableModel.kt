package com.squareup.mosaic.drawables

import android.content.Context
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.DrawableRef

/**
 * A [DrawableModel] that resizes a sub drawable.
 */
data class ResizeDrawableModel(
  /**
   * The DimenModel to use for setting both the width and height of this drawable to.
   * It is used only where [width] or [height] is null.
   */
  var size: DimenModel? = null,

  /**
   * The DimenModel to use for specifying this drawable's width. This will override any width
   * set as part of the [size] DimenModel, if present.
   */
  var width: DimenModel? = null,

  /**
   * The DimenModel to use for specifying this drawable's height. This will override any height
   * set as part of the [size] DimenModel, if set.
   */
  var height: DimenModel? = null,

  internal var subModel: DrawableModel? = null,
) : DrawableModel(), DrawableModelContext {

  override fun createDrawableRef(context: Context): DrawableRef<*, *> {
    return ResizeDrawableViewRef(context)
  }

  /**
   * Only one sub model is kept, and adding again replaces it.
   */
  override fun add(model: DrawableModel) {
    subModel = model
  }

  /**
   * Falls back to size when width is null, and throws if both are null, so one of them must be set
   * before the drawable is created.
   */
  internal fun getEffectiveWidth(): DimenModel =
    width ?: (size ?: throw IllegalArgumentException("Set width or size."))

  internal fun getEffectiveHeight(): DimenModel =
    height ?: (size ?: throw IllegalArgumentException("Set height or size."))
}
