/*
 * Provides a builder that creates a MarketTextField model, defaulting to the stylesheet's text
 * field style, lets the caller adjust it and adds it to the context.
 */
@file:JvmName("MarketTextFieldKt")

package com.squareup.ui.market.ui.mosaic.field

import com.squareup.ui.market.core.theming.theme.market.styles.MarketTextFieldStyle
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.market.ui.views.textfield.formatters.MarketTextFormatter
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.UiModelContext

/**
 * Convenience method for displaying a [MarketTextField]
 */
fun <P : Any> UiModelContext<P>.marketTextField(
  title: TextModel<String> = TextModel.empty,
  isError: Boolean = false,
  hint: TextModel<String> = TextModel.empty,
  fieldState: MarketFieldState? = null,
  textFormatter: MarketTextFormatter? = null,
  style: MarketTextFieldStyle = marketStylesheet().fieldStyles.textFieldStyle,
  onChange: (MarketFieldState) -> Unit = {},
  block: MarketTextField.Model<P>.() -> Unit = {}
) {
  val model = MarketTextField.Model(
    createParams(),
    textFormatter,
    fieldState,
    hint,
    title,
    isError,
    style,
    onChange
  )
  // The block runs before add(), so any changes it makes are part of the model that is added.
  model.block()
  add(model)
}
