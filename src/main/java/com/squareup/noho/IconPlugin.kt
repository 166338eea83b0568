/*
 * Draws one drawable in the plugin rect an edit row gives it, centred there, and reports the
 * drawable's intrinsic width and the margin as its size. Between attach and detach the plugin is
 * the drawable's callback. The drawable's invalidations then redraw the row, and its scheduled
 * frames run on the row's handler. Outside that window those calls are dropped. The resource
 * constructor loads the drawable and margin and throws when the drawable id yields none.
 */
package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * Draws [drawable] on one [side] of a [NohoEditRow], [marginBefore] away from what is before it on
 * that side.
 */
open class IconPlugin @JvmOverloads constructor(
  private val side: NohoEditRow.Side,
  val drawable: Drawable,
  private val marginBefore: Int,
  @ColorInt tintColor: Int = 0
) : NohoEditRow.Plugin, Drawable.Callback {

  @JvmOverloads
  constructor(
    context: Context,
    side: NohoEditRow.Side,
    @DrawableRes drawableId: Int,
    @DimenRes marginBeforeId: Int,
    @ColorInt tintColor: Int = 0
  ) : this(
    side,
    AppCompatResources.getDrawable(context, drawableId)!!,
    context.resources.getDimensionPixelOffset(marginBeforeId),
    tintColor
  )

  /** The row this plugin is attached to; set by [attach]. */
  protected var editRow: NohoEditRow? = null
    private set

  init {
    // A tint colour of 0 leaves the drawable untinted.
    if (tintColor != 0) drawable.setTint(tintColor)
  }

  override fun attach(editText: NohoEditRow) {
    editRow = editText
    // Becoming the callback lets animated or changing drawables redraw the row.
    drawable.callback = this
  }

  override fun detach(editText: NohoEditRow) {
    drawable.callback = null
    editRow = null
  }

  override fun measure(editRect: Rect): NohoEditRow.PluginSize =
    NohoEditRow.PluginSize(side, drawable.intrinsicWidth, marginBefore)

  override fun onDraw(
    canvas: Canvas,
    drawingInfo: NohoEditRow.DrawingInfo
  ) {
    val rect = drawingInfo.pluginRect
    val width = drawable.intrinsicWidth
    val height = drawable.intrinsicHeight
    // Example: with a rect left of 10 and width 100 and an icon 24 wide, left = 10 + (100 - 24) /
    // 2 = 48.
    val left = rect.left + (rect.width() - width) / 2
    val top = rect.top + (rect.height() - height) / 2
    drawable.setBounds(left, top, left + width, top + height)
    // The row's drawable state is copied on every draw, so the icon follows states such as error
    // or focus.
    editRow?.let { drawable.state = it.drawableState }
    drawable.draw(canvas)
  }

  override val isClickable: Boolean
    get() = false

  override fun invalidateDrawable(who: Drawable) {
    editRow?.invalidate()
  }

  override fun scheduleDrawable(
    who: Drawable,
    what: Runnable,
    `when`: Long
  ) {
    // `when` is in uptime milliseconds, the clock postAtTime uses. A row with no handler drops the
    // frame.
    editRow?.handler?.postAtTime(what, `when`)
  }

  override fun unscheduleDrawable(
    who: Drawable,
    what: Runnable
  ) {
    editRow?.handler?.removeCallbacks(what)
  }
}
