/*
 * Builds an IntrinsicSizeDrawable from the model, converting the wrapped model to a Drawable and
 * its width and height to sizes with the stored Context.
 */
package com.squareup.ui.market.ui.drawables

import android.content.Context
import android.graphics.drawable.Drawable
import com.squareup.ui.mosaic.core.ImmutableDrawableRef

class IntrinsicSizeDrawableRef(
  val context: Context
) : ImmutableDrawableRef<IntrinsicSizeDrawableModel, Drawable>() {
  override fun createDrawable(model: IntrinsicSizeDrawableModel) = IntrinsicSizeDrawable(
      model.subModel.toDrawable(context),
      model.width.toSize(context),
      model.height.toSize(context)
  )
}
