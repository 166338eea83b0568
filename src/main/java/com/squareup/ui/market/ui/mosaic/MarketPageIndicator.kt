package com.squareup.ui.market.ui.mosaic

import android.content.Context
import com.squareup.ui.market.core.theming.theme.market.styles.MarketPageIndicatorStyle
import com.squareup.ui.market.ui.drawables.LayersDrawableModel
import com.squareup.ui.market.ui.drawables.circle
import com.squareup.ui.market.ui.drawables.layers
import com.squareup.ui.market.ui.extensions.toFixedColorModel
import com.squareup.ui.model.resources.FixedDimen
import com.squareup.ui.model.resources.px
import com.squareup.ui.mosaic.core.CompositionUiModel
import com.squareup.ui.mosaic.core.CompositionViewRef
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.locals

/** This will create page indicator dots */
object MarketPageIndicator {

  private fun DrawableModelContext.pageIndicatorDots(
    context: Context,
    count: Int,
    index: Int,
    style: MarketPageIndicatorStyle
  ) {
    val fill = style.fill
    val fillSelected = style.fillSelected
    val size = style.size.toSize(context)
    val sizeSelected = style.sizeSelected.toSize(context)
    val padding = style.padding.toSize(context)

    // Width example with size 8, sizeSelected 12, count 3, padding 4: 8*3 + 4*2 + (12-8) = 36.
    val width = calculateWidth(size, sizeSelected, count, padding)
    // Offset that centers the regular dots against the larger selected dot
    val dotPadding = FixedDimen((sizeSelected - size) / 2)

    // Layer height is sizeSelected, so the selected dot fills it and regular dots need the
    // centering offset.
    layers(width, style.sizeSelected) {
      for (i in 0 until count) {
        val isSelected = i == index

        val shift = padding * i
        // With index 1, the dots start at 0, 8+4 = 12 and (2-1)*8+12+8 = 28; the last one ends at
        // 36, matching the width.
        val diameterSum = calculateWidthOfDots(index, i, size, sizeSelected)
        val diameter =
          if (isSelected) sizeSelected else size

        val fillColor = if (isSelected) fillSelected else fill
        // Only regular dots are offset; the selected dot already spans the full layer height.
        val startMargin = if (isSelected) FixedDimen(0) else dotPadding
        // circle() stores the built model as the current model; take it and reset it
        DrawableModels.context.circle(diameter.px, fillColor.toFixedColorModel())
        // circle() must have set currentModel; clearing it keeps the next dot from reusing a stale
        // model.
        val dot = DrawableModels.currentModel!!
        DrawableModels.currentModel = null
        items += LayersDrawableModel.TopLeftModel(startMargin, (shift + diameterSum).px, true, dot)
      }
    }
  }

  private fun calculateWidth(
    size: Int,
    sizeSelected: Int,
    count: Int,
    padding: Int
  ): FixedDimen {
    // width can be calculated by summing the diameters, their paddings and the diff between selected item and regular item size
    val rs = size * count + padding * (count - 1) + (sizeSelected - size)
    return rs.px
  }

  /** This finds the length of previous dots */
  private fun calculateWidthOfDots(
    index: Int,
    currentIndex: Int,
    size: Int,
    sizeSelected: Int,
  ): Int {
    // Dots up to and including the selected one are preceded only by regular dots.
    return if (currentIndex <= index) {
      currentIndex * size
    } else {
      // Example with one dot selected: offset= (currentIndex - 1) * size + sizeSelected
      // Example with two dots selected: offset= (currentIndex - 2) * size + 2 * sizeSelected
      // In essence offset= (currentIndex - selectedItemCount) * size + selectedItemCount * sizeSelected
      // Only one selected item is assumed here.
      (currentIndex - 1) * size + sizeSelected
    }
  }

  class Ref(context: Context) : CompositionViewRef<Model<*>>(context) {
    override fun UiModelContext<*>.generate(model: Model<*>) {
      // The params type is unknown here; the cast lets the image model be added back through add().
      @Suppress("UNCHECKED_CAST")
      (this as UiModelContext<Any>).image {
        pageIndicatorDots(this@Ref.context, model.count, model.index, model.style)
      }
    }
  }

  data class Model<P : Any>(
    override val params: P,
    val count: Int,
    val index: Int,
    val style: MarketPageIndicatorStyle,
  ) : CompositionUiModel<P>() {
    override fun createViewRef(context: Context): ViewRef<*, *> = Ref(context)
  }
}

/**
 * The pager dots to indicate the common navigation list
 *
 * @param count The total items size
 *
 * @param index The current carousel item index
 *
 * @param style The style for drawn the icon
 */
fun <P : Any> UiModelContext<P>.marketPageIndicator(
  count: Int,
  index: Int,
  style: MarketPageIndicatorStyle = marketStylesheet().pageIndicatorStyle,
  block: MarketPageIndicator.Model<P>.() -> Unit = {}
) {
  val model = MarketPageIndicator.Model(
    params = createParams(),
    count = count,
    index = index,
    style = style
  ).locals(locals)
  // The caller's block runs after the model is built with this context's locals, so it can change
  // any field before add.
  model.block()
  add(model)
}
