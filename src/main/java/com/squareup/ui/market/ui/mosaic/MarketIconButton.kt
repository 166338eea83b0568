/*
 * Describes an image button for the Mosaic model/view-ref system, styled by a
 * MarketIconButtonStyle. The Model holds the icon, style, enabled flag and click handler, and
 * creates an IconButtonViewRef. The ref builds an AppCompatImageButton once in createView,
 * applying size, padding, background and tinted icon there. Later binds touch only the enabled
 * state and the click listener. Because icon and style are applied only at creation, canUpdateTo
 * refuses an in-place update when either differs, so a changed icon or style gets a freshly built
 * view.
 */
package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import com.squareup.ui.internal.utils.debounce.onClickDebounced
import com.squareup.ui.internal.utils.dimens.updatePadding
import com.squareup.ui.market.core.theming.theme.market.styles.MarketIconButtonStyle
import com.squareup.ui.market.ui.extensions.toColorStateList
import com.squareup.ui.market.ui.extensions.toDrawableModel
import com.squareup.ui.model.resources.DrawableProvider
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef

object MarketIconButton {

  data class Model<P>(
    override val params: P,
    var icon: DrawableProvider,
    override var isEnabled: Boolean,
    override var onClick: () -> Unit,
    var style: MarketIconButtonStyle
  ) : MarketBaseButtonModel<ImageButton, P>() {
    override fun createViewRef(context: Context): ViewRef<*, *> = IconButtonViewRef(context)
  }

  class IconButtonViewRef(
    context: Context
  ) : StandardViewRef<Model<*>, ImageButton>(context) {

    override val children: Sequence<ViewRef<*, *>>
      get() = emptySequence()

    /**
     * An in-place update is allowed only when icon and style are equal to the current ones,
     * because createView is the only place they are applied to the ImageButton.
     */
    override fun canUpdateTo(
      currentModel: Model<*>,
      newModel: Model<*>
    ): Boolean = super.canUpdateTo(currentModel, newModel) &&
      currentModel.icon == newModel.icon &&
      currentModel.style == newModel.style

    override fun doBind(
      oldModel: Model<*>?,
      newModel: Model<*>
    ) {
      super.doBind(oldModel, newModel)
      androidView.isEnabled = newModel.isEnabled
      // The listener is replaced when the onClick lambda is unequal to the old one, or when the
      // ref has no current model yet. Lambdas created separately compare unequal, so a new lambda
      // on each rebuild causes a rebind.
      if (oldModel?.onClick != newModel.onClick || model == null) {
        // The listener closes over newModel, so it calls the handler from the latest bind that
        // replaced it.
        androidView.onClickDebounced { newModel.onClick() }
      }
    }

    override fun createView(
      context: Context,
      model: Model<*>
    ): ImageButton {
      val button = AppCompatImageButton(context)

      button.configureSize(model.style, context)
      button.scaleType = ImageView.ScaleType.FIT_CENTER

      // If the style has no background, this is null and the button gets no background drawable.
      val background = model.style.background?.toDrawableModel()?.toDrawable(context)

      button.background = background

      val icon = model.icon.toDrawable(context)

      // The style's icon colour becomes a tint list on the drawable returned by the icon provider.
      icon.setTintList(model.style.iconColor.toColorStateList())

      button.setImageDrawable(icon)

      return button
    }

    private fun AppCompatImageButton.configureSize(
      internalStyle: MarketIconButtonStyle,
      context: Context
    ) {
      // A single padding offset from the style is used for all four sides.
      val paddingSize = internalStyle.padding.toOffset(context)
      updatePadding(paddingSize, paddingSize, paddingSize, paddingSize)
      minimumWidth = internalStyle.minWidth.toSize(context)
      minimumHeight = internalStyle.minHeight.toSize(context)
      maxWidth = internalStyle.minWidth.toSize(context)
      maxHeight = internalStyle.minHeight.toSize(context)
    }
  }
}
