@file:JvmName("MarketFieldControllerKt")

package com.squareup.ui.market.ui.mosaic.field

/**
 * Pull a TextState apart, and use the available data to update the field.
 * TODO: Can we make this happen automatically?
 */
fun MarketTextField.Model<*>.useTextState(state: MarketValidatedFieldState) {
  this.fieldState = state.state
  // The text field only gets a flag here; the accessories model shows the error message itself.
  this.isError = state.error != null
  this.onChange = state.onTextChange
}

/**
 * Pull a TextState apart, and use the available data to update the field.
 * TODO: Can we make this happen automatically?
 */
fun MarketTextArea.Model<*>.useTextState(state: MarketValidatedFieldState) {
  this.fieldState = state.state
  this.isError = state.error != null
  this.onChange = state.onTextChange
}

/**
 * Pull a TextState apart, and use the available data to update the field.
 * TODO: Can we make this happen automatically?
 */
fun MarketFieldAccessories.Model<*>.useTextState(state: MarketValidatedFieldState) {
  this.helper = state.helperText
  this.error = state.error
  // Use the suggestion text as info text.
  state.suggestion?.let { suggestion ->
    this.info = suggestion.text
    val text = suggestion.actionText
    val callback = suggestion.actionHandler
    // The action is shown only when both its text and its handler are set. The handler gets the
    // text state captured when validate ran.
    if (text != null && callback != null) {
      action(text) { callback.invoke(state.state) }
    }
  }
}
