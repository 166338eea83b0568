package com.squareup.noho

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.squareup.sdk.reader.api.R
import com.squareup.widgets.ResponsiveViewController

/**
 * A [FrameLayout] whose measuring goes through a [ResponsiveViewController], which is told
 * whether the sqIsResponsive attribute is set.
 *
 * Uses [R.attr.nohoResponsiveFrameLayoutStyle] as the default style. If a
 * [View] can be designed to be displayed in all available screen sizes by
 * re-arranging the contents of the view itself, it should not be responsive.
 */
open class NohoResponsiveFrameLayout constructor (
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, R.attr.nohoResponsiveFrameLayoutStyle) {

  private val controller: ResponsiveViewController

  init {
    // Values come from the layout attrs, then the default style attribute, then
    // Widget_Noho_ResponsiveFrameLayout. If the attribute is absent, isResponsive is false.
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NohoResponseFrameLayout,
        R.attr.nohoResponsiveFrameLayoutStyle,
        R.style.Widget_Noho_ResponsiveFrameLayout)
    val isResponsive = try {
      typedArray.getBoolean(R.styleable.NohoResponseFrameLayout_sqIsResponsive, false)
    } finally {
      // Recycled in finally so the TypedArray is released even if reading throws.
      typedArray.recycle()
    }

    controller = ResponsiveViewController(context, isResponsive, this)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // The controller sees the specs first. FrameLayout then measures with the same specs that were
    // passed in here.
    controller.measure(widthMeasureSpec, heightMeasureSpec)
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }
}
