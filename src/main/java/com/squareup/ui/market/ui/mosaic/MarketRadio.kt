/*
 * Builds a radio control for the mosaic UI model tree. The marketRadio builder makes a
 * MarketRadio.Model from its arguments, lets the caller's block adjust it, then adds it to the
 * context. The model's Ref creates a CheckImageView whose image is a state-list drawable built
 * once from the style: a plain box for the normal state, and a box with a centered dot for the
 * checked state. Each bind copies the selected, error and enabled flags and the click callback
 * onto the view, so a style change needs a new view rather than a rebind.
 */
package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.graphics.drawable.Drawable
import com.squareup.ui.internal.utils.debounce.onClickDebounced
import com.squareup.ui.market.core.drawable.MarketStateDrawables
import com.squareup.ui.market.core.theming.theme.market.styles.MarketRadioStyle
import com.squareup.ui.market.ui.drawables.LayersDrawableModel
import com.squareup.ui.market.ui.drawables.circle
import com.squareup.ui.market.ui.drawables.layers
import com.squareup.ui.market.ui.drawables.rectangle
import com.squareup.ui.market.ui.extensions.toColorModel
import com.squareup.ui.market.ui.extensions.toStateListDrawable
import com.squareup.ui.market.ui.views.CheckImageView
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef

/**
 *
 * @param isSelected Whether the radio is selected or not
 * @param isError Whether a radio is in an error state
 * @param isEnabled Whether the radio is enabled
 * @param onClick callback when the radio is clicked
 * @param style The visual style of [MarketRadio].
 */
fun <P> UiModelContext<P>.marketRadio(
  isSelected: Boolean = false,
  isError: Boolean = false,
  isEnabled: Boolean = true,
  onClick: (() -> Unit) = {},
  style: MarketRadioStyle = marketStylesheet().radioStyle,
  block: MarketRadio.Model<P>.() -> Unit = {}
) {
  val model = MarketRadio.Model(
    params = createParams(),
    isSelected = isSelected,
    isError = isError,
    isEnabled = isEnabled,
    onClick = onClick,
    style = style
  )
  // The block runs before add, so any changes it makes to the var fields are in the model that
  // gets added.
  model.block()
  add(model)
}

@Suppress("unused")
object MarketRadio {
  data class Model<P>(
    override val params: P,
    var isSelected: Boolean,
    var isError: Boolean,
    var isEnabled: Boolean,
    var onClick: (() -> Unit),
    var style: MarketRadioStyle
  ) : StandardUiModel<CheckImageView, P>() {
    override fun createViewRef(context: Context): ViewRef<*, *> {
      return Ref(context)
    }
  }

  class Ref(context: Context) : StandardViewRef<Model<*>, CheckImageView>(context) {

    override fun createView(
      context: Context,
      model: Model<*>
    ): CheckImageView {
      return CheckImageView(context).apply {
        setImageDrawable(createDrawable(context, model.style))
      }
    }

    private fun createDrawable(
      context: Context,
      style: MarketRadioStyle
    ): Drawable {
      // Selected look: the selected box with the selected dot centered on top of it.
      DrawableModels.context.layers(width = style.width, height = style.height) {
        // Each builder call leaves its result in the shared DrawableModels.currentModel. It is
        // read back and cleared to null before the next call, so each layer item holds exactly one
        // shape.
        DrawableModels.context.rectangle(
          width = style.width,
          height = style.height,
          color = style.selectedBackgroundColors.toColorModel(),
          strokeWidth = style.borderSize,
          strokeColor = style.selectedBorderColors.toColorModel(),
          cornerRadius = style.borderRadius,
        )
        val boxDrawable = DrawableModels.currentModel!!
        DrawableModels.currentModel = null
        items.add(LayersDrawableModel.CenterAtModel(null, null, true, boxDrawable))

        DrawableModels.context.circle(
          size = style.selectedIconSize,
          color = style.selectedIconColors.toColorModel(),
        )
        val dotDrawable = DrawableModels.currentModel!!
        DrawableModels.currentModel = null
        items.add(LayersDrawableModel.CenterAtModel(null, null, true, dotDrawable))
      }
      // The finished layers model is read back from the same shared slot and cleared too.
      val pressedDrawable = DrawableModels.currentModel!!
      DrawableModels.currentModel = null

      // Unselected look: the plain box.
      DrawableModels.context.rectangle(
        width = style.width,
        height = style.height,
        color = style.unselectedBackgroundColors.toColorModel(),
        strokeWidth = style.borderSize,
        strokeColor = style.unselectedBorderColors.toColorModel(),
        cornerRadius = style.borderRadius,
      )
      val normalDrawable = DrawableModels.currentModel!!
      DrawableModels.currentModel = null

      // The layered box-and-dot becomes the checked state, so setting isChecked in doBind picks
      // between the two looks.
      return MarketStateDrawables(
        normal = normalDrawable,
        checked = pressedDrawable,
      ).toStateListDrawable(context)
    }

    override fun canUpdateTo(
      currentModel: Model<*>,
      newModel: Model<*>
    ): Boolean {
      // A different style cannot be rebound onto this view, because its drawable was built from
      // the style once in createView. Returning false keeps a view that still shows the old style
      // from being reused.
      return super.canUpdateTo(currentModel, newModel) && (currentModel.style == newModel.style)
    }

    override fun doBind(
      oldModel: Model<*>?,
      newModel: Model<*>
    ) {
      super.doBind(oldModel, newModel)
      // Enabled, error and checked are set on every bind, unlike the click listener below.
      androidView.isEnabled = newModel.isEnabled
      androidView.isError = newModel.isError
      androidView.isChecked = newModel.isSelected
      // The click listener is replaced only when the callback differs from the previous model's or
      // model is null, so equal callbacks keep the existing debounced listener.
      if (oldModel?.onClick != newModel.onClick || model == null) {
        newModel.onClick?.let {
          androidView.onClickDebounced { it() }
        } ?: androidView.setOnClickListener(null)
      }
    }

    override val children: Sequence<ViewRef<*, *>> get() = emptySequence()
  }
}
