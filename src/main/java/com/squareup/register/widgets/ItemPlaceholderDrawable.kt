/*
 * Paints a solid color tile that can carry centered white text, and the companion's factory
 * methods pick the color and the text. Item and gift card tiles parse their hex color string with
 * Colors.parseHex, giving it the default item color resource as its second argument. Discount,
 * custom amount, all-items, all-services, all-surcharges and reward tiles use the action color
 * resource instead. draw, setAlpha and setColorFilter all work on the one Paint field.
 */
package com.squareup.register.widgets

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import com.squareup.currency_db.Currencies
import com.squareup.protos.common.CurrencyCode
import com.squareup.sdk.reader.api.R
import com.squareup.util.Colors

/**
 * The tile shown for a library entry without a photo: the entry's color filling the bounds, with
 * its abbreviation (or a symbol) centered in white.
 */
class ItemPlaceholderDrawable private constructor(
  @ColorInt private val color: Int,
  private val text: String?,
  private val size: Int = -1
) : Drawable() {
  /**
   * One anti-aliased paint draws the fill and then the text, so draw must set its color before
   * each of the two uses.
   */
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

  override fun draw(canvas: Canvas) {
    val bounds = bounds
    paint.color = color
    canvas.drawRect(bounds, paint)
    // Null or empty text leaves only the filled rectangle, and the gift card, all-items,
    // all-services, all-surcharges and reward tiles always pass null.
    if (text.isNullOrEmpty()) return
    paint.color = 0xFFFFFFFF.toInt()
    paint.textAlign = Paint.Align.CENTER
    // The text is a third of the tile's height, so a 96px tall tile gets 32px text.
    paint.textSize = bounds.height() / 3f
    // ascent is negative and descent positive, so subtracting their mean from the vertical center
    // puts the middle of the glyphs on the center line.
    val baseline = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2
    canvas.drawText(text, bounds.exactCenterX(), baseline, paint)
  }

  /**
   * Factories that pass no size leave -1, which tells Drawable users there is no intrinsic size,
   * so the tile fills whatever bounds it is given.
   */
  override fun getIntrinsicWidth() = size

  override fun getIntrinsicHeight() = size

  override fun setAlpha(alpha: Int) {
    paint.alpha = alpha
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    paint.colorFilter = colorFilter
  }

  @Deprecated("Deprecated in Drawable")
  override fun getOpacity() = PixelFormat.TRANSLUCENT

  companion object {
    @JvmStatic @ColorInt fun defaultItemColor(res: Resources): Int =
      res.getColor(R.color.item_placeholder_default_color, null)

    @JvmStatic fun forItem(abbreviation: String?, color: String?, context: Context): Drawable =
      ItemPlaceholderDrawable(Colors.parseHex(color, defaultItemColor(context.resources)), abbreviation)

    /**
     * Same as the three-argument forItem, but the size becomes both the intrinsic width and the
     * intrinsic height, in pixels.
     */
    @JvmStatic fun forItem(
      abbreviation: String?,
      color: String?,
      size: Int,
      context: Context
    ): Drawable = ItemPlaceholderDrawable(
        Colors.parseHex(color, defaultItemColor(context.resources)), abbreviation, size
    )

    @JvmStatic fun forGiftCard(color: String?, res: Resources): Drawable =
      ItemPlaceholderDrawable(Colors.parseHex(color, defaultItemColor(res)), null)

    @JvmStatic fun forDiscount(context: Context): Drawable =
      ItemPlaceholderDrawable(actionColor(context.resources), "%")

    @JvmStatic fun forCustomAmount(currencyCode: CurrencyCode, context: Context): Drawable =
      ItemPlaceholderDrawable(actionColor(context.resources), Currencies.getCurrencySymbol(currencyCode))

    @JvmStatic fun forAllItems(res: Resources): Drawable = ItemPlaceholderDrawable(actionColor(res), null)

    @JvmStatic fun forAllServices(res: Resources): Drawable = ItemPlaceholderDrawable(actionColor(res), null)

    @JvmStatic fun forAllSurcharges(res: Resources): Drawable = ItemPlaceholderDrawable(actionColor(res), null)

    @JvmStatic fun forReward(res: Resources): Drawable = ItemPlaceholderDrawable(actionColor(res), null)

    private fun actionColor(res: Resources) = res.getColor(R.color.library_item_color_action, null)
  }
}
