/*
 * Describes an image that holds one drawable model. The drawable is filled in through the
 * DrawableModelContext add call while the model is built, and ImageViewRef renders it.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.widget.ImageView
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.ViewRef

data class ImageUiModel<P>(
  override val params: P,
  private var _drawable: DrawableModel? = null
) : StandardUiModel<ImageView, P>(), DrawableModelContext {

  /**
   * Reading this before any drawable is set throws IllegalStateException. A later add replaces the
   * earlier drawable.
   */
  var drawable: DrawableModel
    get() = checkNotNull(_drawable)
    set(value) {
      _drawable = value
    }

  override fun createViewRef(context: Context): ViewRef<*, *> = ImageViewRef(context)

  override fun add(model: DrawableModel) {
    drawable = model
  }
}
