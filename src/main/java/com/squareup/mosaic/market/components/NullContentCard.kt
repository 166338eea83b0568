/*
 * Builds a null content card model from text and insets, defaulting to empty text and 16dp, then
 * adds it to this context.
 */
package com.squareup.mosaic.market.components

import com.squareup.ui.model.resources.FixedDimen
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

fun <P : Any> UiModelContext<P>.nullContentCard(
  text: TextModel<CharSequence> = TextModel.empty,
  verticalInset: FixedDimen = 16.dp,
  horizontalInset: FixedDimen = 16.dp,
  block: NullContentCardUiModel<P>.() -> Unit = {}
) {
  // The block runs before the add, so it can reassign the model's var fields.
  val nullContentCardUiModel = NullContentCardUiModel(
      createParams(), text, verticalInset, horizontalInset
  )
      .also { it.block() }

  add(nullContentCardUiModel.locals(locals))
}
