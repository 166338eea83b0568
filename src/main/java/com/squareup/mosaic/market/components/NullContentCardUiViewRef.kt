/*
 * Renders a null content card as a tree of models. A small-size Market theme wraps a blueprint
 * whose vertical block holds an inset card, and inside the card a centered, inset heading label
 * shows the model's text. The outer inset comes from the model, while the label's inset is a fixed
 * 16dp. Each child model is configured and added inside its parent's apply block, so the tree is
 * finished from the innermost label outward before the theme model is added to the receiving
 * context.
 */
package com.squareup.mosaic.market.components

import android.content.Context
import android.view.Gravity
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.InsetBlock
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.mosaic.BlueprintStyle
import com.squareup.ui.blueprint.mosaic.BlueprintUiModel
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.theming.MarketTheme
import com.squareup.ui.market.core.theming.environment.MarketLayoutSize
import com.squareup.ui.market.core.theming.environment.MarketLayoutSizeChoice
import com.squareup.ui.market.core.theming.environment.MarketTraits
import com.squareup.ui.market.core.theming.theme.market.MarketStylesheet
import com.squareup.ui.market.core.theming.theme.market.marketTheme
import com.squareup.ui.market.core.theming.theme.market.styles.MarketLabelStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.MarketContentCard
import com.squareup.ui.market.core.theming.Stylesheet
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.market.ui.mosaic.theme.ThemeModel
import com.squareup.ui.market.ui.mosaic.theme.MarketContextKey
import com.squareup.ui.model.resources.FixedDimen
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.CompositionViewRef
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.withEntry

internal class NullContentCardUiViewRef<P : Any>(context: Context) :
  CompositionViewRef<NullContentCardUiModel<P>>(context) {
  /**
   * Fixed padding around the label inside the card, independent of the model's insets.
   */
  private val standardInset: FixedDimen = 16.dp

  /**
   * Reads only the model's text and its vertical and horizontal insets; the model's params are not
   * used in the tree.
   */
  override fun UiModelContext<*>.generate(model: NullContentCardUiModel<P>) {
    // Fixes the layout size choice to SMALL for everything rendered under this card.
    val traits = MarketTraits(MarketLayoutSizeChoice.Apply(MarketLayoutSize.SMALL))
    val themes: List<MarketTheme<*, *, out Stylesheet<*, *>>> = listOf(marketTheme)
    // Derives the card's Market context from the surrounding one by applying the traits and themes
    // above.
    val marketContext = locals[MarketContextKey].withThemes(traits, *themes.toTypedArray())
    // The theme model's subtree reads MarketContextKey from these locals, so stylesheet lookups
    // below resolve against the small-size theme.
    val themeLocals = locals.withEntry(MarketContextKey, marketContext)

    // The receiver is star-projected; a concrete params type is needed to create and add models.
    @Suppress("UNCHECKED_CAST")
    val uiContext = this as UiModelContext<Any>

    // The theme model gets the same themes and traits as the context placed in its locals, so the
    // two agree.
    val themeModel = ThemeModel(uiContext.createParams(), themes, traits).locals(themeLocals)
    themeModel.apply {
      val blueprint = BlueprintUiModel(createParams(), true, true, BlueprintStyle()).locals(locals)
      blueprint.apply {
        val vertical = VerticalBlock(createBlockParams()).locals(locals)
        vertical.extend {
          // Created with zero insets, then given the model's insets on the next lines.
          val inset = InsetBlock(createBlockParams(), 0.dp, 0.dp).locals(locals)
          inset.verticalInset = model.verticalInset
          inset.horizontalInset = model.horizontalInset
          inset.apply {
            // Read once here and reused when restyling the label below.
            val stylesheet = locals[MarketContextKey].stylesheet(MarketStylesheet::class)

            val card = MarketContentCard.Model(
                createParams(), marketStylesheet().contentCardStyle
            ).locals(locals)
            card.apply {
              val cardBlueprint =
                BlueprintUiModel(createParams(), true, true, BlueprintStyle()).locals(locals)
              cardBlueprint.apply {
                val center =
                  CenterBlock(createBlockParams(), CenterBlock.Type.BOTH).locals(locals)
                center.apply {
                  val labelInset = InsetBlock(createBlockParams(), 0.dp, 0.dp).locals(locals)
                  labelInset.verticalInset = standardInset
                  labelInset.horizontalInset = standardInset
                  labelInset.apply {
                    val headingStyle = labelStyle(MarketLabelType.HEADING_30)
                    // The label starts with empty text and the plain heading style; its text and
                    // text color are set right after construction.
                    val label = MarketLabel.Model(
                        createParams(),
                        TextModel.empty,
                        MarketLabel.TruncatingMode.NONE,
                        Int.MAX_VALUE,
                        headingStyle
                    )
                    label.text = model.text
                    // Keeps the heading style's other settings and swaps only the text color.
                    label.style = label.style.toNullTextStyle(stylesheet)
                    // Centers the text inside the label view, in addition to the center block
                    // around it.
                    label.custom {
                      gravity = Gravity.CENTER
                    }
                    add(label)
                  }
                  add(labelInset)
                }
                add(center)
              }
              add(cardBlueprint)
            }
            add(card)
          }
          add(inset)
        }
        add(vertical)
      }
      add(blueprint)
    }
    // Called on the completed tree, before the theme model is handed to the outer context.
    themeModel.checkInitialized()
    uiContext.add(themeModel)
  }

  /**
   * Overrides the text color of this label style with the stylesheet's text30 color.
   */
  private fun MarketLabelStyle.toNullTextStyle(stylesheet: MarketStylesheet): MarketLabelStyle {
    return copy(
        textColor = MarketStateColors(stylesheet.colors.text30)
    )
  }
}
