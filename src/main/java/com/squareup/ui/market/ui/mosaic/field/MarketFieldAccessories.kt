/*
 * Builds the accessory row shown with a market field. marketFieldAccessories creates a model from
 * the error, info and helper texts and the stylesheet's accessory style. It lets the caller's
 * block set an optional action, then adds the model. infoAndAction and action lay out an info row
 * with a compact action button.
 */
package com.squareup.ui.market.ui.mosaic.field

import android.content.Context
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.HorizontalBlock
import com.squareup.ui.market.core.theming.theme.market.styles.MarketButtonStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketFieldAccessoriesStyle
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.market.ui.mosaic.image
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.CompositionUiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.simple

internal fun <P : Any> UiModelContext<P>.marketFieldAccessories(
  error: TextModel<String>? = null,
  info: TextModel<String>? = null,
  helper: TextModel<String>? = null,
  style: MarketFieldAccessoriesStyle = marketStylesheet().textFieldAccessoriesStyle,
  block: MarketFieldAccessories.Model<P>.() -> Unit
) {
  // Params come from this context and its locals are copied onto the model.
  val model = MarketFieldAccessories.Model(
    params = createParams(),
    error = error,
    info = info,
    helper = helper,
    style = style
  ).locals(this.locals)
  // The caller's block runs before add, so any action it sets is part of the model when added.
  model.block()
  add(model)
}

/**
 * Model of the MarketFieldAccessories.
 */
object MarketFieldAccessories {

  class Model<P : Any>(
    override val params: P,
    var error: TextModel<String>? = null,
    var info: TextModel<String>? = null,
    var helper: TextModel<String>? = null,
    var style: MarketFieldAccessoriesStyle,
    internal var action: TextModel<String>? = null,
    internal var actionHandler: (() -> Unit) = { }
  ) : CompositionUiModel<P>() {
    // Sets the text and handler together; without this call, action stays null and the handler
    // does nothing.
    fun action(
      text: TextModel<String>,
      handler: () -> Unit
    ) {
      action = text
      actionHandler = handler
    }

    override fun createViewRef(context: Context): ViewRef<*, *> = MarketTextFieldAccessoriesRef(context)
  }
}

/**
 * Lays out the info icon, the info label and, if [model] is set, an action button in a row.
 */
internal fun <P : Any> BlueprintContext<P>.infoAndAction(
  info: TextModel<String>,
  model: TextModel<String>? = null,
  actionHandler: () -> Unit,
  style: MarketFieldAccessoriesStyle
) {
  // Each child block takes its params from the horizontal block and inherits its locals.
  val horizontalBlock = HorizontalBlock(createBlockParams()).locals(this.locals)

  val iconBlock = CenterBlock(horizontalBlock.createBlockParams(), CenterBlock.Type.VERTICALLY)
    .locals(horizontalBlock.locals)
  iconBlock.image {
    simple(com.squareup.sdk.reader.api.R.drawable.textfield_notification_info)
  }
  horizontalBlock.add(iconBlock)

  // Spacing is placed once, between the icon and the label; none is added before the action block.
  horizontalBlock.spacing(style.layout.horizontalSpacing)

  // The label gets NONE truncation and Integer.MAX_VALUE as its limit, so long info text is not
  // cut short.
  horizontalBlock.extend {
    add(
      MarketLabel.Model(
        createParams(),
        info,
        MarketLabel.TruncatingMode.NONE,
        Integer.MAX_VALUE,
        style.infoStyle
      )
    )
  }

  // The action block is added only when its text is given; a handler with no text adds nothing.
  if (model != null) {
    val actionBlock = CenterBlock(horizontalBlock.createBlockParams(), CenterBlock.Type.VERTICALLY)
      .locals(horizontalBlock.locals)
    actionBlock.action(
      model = model,
      handler = actionHandler,
      buttonStyle = style.actionButtonStyle
    )
    horizontalBlock.add(actionBlock)
  }

  add(horizontalBlock)
}

/**
 * Create an action button to be displayed
 */
internal fun <P : Any> BlueprintContext<P>.action(
  model: TextModel<String>,
  handler: () -> Unit,
  buttonStyle: MarketButtonStyle
) {
  marketButton(style = buttonStyle) {
    label = model
    style = buttonStyle
    onClick = handler
    // Zeroes the view's minimum sizes and padding, so the button's size comes from its label
    // alone.
    customOnce {
      minHeight = 0
      minWidth = 0
      minimumWidth = 0
      minimumHeight = 0
      setPadding(0, 0, 0, 0)
    }
  }
}
