/*
 * Adds a TextDrawableModel to a DrawableModelContext, running the optional block on it first; text
 * defaults to TextModel.empty.
 */
package com.squareup.ui.market.ui.drawables

import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.TextAppearanceModel

fun DrawableModelContext.text(
  text: TextModel<String> = TextModel.empty,
  appearance: TextAppearanceModel,
  block: TextDrawableModel.() -> Unit = {}
) {
  TextDrawableModel(text = text, textAppearance = appearance)
    .apply(block)
    .also { model -> add(model) }
}
