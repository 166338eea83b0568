/*
 * Provides builder helpers for Market-style toasts. marketToast creates a Toast.Model from the
 * context's params and the given options, lets block change it, then adds it to the context. The
 * other two helpers supply parts a toast view uses: state colors for action text, taken from the
 * stylesheet's inverse text color, and a small tinted icon.
 */
package com.squareup.mosaic.components

import com.squareup.mosaic.drawables.ResizeDrawableModel
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.theming.theme.market.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.image
import com.squareup.ui.market.ui.mosaic.theme.stylesheet
import com.squareup.ui.model.resources.ColorModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.Accessibility
import com.squareup.ui.mosaic.core.CompositionUiModel
import com.squareup.ui.mosaic.core.CompositionViewRef
import com.squareup.ui.mosaic.core.ImportantForAccessibility
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.drawable
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.tinted
import kotlin.Unit

fun <P : Any> UiModelContext<P>.marketToast(
  text: TextModel<CharSequence> = TextModel.empty,
  onDismiss: (() -> Unit)? = null,
  type: Toast.Type = Toast.Type.SUCCESS,
  action: Toast.Action? = null,
  style: Toast.Style? = null,
  block: Toast.Model<P>.() -> Unit = {}
) {
  // The model is wrapped with the context's locals before block runs, so anything block builds
  // inside the model can use them.
  val model = locals(Toast.Model(createParams(), text, type, onDismiss, action, style), locals)
  model.block()
  add(model)
}

internal fun <P : CompositionUiModel<*>> CompositionViewRef<P>.actionTextStateColor(): MarketStateColors {
  // Builds the state colors from the single textInverse color of the context's Market stylesheet.
  return MarketStateColors(context.stylesheet(MarketStylesheet::class).colors.textInverse)
}

internal fun <P : Any> UiModelContext<P>.toastIcon(
  drawableRes: Int,
  tintColor: ColorModel
) = image {
  // Hidden from accessibility services, so screen readers skip the icon.
  accessibility = Accessibility(importantForAccessibility = ImportantForAccessibility.NO)
  add(ResizeDrawableModel().apply {
    // The drawable is resized to 16dp and then tinted with tintColor.
    size = 16.dp
    tinted(tintColor) {
      drawable(drawableRes)
    }
  })
}
