/*
 * Creates a TextDrawable by resolving the model's appearance and evaluating its text against the
 * context.
 */
package com.squareup.ui.market.ui.drawables

import android.content.Context
import com.squareup.ui.mosaic.core.ImmutableDrawableRef
import com.squareup.ui.mosaic.drawables.TextDrawable

class TextDrawableRef(
  val context: Context
) : ImmutableDrawableRef<TextDrawableModel, TextDrawable>() {

  override fun createDrawable(model: TextDrawableModel): TextDrawable =
    model.textAppearance.toAppearance(context)
      .let { appearance ->
        val typeface = appearance.getTypeface(context)!!
        TextDrawable(
          context,
          model.text.evaluate(context),
          typeface,
          appearance.textSize,
          appearance.textColor!!
        )
      }
}
