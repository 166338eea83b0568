/*
 * Builds a multiline text area model with theme-based defaults and adds it to the calling UI model
 * context in a single call.
 */
@file:JvmName("MarketTextAreaKt")

package com.squareup.ui.market.ui.mosaic.field

import com.squareup.ui.market.core.theming.theme.market.styles.MarketTextAreaStyle
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.market.ui.views.textfield.formatters.MarketTextFormatter
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

/**
 * With no arguments the area has an empty title, no error, no formatter and no field state, and
 * takes its style from the current market stylesheet's text area style.
 */
public fun <P : Any> UiModelContext<P>.marketTextArea(
  title: TextModel<String> = TextModel.empty,
  isError: Boolean = false,
  fieldState: MarketFieldState? = null,
  textFormatter: MarketTextFormatter? = null,
  style: MarketTextAreaStyle = marketStylesheet().fieldStyles.textAreaStyle,
  onChange: (MarketFieldState) -> Unit = {},
  block: MarketTextArea.Model<P>.() -> Unit = {},
) {
  // The context's locals are attached before block runs, so block works on a fully built model.
  // Its changes, such as custom or customOnce, are already set when add() receives the model.
  add(
    MarketTextArea
      .Model(
        title = title, isError = isError, fieldState = fieldState,
        textFormatter = textFormatter,
        params = createParams(),
        style = style,
        onChange = onChange,
      )
      .locals(locals)
      .apply(block)
  )
}
