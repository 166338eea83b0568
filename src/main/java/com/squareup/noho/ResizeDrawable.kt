/*
 * Wraps another drawable so it reports a fixed intrinsic width and height. The size comes from
 * constructor arguments, from XML attributes in inflate, or as a square from a dimension resource
 * in createFromResources. With scale set, onBoundsChange and draw work as a pair: the delegate is
 * laid out in its own intrinsic coordinate space, and the canvas is then scaled back to the
 * requested size. Without scale, the delegate is either centered at its own size or given the
 * bounds unchanged.
 */
package com.squareup.noho

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.squareup.sdk.reader.api.R
import com.squareup.ui.mosaic.drawables.DrawableWrapper
import org.xmlpull.v1.XmlPullParser
import kotlin.math.roundToInt

class ResizeDrawable() : DrawableWrapper() {
  private var width = 0
  private var height = 0
  private var scale = false

  constructor(
    delegate: Drawable,
    width: Int,
    height: Int,
    scale: Boolean = false
  ) : this() {
    // mutate() keeps bounds and state changes made here from leaking into other drawables that
    // share the same constant state.
    this.delegate = delegate.mutate()
    this.width = width
    this.height = height
    this.scale = scale
  }

  override fun inflate(
    resources: Resources,
    parser: XmlPullParser,
    attrs: AttributeSet,
    maybeTheme: Resources.Theme?
  ) {
    // When no theme is supplied, attributes are resolved against a fresh theme that has no styles
    // applied.
    val theme = maybeTheme ?: resources.newTheme()
    val array = theme.obtainStyledAttributes(
      attrs, R.styleable.NohoResizeDrawable, 0, 0
    )
    try {
      val drawableId = array.getResourceId(R.styleable.NohoResizeDrawable_android_drawable, 0)
      val classLoader = javaClass.classLoader!!
      delegate = resources.getCustomDrawable(classLoader, drawableId, theme)
      // A missing width or height attribute leaves the size at 0; the scale flag is never read
      // from XML, so it stays false.
      width = array.getDimensionPixelSize(R.styleable.NohoResizeDrawable_android_width, 0)
      height = array.getDimensionPixelSize(R.styleable.NohoResizeDrawable_android_height, 0)
    } finally {
      // Recycling in finally returns the TypedArray even if loading the delegate throws.
      array.recycle()
    }
  }

  override fun getIntrinsicWidth() = width

  override fun getIntrinsicHeight() = height

  override fun onBoundsChange(bounds: Rect) {
    if (scale) {
      // This ratio is the inverse of the one in draw. For example, a 48px delegate with width 24
      // gives 2, so bounds 0..24 become 0..48, and draw later scales the canvas by 0.5 to bring
      // them back to 24.
      val widthScale = delegate.intrinsicWidth.toFloat() / width
      val heightScale = delegate.intrinsicHeight.toFloat() / height
      delegate.setBounds(
          (bounds.left * widthScale).roundToInt(),
          (bounds.top * heightScale).roundToInt(),
          (bounds.right * widthScale).roundToInt(),
          (bounds.bottom * heightScale).roundToInt()
      )
    } else if (intrinsicWidth == -1 && intrinsicHeight == -1) {
      // The delegate keeps its own size and is centered; bounds 100 wide with a 40px delegate give
      // xOffset 30 and horizontal bounds 30..70.
      val xOffset = (bounds.width() - delegate.intrinsicWidth) / 2
      val yOffset = (bounds.height() - delegate.intrinsicHeight) / 2
      delegate.setBounds(
          xOffset,
          yOffset,
          xOffset + delegate.intrinsicWidth,
          yOffset + delegate.intrinsicHeight
      )
    } else {
      super.onBoundsChange(bounds)
    }
  }

  override fun draw(canvas: Canvas) {
    // Saving before the scale lets restoreToCount undo it, so later drawing on the same canvas is
    // not affected.
    val saveCount = canvas.save()
    if (scale) {
      val widthScale = width / delegate.intrinsicWidth.toFloat()
      val heightScale = height / delegate.intrinsicHeight.toFloat()
      canvas.scale(widthScale, heightScale)
    }
    super.draw(canvas)
    canvas.restoreToCount(saveCount)
  }

  companion object {
    @JvmStatic fun createFromResources(
      context: Context,
      @DrawableRes drawableId: Int,
      @DimenRes sizeId: Int
    ): ResizeDrawable {
      // The single dimension is used for both sides, giving a square, unscaled wrapper.
      val size = context.resources.getDimensionPixelSize(sizeId)
      val drawable = context.getCustomDrawable(drawableId, context.theme)
      return ResizeDrawable(drawable, size, size)
    }
  }
}
