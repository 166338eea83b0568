package com.squareup.noho

import android.content.Context
import android.util.AttributeSet

import com.squareup.sdk.reader.api.R
import com.squareup.widgets.ResponsiveViewController

/**
 * A [NohoLinearLayout] whose measuring goes through a [ResponsiveViewController], which is told
 * whether the sqIsResponsive attribute is set.
 *
 * Uses [R.attr.nohoResponsiveLinearLayoutStyle] as the default style. If a
 * [View] can be designed to be displayed in all available screen sizes by
 * re-arranging the contents of the view itself, it should not be responsive.
 */
open class NohoResponsiveLinearLayout @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet
) : NohoLinearLayout(context, attrs, R.attr.nohoResponsiveLinearLayoutStyle) {

  private val controller: ResponsiveViewController

  init {
    // Values come from the layout attrs, then the default style attribute, then
    // Widget_Noho_ResponsiveLinearLayout. If the attribute is absent, isResponsive is false.
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NohoResponseLinearLayout,
        R.attr.nohoResponsiveLinearLayoutStyle,
        R.style.Widget_Noho_ResponsiveLinearLayout)
    val isResponsive = try {
      typedArray.getBoolean(R.styleable.NohoResponseLinearLayout_sqIsResponsive, false)
    } finally {
      // Recycled in finally so the TypedArray is released even if reading throws.
      typedArray.recycle()
    }

    controller = ResponsiveViewController(context, isResponsive, this)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // The controller runs before NohoLinearLayout measures, and it gets the same unchanged specs.
    controller.measure(widthMeasureSpec, heightMeasureSpec)
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }
}
