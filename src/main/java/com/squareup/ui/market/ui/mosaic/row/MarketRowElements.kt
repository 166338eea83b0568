/*
 * Extension helpers that let a MarketRowBlock build the standard parts of a row: icons and avatars
 * as image blocks, a title with optional secondary text, side text, and a drill-in chevron. The
 * icon and avatar helpers run a drawable builder against the shared DrawableModels context, take
 * the model it leaves in currentModel and clear it, then wrap it in its own MosaicBlock. The text
 * helpers create MarketLabel models that copy the row's view state. Their default styles and
 * colors come from the row's elementsStyle through withElementsStyle, which throws when that style
 * is null.
 */
package com.squareup.ui.market.ui.mosaic.row

import android.view.View
import com.squareup.sdk.reader.api.R
import com.squareup.ui.blueprint.mosaic.MosaicBlock
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.theming.theme.market.styles.MarketLabelStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketLabelType
import com.squareup.ui.market.core.theming.theme.market.styles.MarketRowElementsStyle
import com.squareup.ui.market.ui.extensions.toColorModel
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.market.ui.mosaic.image
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.mosaic.core.tinted

/**
 * The following are helpers for building common parts of a row.
 */


/**
 * Build a row's icon.
 */
public fun <P> MarketRowBlock<P>.icon(block: DrawableModelContext.() -> Unit) {
  // The block writes into the shared DrawableModels context. currentModel is read right after and
  // reset to null so the next icon or avatar call starts clean. If the block set no model, the !!
  // throws a NullPointerException.
  DrawableModels.context.block()
  val model = DrawableModels.currentModel!!
  DrawableModels.currentModel = null
  image(
      titleTinted = true,
      titleAligned = true,
      model = model
  )
}

/**
 * Build a row's avatar icon.
 */
public fun <P> MarketRowBlock<P>.avatar(block: DrawableModelContext.() -> Unit) {
  // This works the same way as icon, but the image is neither tinted nor aligned to the title.
  DrawableModels.context.block()
  val model = DrawableModels.currentModel!!
  DrawableModels.currentModel = null
  image(
      titleTinted = false,
      titleAligned = false,
      model = model
  )
}

/**
 * Adds the image described by [imageData], using its tinting and alignment settings.
 */
public fun <P> MarketRowBlock<P>.image(
  imageData: MarketRow.Model.ImageData
) = image(imageData.titleTinted, imageData.titleAligned, imageData.model)

/**
 * Adds [model] as an image, tinted with [colors] when [titleTinted] is set and aligned to the
 * label when [titleAligned] is set.
 */
public fun <P> MarketRowBlock<P>.image(
  titleTinted: Boolean,
  titleAligned: Boolean,
  model: DrawableModel,
  colors: MarketStateColors = iconColors()
) {
  // Each image gets its own block carrying the row's locals, so the alignment flag is set on that
  // block's params and not on the row.
  val imageBlock = MosaicBlock(createBlockParams(), true, true).locals(locals)
  imageBlock.params.alignToLabel = titleAligned
  imageBlock.image {
    // When titleTinted is set, the model is wrapped in the state colors so it follows the row's
    // state. The colors default is evaluated on every call that omits it, even untinted ones, so
    // avatar also needs a non-null elementsStyle.
    if (titleTinted) {
      tinted(colors.toColorModel()) { add(model) }
    } else {
      add(model)
    }
  }
  add(imageBlock)
}

/**
 * The label view takes its drawable state, such as pressed, from its parent, so state-dependent
 * colors in the label style follow the row.
 */
private fun <P, V : View> StandardUiModel<V, P>.duplicateParentState() {
  custom { isDuplicateParentStateEnabled = true }
}

/**
 * Title with secondary text below it.
 */
@Suppress("MagicNumber")
public fun <P> MarketRowBlock<P>.titleAndSecondaryText(
  label: TextModel<CharSequence>,
  description: TextModel<CharSequence>,
  requiresNaturalSize: Boolean = false,
  titleStyle: MarketLabelStyle = titleLabelStyle(),
  secondaryTextStyle: MarketLabelStyle = secondaryTextStyle(),
) {
  // A local builder, so the same title code can run inside the top slot and also be handed to
  // setNextElementAsMainColumn as a reference.
  fun UiModelContext<*>.title() {
    @Suppress("UNCHECKED_CAST") this as UiModelContext<Any?>
    // The label is created with empty text and a paragraph style, and both are overwritten by
    // titleStyle and label just below.
    val titleLabel = MarketLabel.Model(
        createParams(),
        TextModel.empty,
        MarketLabel.TruncatingMode.NONE,
        Integer.MAX_VALUE,
        labelStyle(MarketLabelType.PARAGRAPH_30)
    )
    titleLabel.duplicateParentState()
    titleLabel.style = titleStyle
    titleLabel.text = label
    add(titleLabel)
  }

  // The builder reference is passed only when requiresNaturalSize is true, otherwise null. This
  // call happens before the element itself is added.
  setNextElementAsMainColumn(if (requiresNaturalSize) UiModelContext<*>::title else null)

  // The row style's verticalMiddleSpacing sets the gap used by the top-and-bottom block between
  // the title and the secondary text.
  val topAndBottom = MarketRowTopAndBottomBlock(createBlockParams(), style.verticalMiddleSpacing)
      .locals(locals)
  topAndBottom.top {
    title()
  }
  // The secondary label is built the same way as the title, but with secondaryTextStyle and
  // description.
  topAndBottom.bottom {
    val secondaryLabel = MarketLabel.Model(
        createParams(),
        TextModel.empty,
        MarketLabel.TruncatingMode.NONE,
        Integer.MAX_VALUE,
        labelStyle(MarketLabelType.PARAGRAPH_30)
    )
    secondaryLabel.duplicateParentState()
    secondaryLabel.style = secondaryTextStyle
    secondaryLabel.text = description
    add(secondaryLabel)
  }
  add(topAndBottom)
}

