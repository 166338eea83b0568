package com.squareup.ui.market.ui.mosaic.row

import android.content.Context
import android.graphics.drawable.Drawable
import com.squareup.ui.blueprint.mosaic.BlueprintStyle
import com.squareup.ui.blueprint.mosaic.BlueprintUiModel
import com.squareup.ui.internal.utils.debounce.onClickDebounced
import com.squareup.ui.market.core.theming.theme.market.styles.MarketRowBlockStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketRowElementsStyle
import com.squareup.ui.market.ui.drawables.BorderDrawableModel
import com.squareup.ui.market.ui.extensions.toColorModel
import com.squareup.ui.market.ui.extensions.toDrawableModel
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.drawables.BorderDrawable

/**
 * Wraps a MarketRowBlock in a blueprint model that is measured on every pass, with a divider
 * background and optional debounced click.
 */
inline fun <P : Any> UiModelContext<P>.marketCustomRow(
  style: MarketRowBlockStyle = marketStylesheet().rowBlockStyle,
  elementsStyle: MarketRowElementsStyle = marketStylesheet().rowElementsStyle,
  block: MarketRowBlock<*>.() -> Unit
) {
  val blockUI = locals(
    BlueprintUiModel<P>(
      params = createParams(),
      useCustomSize = true,
      shouldMeasureEveryTime = true,
      defaultStyle = BlueprintStyle()
    ),
    locals
  )
  // Built from blockUI.locals, so the row sees the locals of its wrapping blueprint.
  val row = locals(
    MarketRowBlock(
      params = blockUI.createBlockParams(),
      style = style,
      elementsStyle = elementsStyle
    ),
    blockUI.locals
  )
  // Set before block() runs, so spacing set inside block overrides this default.
  row.setDefaultSpacing(style.horizontalSpacing)
  row.block()
  with(blockUI) {
    custom {
      background = createBackground(context, style)
      // With no onClick, any listener left from an earlier bind is cleared, and clickability below
      // follows the same null check.
      row.onClick?.let { onClickLock ->
        onClickDebounced { onClickLock.invoke() }
      } ?: setOnClickListener(null)
      isClickable = row.onClick != null
      // Runs after the background and click setup, so customLambda can override either.
      with(row.customLambda) {
        invoke(this@custom)
      }
    }

    // The row goes inside blockUI first; blockUI is then added to this context as the single
    // child.
    add(row)
  }

  add(blockUI)
}

inline fun <P : Any> UiModelContext<P>.marketCustomRow(
  style: MarketRowBlockStyle = marketStylesheet().rowBlockStyle,
  block: MarketRowBlock<*>.() -> Unit
) {
  val blockUI = locals(
    BlueprintUiModel<P>(
      params = createParams(),
      useCustomSize = true,
      shouldMeasureEveryTime = true,
      defaultStyle = BlueprintStyle()
    ),
    locals
  )
  val row = locals(
    MarketRowBlock(
      params = blockUI.createBlockParams(),
      style = style,
      elementsStyle = null
    ),
    blockUI.locals
  )
  row.setDefaultSpacing(style.horizontalSpacing)
  row.block()
  with(blockUI) {
    custom {
      background = createBackground(context, style)
      row.onClick?.let { onClickLock ->
        onClickDebounced { onClickLock.invoke() }
      } ?: setOnClickListener(null)
      isClickable = row.onClick != null
      with(row.customLambda) {
        invoke(this@custom)
      }
    }

    add(row)
  }

  add(blockUI)
}

inline fun <P : Any> UiModelContext<P>.marketCustomRowInternal(
  style: MarketRowBlockStyle,
  elementsStyle: MarketRowElementsStyle?,
  block: MarketRowBlock<*>.() -> Unit
) {
  val blockUI = locals(
    BlueprintUiModel<P>(
      params = createParams(),
      useCustomSize = true,
      shouldMeasureEveryTime = true,
      defaultStyle = BlueprintStyle()
    ),
    locals
  )
  val row = locals(
    MarketRowBlock(
      params = blockUI.createBlockParams(),
      style = style,
      elementsStyle = elementsStyle
    ),
    blockUI.locals
  )
  row.setDefaultSpacing(style.horizontalSpacing)
  row.block()
  with(blockUI) {
    custom {
      background = createBackground(context, style)
      row.onClick?.let { onClickLock ->
        onClickDebounced { onClickLock.invoke() }
      } ?: setOnClickListener(null)
      isClickable = row.onClick != null
      with(row.customLambda) {
        invoke(this@custom)
      }
    }

    add(row)
  }

  add(blockUI)
}

// Row background with a divider along the bottom edge.
fun createBackground(
  context: Context,
  style: MarketRowBlockStyle
): Drawable {
  val models = DrawableModels.apply {
    this.context.add(
      BorderDrawableModel().apply {
        this.color = style.dividerColor.toColorModel()
        this.edges = setOf(BorderDrawable.Edge.BOTTOM)
        this.thickness = style.dividerSize
        add(
          style
            .background
            .toDrawableModel()
        )
      }
    )
  }
  // The add above is expected to set currentModel; the !! throws if it did not. Clearing it
  // afterwards leaves DrawableModels empty for the next drawable built through it.
  val currentModel = models.currentModel!!
  models.currentModel = null
  return currentModel.toDrawable(context)
}

inline fun <P : Any> MarketRowBlock<P>.topAndBottom(block: MarketRowTopAndBottomBlock<*>.() -> Unit) {
  // The style's verticalMiddleSpacing is passed to the top-and-bottom block.
  val topAndBottom = locals(
    MarketRowTopAndBottomBlock(
      createBlockParams(),
      style.verticalMiddleSpacing
    ),
    locals
  )
  topAndBottom.block()
  add(topAndBottom)
}
