package com.squareup.ui.market.ui.views.textfield

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.squareup.ui.mosaic.drawables.getCustomDrawable

/**
 * Draws an icon in a TextField's side.
 *
 * @param side see [SidePlugin], describes whether to draw icon on the start or end.
 * @param drawable [Drawable] that should be drawn in the textfield's side.
 * @param marginBefore margin used to indent TextField's content from side.
 * @param tintColor color filter to use for tinting [Drawable].
 */
public open class IconPlugin @JvmOverloads constructor(
  private val side: SidePlugin.Side,
  public val drawable: Drawable,
  private val marginBefore: Int,
  @ColorInt tintColor: Int = 0,
  tintColors: ColorStateList? = null
) : SidePlugin(), Drawable.Callback {

  /**
   * The measured size is kept until the drawable invalidates itself.
   */
  private var cachedSize: SidePlugin.PluginSize? = null

  @SuppressLint("UseCompatLoadingForDrawables")
  public constructor(
    context: Context,
    side: SidePlugin.Side,
    @DrawableRes drawableId: Int,
    @DimenRes marginBeforeId: Int,
    @ColorInt tintColor: Int = 0
  ) : this(
    side,
    drawable = context.getCustomDrawable(drawableId),
    marginBefore = context.resources.getDimensionPixelOffset(marginBeforeId),
    tintColor = tintColor
  )

  init {
    drawable.callback = this
    // Zero means no single tint. If both a tint and a tint list are given, the list is applied
    // last and wins.
    if (tintColor != 0) {
      drawable.setTint(tintColor)
    }
    if (tintColors != null) {
      drawable.setTintList(tintColors)
    }
  }

  public fun getSize(): SidePlugin.PluginSize = cachedSize ?: SidePlugin.PluginSize(
    side = side,
    width = drawable.intrinsicWidth,
    marginOnSide = marginBefore
  ).also {
    cachedSize = it
  }

  override fun measure(): SidePlugin.PluginSize = getSize()

  override fun onDraw(canvas: Canvas) {
    // Each draw copies the field's drawable state so state-based tints follow the field. This
    // requires an attached field.
    drawable.centerInBounds(drawingInfo.pluginRect)
    drawable.state = textField!!.drawableState
    drawable.draw(canvas)
  }

  override fun invalidateDrawable(who: Drawable) {
    // The drawable may have changed size, so drop the cached measure and redraw. Nothing is
    // redrawn while detached.
    cachedSize = null
    textField?.invalidate()
  }

  override fun scheduleDrawable(who: Drawable, what: Runnable, timestamp: Long) {
    // Animation frames go through the field's handler. They are dropped while detached or when the
    // field has no handler.
    textField?.handler?.postAtTime(what, timestamp)
  }

  override fun unscheduleDrawable(who: Drawable, what: Runnable) {
    textField?.handler?.removeCallbacks(what)
  }
}

/** Gives this drawable its intrinsic size, centered in [bounds]. */
private fun Drawable.centerInBounds(bounds: Rect) {
  val left = bounds.centerX() - intrinsicWidth / 2
  val top = bounds.centerY() - intrinsicHeight / 2
  setBounds(left, top, left + intrinsicWidth, top + intrinsicHeight)
}
