package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef

/**
 * Creates a plain AppCompatImageView and, on bind, sets its drawable only when it changed.
 */
internal class ImageViewRef(context: Context) : StandardViewRef<ImageModel<*>, ImageView>(context) {
  override val children: Sequence<ViewRef<*, *>> = emptySequence()

  override fun createView(context: Context, model: ImageModel<*>): AppCompatImageView = AppCompatImageView(context)

  override fun doBind(
    oldModel: ImageModel<*>?, newModel: ImageModel<*>
  ) {
    super.doBind(oldModel, newModel)

    val oldDrawable = oldModel?.drawable
    val newDrawable = newModel.drawable

    // The drawable is set when it differs from the old model's or the ref's model is null.
    if (oldDrawable != newDrawable || model == null) {
      // This throws if the new model has no drawable.
      androidView.setImageDrawable(newDrawable!!.toDrawable(context))
    }
  }
}
