/*
 * Binds a MarketLabel model to an AppCompatTextView that has no child refs. createView records the
 * view's starting vertical padding, and doBind later builds on it. Each bind sets truncation and
 * max lines. Text is re-evaluated, and style is re-applied, only when that part of the model
 * changed or model is null. Applying a style also turns the appearance's line height into line
 * spacing plus extra top and bottom padding.
 */
package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.squareup.ui.internal.utils.dimens.updatePadding
import com.squareup.ui.market.ui.extensions.applyMarketTextTransform
import com.squareup.ui.market.ui.extensions.toSquareTextAppearance
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.utils.fonts.SquareTextAppearance
import com.squareup.ui.utils.fonts.setTextAppearance
import kotlin.math.roundToInt

internal class LabelRef(context: Context) : StandardViewRef<MarketLabel.Model<*>, TextView>(context) {
  override val children: Sequence<ViewRef<*, *>>
    get() = emptySequence()

  /**
   * Base padding captured in createView, so each style bind adds line-height padding to it rather
   * than piling onto earlier additions.
   */
  private var originalTopPadding = 0
  private var originalBottomPadding = 0

  @Suppress("NAME_SHADOWING")
  override fun createView(
    context: Context,
    model: MarketLabel.Model<*>
  ) = AppCompatTextView(context).also { view ->
    originalTopPadding = view.paddingTop
    originalBottomPadding = view.paddingBottom
  }

  override fun doBind(
    old: MarketLabel.Model<*>?,
    new: MarketLabel.Model<*>
  ) {
    super.doBind(old, new)

    androidView.ellipsize = new.truncating.mode
    androidView.maxLines = new.maxLines

    if (old?.text != new.text || model == null) {
      androidView.text = new.text.evaluate(androidView.context)
    }

    if (old?.style != new.style || model == null) {
      val newTextStyle = new.style
      val squareTextAppearance: SquareTextAppearance =
        newTextStyle.textStyle.toSquareTextAppearance(
          androidView.context, new.style.textColor
        ).applyMarketTextTransform(newTextStyle.textTransform)

      androidView.setTextAppearance(squareTextAppearance)

      // Set the line height
      val paint = androidView.paint
      val targetLineHeight = squareTextAppearance.lineHeight.roundToInt()
      // A rounded line height of zero or less skips this block, and the spacing and padding from a
      // previous style stay as they were.
      if (targetLineHeight > 0) {
        val textHeight = paint.fontMetricsInt.run { bottom - top }
        val textPadding = (targetLineHeight - textHeight) / 2
        val extraBottom = targetLineHeight - textPadding - textHeight
        androidView.setLineSpacing((textPadding + extraBottom).toFloat(), 1f)
        androidView.updatePadding(
          bottom = originalBottomPadding + extraBottom,
          top = originalTopPadding + textPadding,
        )
      }
    }
  }
}
