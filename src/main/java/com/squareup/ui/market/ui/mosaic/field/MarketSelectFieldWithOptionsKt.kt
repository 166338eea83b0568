package com.squareup.ui.market.ui.mosaic.field

import com.squareup.ui.market.core.theming.theme.market.styles.MarketSelectFieldStyle
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

/**
 * A version of market select field which takes in a list of options.
 * The select field takes care of managing a popover.  The onValueSelected
 * should be used to update the selection.  The callbacks of options
 * can be used to execute arbitrary code.
 *
 * Options:
 * onValueSelected - a callback called when an option is selected
 *
 * block - Receives the modifiable model.  The model's [MarketSelectFieldWithOptions.Model.option]
 * call can be used to add options to the model.
 */
public fun <P : Any, V> UiModelContext<P>.marketSelectFieldWithOptions(
  title: TextModel<String>,
  text: TextModel<out CharSequence> = TextModel.empty,
  isError: Boolean = false,
  style: MarketSelectFieldStyle = marketStylesheet().fieldStyles.selectFieldStyle,
  onValueSelected: (V) -> Unit = {},
  block: MarketSelectFieldWithOptions.Model<P, V>.() -> Unit = {},
) {
  val model
      : MarketSelectFieldWithOptions.Model<P, V> = MarketSelectFieldWithOptions.Model(
    createParams(),
    onValueSelected,
    MarketSelectField.Model(Unit, text, isExpanded = false, title = title, isError = isError, style = style, onClick = {
      // Placeholder only: RefWithPopover.generate replaces onClick before display, so calling this
      // one throws IllegalStateException.
      error("This will be set when generating the smart select field.")
    })
  )

  // Options added by block live in the model itself, so they are in place before the model is
  // added.
  val modelLocals = locals(model, this.locals)
  modelLocals.block()
  add(modelLocals)
}

/**
 * For a nullable value type, this adds an option whose value is null, for example a "none" choice.
 * Unlike the member option, onClick is required.
 */
public fun <V> MarketSelectFieldWithOptions.Model<*, V?>.option(
  text: TextModel<String>,
  onClick: () -> Unit,
) {
  this@option.option(null, text, onClick)
}
