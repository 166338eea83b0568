package com.squareup.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * A single-line radio button that shrinks its text size until the text fits its width; it never
 * grows past the size it was given.
 */
class ScalingRadioButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = android.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr) {
  private val maxTextSize = textSize

  init {
    maxLines = 1
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val available = MeasureSpec.getSize(widthMeasureSpec) - compoundPaddingLeft - compoundPaddingRight
    if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && available > 0) {
      var size = maxTextSize
      paint.textSize = size
      while (size > 1f && paint.measureText(text, 0, text.length) > available) {
        size -= 1f
        paint.textSize = size
      }
      setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }
}
