@file:JvmName("MarketFieldControllerKt")

package com.squareup.ui.market.ui.mosaic.field

/**
 * Pull a TextState apart, and use the available data to update the field.
 * TODO: Can we make this happen automatically?
 */
fun MarketTextField.Model<*>.useTextState(state: MarketValidatedFieldState) {
  this.setFieldState(state.state)
  // The text field only gets a flag here; the accessories model shows the error message itself.
  this.setError(state.error != null)
  this.setOnChange(state.onTextChange)
}

/**
 * Pull a TextState apart, and use the available data to update the field.
 * TODO: Can we make this happen automatically?
 */
fun MarketTextArea.Model<*>.useTextState(state: MarketValidatedFieldState) {
  this.setFieldState(state.state)
  this.setError(state.error != null)
  this.setOnChange(state.onTextChange)
}

/**
 * Pull a TextState apart, and use the available data to update the field.
 * TODO: Can we make this happen automatically?
 */
fun MarketFieldAccessories.Model<*>.useTextState(state: MarketValidatedFieldState) {
  this.setHelper(state.helperText)
  this.setError(state.error)
  // Use the suggestion text as info text.
  state.suggestion?.let { suggestion ->
    this.setInfo(suggestion.text)
    val text = suggestion.actionText
    val callback = suggestion.actionHandler
    // The action is shown only when both its text and its handler are set. The handler gets the
    // text state captured when validate ran.
    if (text != null && callback != null) {
      action(text) { callback.invoke(state.state) }
    }
  }
}