/**
 * Default text builder for [MarketRow] using the theme [MarketRowElementsStyle] label
 * style.
 */
@Suppress("MagicNumber")
public fun MarketRowBlock<*>.titleOnly(
  text: TextModel<CharSequence>,
  requiresNaturalSize: Boolean = false,
  titleStyle: MarketLabelStyle = titleLabelStyle()
) {
  fun UiModelContext<*>.title() {
    @Suppress("UNCHECKED_CAST") this as UiModelContext<Any?>
    val titleLabel = MarketLabel.Model(
        createParams(),
        TextModel.empty,
        MarketLabel.TruncatingMode.NONE,
        Integer.MAX_VALUE,
        labelStyle(MarketLabelType.PARAGRAPH_30)
    )
    titleLabel.duplicateParentState()
    titleLabel.style = titleStyle
    titleLabel.text = text
    add(titleLabel)
  }

  // The same rule applies as in titleAndSecondaryText: the title builder is passed only when
  // natural size is required.
  setNextElementAsMainColumn(if (requiresNaturalSize) UiModelContext<*>::title else null)

  // The title is built straight into a plain MosaicBlock, with no top-and-bottom layout.
  val titleBlock = MosaicBlock(createBlockParams(), true, true).locals(locals)
  titleBlock.title()
  add(titleBlock)
}

/**
 * Side text of the [MarketRow]. Uses the theme [MarketRowElementsStyle] side text style by
 * default.
 */
@Suppress("MagicNumber")
public fun MarketRowBlock<*>.sideText(
  text: TextModel<CharSequence>,
  style: MarketLabelStyle = sideTextLabelStyle()
) {
  // The style parameter here shadows the row's own style property, so this label uses only the
  // caller's or the side-text default.
  val sideLabel = MarketLabel.Model(
      createParams(),
      TextModel.empty,
      MarketLabel.TruncatingMode.NONE,
      Integer.MAX_VALUE,
      labelStyle(MarketLabelType.PARAGRAPH_30)
  )
  sideLabel.duplicateParentState()
  sideLabel.style = style
  sideLabel.text = text
  add(sideLabel)
}

/**
 * A drill in button is a symbol that indicates that the user can navigate
 * deeper into the app or see more content.
 */
public fun MarketRowBlock<*>.drillIn(color: MarketStateColors = drillInColors()) {
  // Unlike icon, this calls the lambda form of image directly, adding the drill-in drawable tinted
  // with color.
  image {
    tinted(color.toColorModel()) {
      simple(R.drawable.market_drill_in)
    }
  }
}

/**
 * The default providers each read one field of elementsStyle. They fail through withElementsStyle
 * when no style was given.
 */
private fun MarketRowBlock<*>.iconColors(): MarketStateColors = withElementsStyle {
  iconColor
}

private fun MarketRowBlock<*>.drillInColors(): MarketStateColors = withElementsStyle {
  chevronColor
}

/**
 * The text style and the text color are combined into one MarketLabelStyle. The secondary and
 * side-text providers below do the same.
 */
private fun MarketRowBlock<*>.titleLabelStyle(): MarketLabelStyle = withElementsStyle {
  MarketLabelStyle(titleTextStyle, titleTextColor)
}

private fun MarketRowBlock<*>.secondaryTextStyle(): MarketLabelStyle = withElementsStyle {
  MarketLabelStyle(secondaryTextStyle, secondaryTextColor)
}

private fun MarketRowBlock<*>.sideTextLabelStyle(): MarketLabelStyle = withElementsStyle {
  MarketLabelStyle(sideTextStyle, sideTextColor)
}

/**
 * Runs [block] on the row's [MarketRowElementsStyle], which must not be null when
 * standard row elements are used.
 */
private fun <T> MarketRowBlock<*>.withElementsStyle(
  block: MarketRowElementsStyle.() -> T
): T {
  // If the row was built with a null elementsStyle, any default style lookup ends here with an
  // IllegalArgumentException. Passing explicit styles and colors avoids this path.
  val elementsStyle = elementsStyle
      ?: throw IllegalArgumentException(
          "marketCustomRow(elementsStyle) cannot be null if you are using standard row elements. " +
              "Pass a valid ${MarketRowElementsStyle::class} instance or avoid using " +
              "${MarketRowBlock::class} standard elements"
      )
  return block(elementsStyle)
}
