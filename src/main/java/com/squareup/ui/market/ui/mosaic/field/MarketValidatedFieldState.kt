/*
 * Bundles a field's state, optional helper text, suggestion and error, and its text-change
 * callback.
 */
package com.squareup.ui.market.ui.mosaic.field

import com.squareup.ui.model.resources.TextModel

data class MarketValidatedFieldState(
  val state: MarketFieldState,
  val helperText: TextModel<String>?,
  val suggestion: MarketFieldController.Suggestion?,
  val error: TextModel<String>?,
  val onTextChange: (MarketFieldState) -> Unit
)
