package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.widget.ImageView
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.ViewRef

/**
 * A UI model for an image view that holds at most one drawable. As a DrawableModelContext, each
 * add replaces the previous drawable, and the model renders through an ImageViewRef.
 */
public data class ImageModel<P : Any>(
  override val params: P,
  @PublishedApi internal var drawable: DrawableModel? = null
) : StandardUiModel<ImageView, P>(), DrawableModelContext {
  override fun createViewRef(context: Context): ViewRef<*, *> = ImageViewRef(context)
  public override fun add(model: DrawableModel) {
    drawable = model
  }
}
