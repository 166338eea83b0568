/*
 * After inflate or the delegate constructor has supplied a delegate, setBounds places that
 * delegate again each time the outer bounds change.
 */
package com.squareup.noho

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.squareup.sdk.reader.api.R
import com.squareup.ui.mosaic.drawables.DrawableWrapper
import org.xmlpull.v1.XmlPullParser

/**
 * A [DrawableWrapper] that keeps its delegate at the delegate's intrinsic size, centered within
 * its own bounds. The delegate can be inflated from XML through `android:drawable`, or passed in
 * from code.
 */
class FixedSizeDrawable() : DrawableWrapper() {

  constructor(delegate: Drawable) : this() {
    this.delegate = delegate
  }

  override fun inflate(
    resources: Resources,
    parser: XmlPullParser,
    attrs: AttributeSet,
    maybeTheme: Resources.Theme?
  ) {
    // With no theme given, a new theme from the same resources is used, so attributes still
    // resolve.
    val theme = maybeTheme ?: resources.newTheme()
    val array = theme.obtainStyledAttributes(
        attrs,
        R.styleable.NohoFixedSizeDrawable,
        0,
        0
    )
    try {
      val resourceId = array.getResourceId(R.styleable.NohoFixedSizeDrawable_android_drawable, 0)
      val classLoader = javaClass.classLoader!!
      delegate = resources.getCustomDrawable(
          classLoader,
          resourceId,
          theme
      )!!
    } finally {
      // Runs in finally, so the TypedArray is recycled even if the lookup throws.
      array.recycle()
    }
  }

  override fun setBounds(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  ) {
    super.setBounds(
        left,
        top,
        right,
        bottom
    )

    // For bounds 0..100 and an intrinsic width of 40, this gives 0 + 60/2 = 30, so the delegate
    // spans 30..70. Integer division drops the odd pixel: with a width of 101, the offset is still
    // 30. A delegate wider than the bounds gets a negative offset and overflows both sides
    // equally.
    val insetLeft = bounds.left + (bounds.width() - delegate.intrinsicWidth) / 2
    val insetTop = bounds.top + (bounds.height() - delegate.intrinsicHeight) / 2
    delegate.setBounds(
        insetLeft,
        insetTop,
        insetLeft + delegate.intrinsicWidth,
        insetTop + delegate.intrinsicHeight
    )
  }
}
