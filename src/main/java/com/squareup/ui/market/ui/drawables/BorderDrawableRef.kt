/*
 * Turns a BorderDrawableModel into a BorderDrawable, resolving thickness, colour and the wrapped
 * model against the stored Context.
 */
package com.squareup.ui.market.ui.drawables

import android.content.Context
import com.squareup.ui.mosaic.core.ImmutableDrawableRef
import com.squareup.ui.mosaic.drawables.BorderDrawable

class BorderDrawableRef(val context: Context) :
    ImmutableDrawableRef<BorderDrawableModel, BorderDrawable>() {
  override fun createDrawable(model: BorderDrawableModel): BorderDrawable {
    return BorderDrawable().apply {
      this.edges = model.edges
      this.thickness = model.thickness.toFloat(context)
      // Requires a sub-model: a border with nothing added inside it fails here with a
      // NullPointerException.
      this.delegate = model.subModel!!.toDrawable(context)
      this.color = model.color.toColor(context)
    }
  }
}
