package com.squareup.noho

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.EditText
import android.widget.NumberPicker

/**
 * A number picker whose values can be shown through a formatter, which tells its listener the
 * picker that changed.
 */
open class NohoNumberPicker @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = android.R.attr.numberPickerStyle
) : NumberPicker(context, attrs, defStyleAttr) {

  /** Told the picker, its old value and its new value when the user changes the value. */
  fun interface OnValueChangeListener {
    fun onValueChange(
      picker: NohoNumberPicker,
      oldVal: Int,
      newVal: Int
    )
  }

  /** Gives the text shown for a value. */
  fun interface Formatter {
    fun format(index: Int): String?
  }

  var formatter: Formatter? = null
    set(value) {
      field = value
      setFormatter(value?.let { NumberPicker.Formatter(it::format) })
    }

  private var widestFormattedValue: String? = null

  fun setOnValueChangedListener(listener: OnValueChangeListener?) {
    if (listener == null) {
      super.setOnValueChangedListener(null)
    } else {
      super.setOnValueChangedListener { _, oldVal, newVal ->
        listener.onValueChange(this, oldVal, newVal)
      }
    }
  }

  /**
   * Keeps the picker at least as wide as [value] shown in its text, so it does not resize as the
   * value changes.
   */
  fun setWidestFormattedValue(value: String) {
    widestFormattedValue = value
    requestLayout()
  }

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val widest = widestFormattedValue ?: return
    val input = (0 until childCount).map { getChildAt(it) }.filterIsInstance<EditText>().firstOrNull()
    val paint = input?.paint ?: Paint().apply { textSize = 0f }
    val wanted = paint.measureText(widest).toInt() + paddingLeft + paddingRight +
      (input?.let { it.paddingLeft + it.paddingRight } ?: 0)
    if (measuredWidth < wanted && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
      super.onMeasure(MeasureSpec.makeMeasureSpec(wanted, MeasureSpec.EXACTLY), heightMeasureSpec)
    }
  }
}
