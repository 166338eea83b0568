/*
 * Builds an AppCompatButton from a MarketButton model and binds it. Everything that comes from the
 * style is applied once in createView: minimum size, padding, text appearance and background. For
 * that reason canUpdateTo refuses to reuse the view when the style changes, so a new view is
 * created instead. doBind then applies the values that vary per model: truncation, line limit,
 * label, enabled state and the click handler.
 */
package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.widget.Button
import androidx.appcompat.widget.AppCompatButton
import com.squareup.ui.internal.utils.debounce.onClickDebounced
import com.squareup.ui.internal.utils.dimens.requireMinHeight
import com.squareup.ui.internal.utils.dimens.requireMinWidth
import com.squareup.ui.internal.utils.dimens.updatePadding
import com.squareup.ui.market.ui.extensions.applyMarketTextTransform
import com.squareup.ui.market.ui.extensions.toDrawableModel
import com.squareup.ui.market.ui.extensions.toSquareTextAppearance
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.utils.fonts.configureOptimalTextFlags
import com.squareup.ui.utils.fonts.setTextAppearance

internal class ButtonViewRef(context: Context) : StandardViewRef<MarketButton.Model<*>, Button>(context) {
  override val children: Sequence<ViewRef<*, *>> = emptySequence()

  override fun canUpdateTo(
    currentModel: MarketButton.Model<*>,
    newModel: MarketButton.Model<*>
  ): Boolean = super.canUpdateTo(currentModel, newModel) &&
      currentModel.style == newModel.style

  override fun createView(context: Context, model: MarketButton.Model<*>): AppCompatButton = AppCompatButton(context).apply {
    paint.configureOptimalTextFlags()
    setSupportAllCaps(false)

    val size = model.style.sizes
    requireMinWidth(size.minWidth.toSize(context))
    requireMinHeight(size.minHeight.toSize(context))

    updatePadding(
      size.horizontalPadding.toOffset(context),
      size.verticalPadding.toOffset(context),
      size.horizontalPadding.toOffset(context),
      size.verticalPadding.toOffset(context)
    )

    val typo = model.style
      .textStyle
      .toSquareTextAppearance(
        context,
        model.style.textStateColors
      )
      .applyMarketTextTransform(model.style.textTransform)

    setTextAppearance(typo)

    // The background is null when the style defines none.
    background = model.style.background?.toDrawableModel()?.toDrawable(context)

    // Clearing the state list animator and elevation removes the platform button's pressed lift
    // and shadow, so only the style's background is drawn.
    stateListAnimator = null
    elevation = 0f
  }

  override fun doBind(
    oldModel: MarketButton.Model<*>?, newModel: MarketButton.Model<*>
  ) {
    super.doBind(oldModel, newModel)

    androidView.run {
      ellipsize = newModel.truncating.mode
      maxLines = newModel.maxLines

      text = newModel.label.evaluate(context)
      isEnabled = newModel.isEnabled

      // The debounced listener is reinstalled only when the onClick value differs from the
      // previous model's, or when the ref's model is null. Lambdas that don't override equals
      // compare by identity, so a new instance counts as a change.
      if (oldModel?.onClick != newModel.onClick || model == null) {
        onClickDebounced {
          newModel.onClick()
        }
      }
    }
  }
}
