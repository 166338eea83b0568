/*
 * Hosts a time picker whose hour, minute and optional AM/PM pickers come from a 12-hour or 24-hour
 * strategy. Style attributes are read at construction, but views are inflated only in initialize.
 * initialize must run before the view is attached, because onAttachedToWindow pushes the stored
 * time into the strategy; otherwise the lateinit strategy throws. getTime delegates to the
 * strategy.
 */
package com.squareup.sqwidgets.time

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.squareup.sdk.reader.api.R
import com.squareup.util.SquareCollections
import java.util.Calendar

class X2TimePicker @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

  /**
   * Holds a copy of the time passed to initialize until attachment shows it.
   */
  private val currentTime: Calendar = Calendar.getInstance()
  private val overlayIds =
      SquareCollections.asSet(R.id.overlay_top, R.id.overlay_middle, R.id.overlay_bottom)

  private val cellStyleId: Int
  private val paddingSides: Int
  private val overlayBackground: Int

  /**
   * Set only by initialize and read by getTime and onAttachedToWindow.
   */
  private lateinit var pickerStrategy: PickerStrategy

  init {
    context.obtainStyledAttributes(attrs, R.styleable.X2TimePicker, defStyleAttr, 0).let {
      // Falls back to the default cell style, no side padding and a white overlay when the
      // attributes are absent.
      cellStyleId =
          it.getResourceId(R.styleable.X2TimePicker_cellStyle, R.style.Widget_Marin_TimePickerCell)
      paddingSides = it.getDimensionPixelSize(R.styleable.X2TimePicker_paddingSides, 0)
      overlayBackground = it.getColor(
          R.styleable.X2TimePicker_overlayBackground,
          ContextCompat.getColor(context, R.color.marin_white)
      )
      // The values are already copied into fields, so the array can be released here.
      it.recycle()
    }
  }

  /** Returns the current time chosen by the user in this picker */
  fun getTime(): Calendar = pickerStrategy.getTime()

  fun initialize(
    timeFormatChooser: TimeFormatChooser,
    time: Calendar
  ) {
    inflate(context, R.layout.x2_time_picker_layout, this)
    // Copies the instant rather than the Calendar, so later changes to the caller's Calendar do
    // not reach this picker.
    currentTime.time = time.time
    // The factory looks up picker views by id, so the layout must be inflated first.
    pickerStrategy = timeFormatChooser.getPickerStrategy()
    findViewById<TextView>(R.id.hour_minute_divider).setTextAppearance(context, cellStyleId)

    val hourPickerWidth = pickerStrategy.hourPickerWidth
    // An hour picker 240 pixels high gives overlay strips 80 pixels high.
    val overlayHeight = pickerStrategy.hourPickerHeight / 3
    findViewById<ViewGroup>(R.id.overlay).children.filter { isOverlay(it) }.forEach {
      it.formatOverlay(paddingSides, overlayBackground, hourPickerWidth, overlayHeight)
    }
  }

  private fun isOverlay(view: View) = overlayIds.contains(view.id)

  private fun View.formatOverlay(
    paddingSides: Int,
    overlayBackground: Int,
    width: Int,
    height: Int
  ) {
    val layoutParams = LinearLayout.LayoutParams(width, height)
    layoutParams.leftMargin = paddingSides
    layoutParams.rightMargin = paddingSides
    this.layoutParams = layoutParams

    // Only the top and bottom strips are coloured; the middle one keeps its background.
    if (id == R.id.overlay_top || id == R.id.overlay_bottom) {
      setBackgroundColor(overlayBackground)
    }
  }

  private fun TimeFormatChooser.getPickerStrategy(): PickerStrategy {
    // Each picker gets an adapter over its values, repeated 1000 times when infinite scrolling is
    // requested and once otherwise.
    val pickerFactory: (pickerId: Int, values: List<String>, isInfinite: Boolean) -> Picker =
        { pickerId, pickerValues, isInfinite ->
          Picker(context,
              DataAdapter(
                  context,
                  pickerValues,
                  if (isInfinite) INFINITE_SCROLL_PAGE_COUNT else NON_INIFINITE_SCROLL_PAGE_COUNT,
                  cellStyleId
              ),
              findViewById(pickerId))
        }

    // The chooser's is24HourFormat alone selects the strategy; only the 12-hour one uses the AM/PM
    // picker id.
    return if (is24HourFormat) {
      TwentyFourHourPickerStrategy(
          pickerFactory, R.id.hour_picker, R.id.minute_picker
      )
    } else {
      TwelveHourPickerStrategy(
          pickerFactory, R.id.hour_picker, R.id.minute_picker, R.id.am_pm_picker
      )
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Runs on every attach, so reattaching shows the time from initialize again.
    pickerStrategy.setDisplayedTime(currentTime)
  }

  companion object {
    // Defines whether or not number pickers should allow the user to scroll infinitely through its values.
    private const val INFINITE_SCROLL_PAGE_COUNT = 1000
    /**
     * One page shows the values once, so scrolling stops at the first and last value.
     */
    private const val NON_INIFINITE_SCROLL_PAGE_COUNT = 1
  }
}
