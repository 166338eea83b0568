package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.widget.Switch
import com.squareup.ui.market.core.theming.theme.market.styles.MarketToggleStyle
import com.squareup.ui.market.ui.drawables.CircleDrawableModel
import com.squareup.ui.market.ui.drawables.IntrinsicSizeDrawableModel
import com.squareup.ui.market.ui.drawables.LayersDrawableModel
import com.squareup.ui.market.ui.drawables.RectangleDrawableModel
import com.squareup.ui.market.ui.drawables.layers
import com.squareup.ui.market.ui.extensions.toColorStateList
import com.squareup.ui.model.resources.DimenCalculation
import com.squareup.ui.model.resources.FixedColorListModel
import com.squareup.ui.model.resources.px
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef
import kotlin.math.min

object MarketToggle {
  class Ref(context: Context) : StandardViewRef<Model<*>, Switch>(context) {
    override val children: Sequence<ViewRef<*, *>> = emptySequence()

    /**
     * A style change needs a new view, because the style's sizes, padding and drawables are
     * applied only when the view is created.
     */
    override fun canUpdateTo(
      currentModel: Model<*>,
      newModel: Model<*>,
    ): Boolean = super.canUpdateTo(currentModel, newModel) && currentModel.style == newModel.style

    override fun doBind(
      oldModel: Model<*>?,
      newModel: Model<*>,
    ) {
      super.doBind(oldModel, newModel)

      // Set enabled/disabled/checked first before setting the listener.
      // We don't want the listener to be invoked while we're binding.
      androidView.isEnabled = newModel.isEnabled
      androidView.isChecked = newModel.isChecked

      val onClick = newModel.onClick
      // The listener is replaced only when the onClick lambda differs or model is still null, so
      // an unchanged lambda keeps its existing listener.
      if (oldModel?.onClick != onClick || model == null) {
        androidView.setOnCheckedChangeListener { _, _ ->
          // A change in state of the Switch triggers this listener whether or not the user
          // initiated it.
          // We have to check if this came from a binding context or a user event.
          if (!isBinding) onClick()
        }
      }
    }

    override fun createView(
      context: Context,
      model: Model<*>,
    ): Switch {
      return Switch(context).apply {
        val layout = model.style.layout
        val heightPx = layout.height.toSize(context)
        val widthPx = layout.width.toSize(context)
        // Pinning both the minimum and maximum to the stylesheet size keeps the view from growing
        // or shrinking with its content.
        minWidth = widthPx
        maxWidth = widthPx
        minHeight = heightPx
        maxHeight = heightPx

        // A horizontal padding keeps the thumb from rendering outside of the view bounds
        // when checked, so the minimum track size is the stylesheet width minus that padding.
        val hPadding = layout.horizontalPadding.toOffset(context)
        // For example, a width of 40px with 2px padding gives a minimum track width of 36px.
        switchMinWidth = widthPx - (hPadding * 2)
        setPadding(
          hPadding,
          0,
          hPadding,
          0
        )
        trackDrawable = ColorDrawable(0) // Transparent. We'll set our own background.
        // The background draws the border and track colors from the style, since the real track is
        // transparent.
        background = drawableModel { base(model.style) }.toDrawable(context)

        // For example, a height of 24px with 2px vertical padding gives a 20px thumb.
        val thumbSize = DimenCalculation(context).run {
          layout.height.size - layout.verticalPadding.offset * 2
        }.px
        // Capped at half the width, so a 40px-wide, 24px-high toggle gives 20px.
        val thumbContainerHeight = DimenCalculation(context).run {
          min(layout.height.size, layout.width.size / 2)
        }.px

        thumbDrawable =
          drawableModel {
            layers(thumbSize, thumbContainerHeight) {
              items.add(
                LayersDrawableModel.CenterAtModel(
                  null,
                  null,
                  true,
                  drawableModel {
                    // Wrapping the circle holds it to a thumbSize square, centered in the layer.
                    add(IntrinsicSizeDrawableModel(thumbSize, thumbSize, drawableModel { thumb(model.style) }))
                  }
                )
              )
            }
          }.toDrawable(context)
      }
    }

    // Runs the block against the shared drawable context and takes the model it produced.
    private inline fun drawableModel(block: DrawableModelContext.() -> Unit): DrawableModel {
      DrawableModels.context.block()
      // Throws if the block added no model; clearing it afterwards stops a leftover model reaching
      // the next call.
      val result = DrawableModels.currentModel!!
      DrawableModels.currentModel = null
      return result
    }

    private fun DrawableModelContext.base(style: MarketToggleStyle) {
      val rectangle = RectangleDrawableModel()
      rectangle.strokeColor = FixedColorListModel(style.borderColors.toColorStateList())
      rectangle.strokeWidth = style.layout.borderWidth
      rectangle.color = FixedColorListModel(style.trackColors.toColorStateList())
      rectangle.cornerRadius = style.layout.cornerRadius
      add(rectangle)
    }

    private fun DrawableModelContext.thumb(style: MarketToggleStyle) {
      val circle = CircleDrawableModel()
      circle.color = FixedColorListModel(style.thumbColors.toColorStateList())
      add(circle)
    }
  }

  data class Model<out P : Any>(
    override val params: P,
    var isEnabled: Boolean,
    var isChecked: Boolean,
    var onClick: () -> Unit,
    var style: MarketToggleStyle
  ) : StandardUiModel<Switch, P>() {
    override fun createViewRef(context: Context): Ref = Ref(context)
  }
}
