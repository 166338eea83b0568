package com.squareup.widgets.list

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SwitchCompat
import com.squareup.widgets.PreservedLabelView

/**
 * A row with a title (and a value kept whole beside it) and a switch at its end.
 */
class ToggleButtonRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  private val label = PreservedLabelView(context)
  private val button = SwitchCompat(context)
  private var listener: CompoundButton.OnCheckedChangeListener? = null

  init {
    orientation = HORIZONTAL
    gravity = Gravity.CENTER_VERTICAL
    addView(label, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    addView(button)
    label.hidePreservedLabel()
    // A tap anywhere on the row flips the switch.
    setOnClickListener { button.toggle() }
  }

  fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
    this.listener = listener
    button.setOnCheckedChangeListener(listener)
  }

  fun isChecked(): Boolean = button.isChecked

  fun setChecked(checked: Boolean) {
    button.isChecked = checked
  }

  /** Sets the switch, telling the listener only when [notify] is true. */
  fun setChecked(checked: Boolean, notify: Boolean) {
    if (notify) {
      button.isChecked = checked
      return
    }
    button.setOnCheckedChangeListener(null)
    button.isChecked = checked
    button.setOnCheckedChangeListener(listener)
  }

  /** Tags the switch itself, so that it can be found again with findViewWithTag. */
  fun setButtonTag(tag: Any?) {
    button.tag = tag
  }

  companion object {
    /**
     * A row titled [name] with [value] kept whole beside it; the padding dimensions go left and
     * right ([padding] before Lollipop, [paddingLollipop] from it on).
     */
    @JvmStatic fun switchRowPreservedLabel(
      context: Context,
      name: CharSequence?,
      value: CharSequence?,
      @DimenRes padding: Int,
      @DimenRes paddingLollipop: Int,
      @DrawableRes background: Int
    ): ToggleButtonRow = ToggleButtonRow(context).apply {
      label.setTitle(name)
      label.setPreservedLabel(value)
      val side = resources.getDimensionPixelSize(paddingLollipop)
      setPadding(side, paddingTop, side, paddingBottom)
      setBackgroundResource(background)
    }
  }
}
