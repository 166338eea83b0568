/*
 * Builds a drawable that paints the style's background and then a handle shape on top of it. The
 * handle's size and top margin are resolved once, when the drawable is created. Each bounds change
 * re-centers the handle horizontally.
 */
package com.squareup.ui.market.ui.modals

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import com.squareup.ui.market.core.theming.theme.market.styles.ModalSheetStyle
import com.squareup.ui.market.ui.extensions.toDrawableModel
import com.squareup.ui.mosaic.drawables.DrawableWrapper

/**
 * Creates the sheet background [Drawable]: the style's background with the handle drawn
 * horizontally centered near its top.
 */
internal fun createSheetBackground(context: Context, style: ModalSheetStyle): Drawable {
  val littleRect = style.handle.shape.toDrawableModel().toDrawable(context)
  val background = style.background.toDrawableModel().toDrawable(context)

  val top = style.handle.margin.toSize(context)
  // Integer halving drops the odd pixel: a handle 41 wide gives 20 per side, so it is drawn 40
  // wide.
  val widthDiv2 = style.handle.width.toSize(context) / 2
  val bottom = top + style.handle.height.toSize(context)

  return object : DrawableWrapper(background) {

    override fun onBoundsChange(bounds: Rect) {
      super.onBoundsChange(bounds)
      // Horizontal position follows the bounds' center, while top and bottom come from the margin
      // and height alone. For example, with centerX 300 and widthDiv2 20, the handle spans 280 to
      // 320.
      littleRect.setBounds(
          bounds.centerX() - widthDiv2,
          top,
          bounds.centerX() + widthDiv2,
          bottom
      )
    }

    override fun draw(canvas: Canvas) {
      // The background is drawn first so the handle paints over it.
      super.draw(canvas)
      littleRect.draw(canvas)
    }
  }
}
