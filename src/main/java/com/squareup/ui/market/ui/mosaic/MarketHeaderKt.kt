/*
 * Builds a MarketHeader model from text, subtext, title display mode and style. It then fills in
 * the optional navigation icon button and action button group, runs block and adds the result to
 * the context. Both children are built with the header's locals, and block runs after them.
 */
package com.squareup.ui.market.ui.mosaic

import com.squareup.ui.market.core.theming.theme.market.styles.MarketHeaderStyle
import com.squareup.ui.market.ui.mosaic.buttongroup.MarketButtonGroup
import com.squareup.ui.market.ui.mosaic.buttongroup.MarketButtonGroupDistribution
import com.squareup.ui.market.ui.mosaic.buttongroup.MarketButtonGroupOverflowBehavior
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.OneUiModelContext
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

@Suppress("UNCHECKED_CAST")
fun <P : Any> UiModelContext<P>.marketHeader(
  text: TextModel<CharSequence>? = null,
  titleDisplayMode: MarketHeader.TitleDisplayMode = MarketHeader.TitleDisplayMode.LARGE,
  navIconButton: (OneUiModelContext<Unit>.() -> Unit)? = null,
  actionButtonGroup: (MarketButtonGroup.Model<Unit>.() -> Unit)? = null,
  subText: TextModel<CharSequence>? = null,
  style: MarketHeaderStyle = marketStylesheet().headerStyle,
  block: MarketHeader.Model<P>.() -> Unit = {}
) {
  MarketHeader.Model(createParams(), text, subText, titleDisplayMode, style).locals(locals)
      .also { header ->
        navIconButton?.let {
          val context = OneUiModelContext<Unit>(header.locals) {}
          context.it()
          val model = context.model
          // The nav icon lambda must produce a MarketIconButton model; any other result throws
          // IllegalArgumentException.
          require(model is MarketIconButton.Model<*>) {
            "The code block should contain a ${MarketIconButton.Model::class.java.canonicalName}."
          }
          header.navIconButton = model as MarketIconButton.Model<Unit>
        }
        actionButtonGroup?.let {
          // The group first gets its defaults: the header style's button group style, reversed
          // distribution, overflow shown as a button, and horizontal extension. The caller's
          // lambda is applied afterwards, so it can add buttons or override those defaults.
          header.actionButtonGroup = MarketButtonGroup.Model(
              Unit,
              style = header.style.buttonGroupStyle,
              distribution = MarketButtonGroupDistribution.Reversed,
              overflowBehavior = MarketButtonGroupOverflowBehavior.Button,
              extendHorizontally = true
          ).locals(header.locals).apply(it)
        }
      }
      .apply(block)
      .let { add(it) }
}
