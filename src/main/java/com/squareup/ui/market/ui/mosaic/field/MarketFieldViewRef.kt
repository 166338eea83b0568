/*
 * Builds and binds a single-line TextField for a Market field model. createView turns the model's
 * MarketFieldStyle into the view's background, text appearance, title style and horizontal padding
 * once. doBind afterwards only refreshes the title and the error flag, so canUpdateTo turns down
 * any model whose style differs. Subclasses choose focusability through isPublicFocusable, which
 * is read when the view is created.
 */
package com.squareup.ui.market.ui.mosaic.field

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import com.squareup.ui.internal.utils.dimens.updatePadding
import com.squareup.ui.market.core.extensions.STATE_FOCUSED
import com.squareup.ui.market.ui.extensions.toSquareTextAppearance
import com.squareup.ui.market.ui.extensions.toDrawableModel
import com.squareup.ui.market.ui.views.textfield.TextField
import com.squareup.ui.market.ui.views.textfield.TitlePlugin
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.utils.fonts.setTextAppearance

public abstract class MarketFieldViewRef<FieldModelType : MarketFieldBaseModel<*, *>>(
  context: Context
) : StandardViewRef<FieldModelType, TextField>(context) {

  /**
   * Style is read only from this first model, and every appearance and dimension is resolved
   * against the given context.
   */
  override fun createView(context: Context, model: FieldModelType): TextField {
    return TextField(context, isPublicFocusable()).apply {
      setSingleLine()

      val fieldStyle = model.style.fieldStyle
      val titleStyle = fieldStyle.titleStyle

      background = createFieldBackground(context = context, style = fieldStyle.background)

      setTextAppearance(
        fieldStyle.textStyle.toSquareTextAppearance(
          context = context,
          marketStateColors = fieldStyle.textStateColors
        )
      )

      this.titleStyle = TitlePlugin.Style(
          collapsedAppearance = titleStyle.floatingTextStyle.toSquareTextAppearance(
            context = context,
            marketStateColors = titleStyle.floatingTextColors
          ),
          expandedAppearance = titleStyle.expandedTextStyle.toSquareTextAppearance(
            context = context,
            marketStateColors = titleStyle.expandedTextColors
          ),
          // The expanded title sits as far from the edges as the collapsed one from the top.
          padding = fieldStyle.layout.titleMarginTop.toOffset(context),
          initialPadding = fieldStyle.layout.titleMarginTop.toOffset(context),
          spacing = fieldStyle.layout.titleMarginBottom.toOffset(context)
      )

      val paddingHorizontal = fieldStyle.layout.paddingHorizontal.toOffset(context)
      // Only the horizontal inset comes from the layout; vertical padding is set to zero.
      updatePadding(paddingHorizontal, 0, paddingHorizontal, 0)
    }
  }

  override fun canUpdateTo(
    currentModel: FieldModelType,
    newModel: FieldModelType
  ): Boolean {
    // Style is applied only in createView, so a model with a different style cannot be bound onto
    // this view.
    return super.canUpdateTo(currentModel, newModel)
      && currentModel.style == newModel.style
  }

  override fun doBind(
    oldModel: FieldModelType?,
    newModel: FieldModelType
  ) {
    super.doBind(oldModel = oldModel, newModel = newModel)

    // The title text is evaluated again only when it changed or when no model is bound yet.
    if (oldModel?.title != newModel.title || model == null) {
      androidView.title = newModel.title.evaluate(context = androidView.context)
    }

    // The error state is set again on every bind, unlike the title.
    androidView.isError = newModel.isError
  }

  @SuppressLint("ResourceType")
  private fun createFieldBackground(
    context: Context,
    style: MarketFieldStyle.BackgroundStyle
  ): StateListDrawable {
    return StateListDrawable().apply {
      // StateListDrawable uses the first matching entry, so the focused entry must come before the
      // empty state set, which matches any state.
      addState(STATE_FOCUSED, style.focused.toDrawableModel().toDrawable(context))
      addState(intArrayOf(), style.normal.toDrawableModel().toDrawable(context))
    }
  }

  /**
   * Indicates if the field view can get focus or not.
   */
  protected abstract fun isPublicFocusable(): Boolean
}
