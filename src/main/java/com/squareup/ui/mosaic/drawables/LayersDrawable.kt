package com.squareup.ui.mosaic.drawables

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt

/**
 * Draws layers on top of each other, each placed by a [Positioning] in a space of
 * [intrinsicWidth] x [intrinsicHeight]. When the bounds differ from that size, positions are
 * scaled to the bounds; a layer's own size is scaled too when its positioning scales with the
 * viewport.
 */
class LayersDrawable private constructor(
  private val width: Int,
  private val height: Int,
  base: Drawable?
) : Drawable(), Drawable.Callback {

  /** A fixed size, with no base layer. */
  constructor(width: Int, height: Int) : this(width, height, null)

  /** Takes its size from [base], which fills the whole bounds below every other layer. */
  constructor(base: Drawable) : this(base.intrinsicWidth, base.intrinsicHeight, base)

  sealed class Positioning {
    abstract val scaleWithViewport: Boolean

    /** Centers the layer at ([x], [y]); -1 centers it on that axis. */
    data class CenterAt(
      val x: Int,
      val y: Int,
      override val scaleWithViewport: Boolean
    ) : Positioning()

    /** Puts the layer's top-left corner at ([x], [y]). */
    data class TopLeft(
      val x: Int,
      val y: Int,
      override val scaleWithViewport: Boolean
    ) : Positioning()
  }

  private class Layer(
    val drawable: Drawable,
    val positioning: Positioning?
  )

  private val layers = mutableListOf<Layer>()

  init {
    base?.let { addLayer(Layer(it, null)) }
  }

  fun add(
    drawable: Drawable,
    positioning: Positioning
  ) {
    addLayer(Layer(drawable, positioning))
  }

  private fun addLayer(layer: Layer) {
    layer.drawable.callback = this
    layers += layer
    if (!bounds.isEmpty) place(layer, bounds)
    invalidateSelf()
  }

  override fun getIntrinsicWidth(): Int = width

  override fun getIntrinsicHeight(): Int = height

  override fun onBoundsChange(bounds: Rect) {
    layers.forEach { place(it, bounds) }
  }

  private fun place(
    layer: Layer,
    bounds: Rect
  ) {
    val positioning = layer.positioning
    if (positioning == null) {
      layer.drawable.bounds = bounds
      return
    }
    val scaleX = if (width > 0) bounds.width().toFloat() / width else 1f
    val scaleY = if (height > 0) bounds.height().toFloat() / height else 1f
    val ownWidth = layer.drawable.intrinsicWidth.takeIf { it >= 0 } ?: width
    val ownHeight = layer.drawable.intrinsicHeight.takeIf { it >= 0 } ?: height
    val layerWidth = if (positioning.scaleWithViewport) (ownWidth * scaleX).roundToInt() else ownWidth
    val layerHeight = if (positioning.scaleWithViewport) (ownHeight * scaleY).roundToInt() else ownHeight
    val left: Int
    val top: Int
    when (positioning) {
      is Positioning.CenterAt -> {
        val centerX = if (positioning.x == -1) bounds.width() / 2f else positioning.x * scaleX
        val centerY = if (positioning.y == -1) bounds.height() / 2f else positioning.y * scaleY
        left = (centerX - layerWidth / 2f).roundToInt()
        top = (centerY - layerHeight / 2f).roundToInt()
      }
      is Positioning.TopLeft -> {
        left = (positioning.x * scaleX).roundToInt()
        top = (positioning.y * scaleY).roundToInt()
      }
    }
    layer.drawable.setBounds(
      bounds.left + left,
      bounds.top + top,
      bounds.left + left + layerWidth,
      bounds.top + top + layerHeight
    )
  }

  override fun draw(canvas: Canvas) {
    layers.forEach { it.drawable.draw(canvas) }
  }

  override fun setAlpha(alpha: Int) {
    layers.forEach { it.drawable.alpha = alpha }
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    layers.forEach { it.drawable.colorFilter = colorFilter }
  }

  override fun isStateful(): Boolean = layers.any { it.drawable.isStateful }

  override fun onStateChange(state: IntArray): Boolean {
    var changed = false
    layers.forEach { changed = it.drawable.setState(state) or changed }
    return changed
  }

  @Deprecated("Deprecated in Java")
  override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

  override fun invalidateDrawable(who: Drawable) {
    invalidateSelf()
  }

  override fun scheduleDrawable(
    who: Drawable,
    what: Runnable,
    `when`: Long
  ) {
    scheduleSelf(what, `when`)
  }

  override fun unscheduleDrawable(
    who: Drawable,
    what: Runnable
  ) {
    unscheduleSelf(what)
  }
}
