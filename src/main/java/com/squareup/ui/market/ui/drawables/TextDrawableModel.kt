/*
 * Immutable model pairing a text value with its appearance; its TextDrawableRef evaluates both
 * against a context to draw the text.
 */
package com.squareup.ui.market.ui.drawables

import android.content.Context
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableRef
import com.squareup.ui.mosaic.core.TextAppearanceModel

data class TextDrawableModel(
  val text: TextModel<String>,
  val textAppearance: TextAppearanceModel
) : DrawableModel() {

  override fun createDrawableRef(context: Context): DrawableRef<*, *> =
    TextDrawableRef(context)
}
