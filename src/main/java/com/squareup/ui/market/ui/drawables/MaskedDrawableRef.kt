/*
 * Turns a MaskedDrawableModel into a MaskedDrawable, using the stored context.
 */
package com.squareup.ui.market.ui.drawables

import android.content.Context
import com.squareup.ui.mosaic.core.ImmutableDrawableRef
import com.squareup.ui.mosaic.drawables.MaskedDrawable

class MaskedDrawableRef(
  val context: Context
) : ImmutableDrawableRef<MaskedDrawableModel, MaskedDrawable>() {
  /**
   * Both delegate and mask must have been set by the builder; if either is null, this throws.
   */
  override fun createDrawable(model: MaskedDrawableModel): MaskedDrawable =
    MaskedDrawable(
      model.delegate!!.toDrawable(context),
      model.mask!!.toDrawable(context)
    )
}
