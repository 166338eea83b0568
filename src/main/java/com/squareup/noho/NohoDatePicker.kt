/*
 * Builds a date picker from three NohoNumberPicker columns for day, month and year, laid out in a
 * centered ConstraintLayout chain whose order follows the locale's date format. The selected date
 * is held only in the pickers' values: currentDate reads them into a LocalDate and writes them
 * back through updatePickers. After each write and each picker change, recalculateMaxPickerValues
 * narrows every column's range so it can only show dates between minDate and maxDate. User changes
 * then go to the optional value-change listener. The year column can be hidden by rebuilding the
 * chain without it.
 */
package com.squareup.noho

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.CHAIN_PACKED
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.transition.TransitionManager
import com.squareup.sdk.reader.api.R
import java.text.DateFormatSymbols
import kotlin.properties.Delegates
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.YearMonth

public class NohoDatePicker @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Invoked with this view and the resulting date by the shared picker listener installed in
   * setupListeners.
   */
  private var onValueChangeListener: ((NohoDatePicker, LocalDate) -> Unit)? = null

  private val dayPicker = NohoNumberPicker(context)
  private val monthPicker = NohoNumberPicker(context)
  private val yearPicker = NohoNumberPicker(context)

  /**
   * Ghost spaces align date pickers in a row, have matching top/bottom
   * with dates and contribute to tail/head of a chain.
   */
  private val ghostHead = Space(context)
  private val ghostTail = Space(context)

  /**
   * Holds format characters in locale order; layoutFields maps only 'd', 'M' and 'y' to pickers,
   * and its !! assumes no other character appears.
   */
  private val orderedFields = DateFormat.getDateFormatOrder(context)

  /**
   * Reading combines the three picker values, so it throws if they form an invalid date. Writing
   * first widens month and day, sets the values, and then narrows the ranges again. For example,
   * setting 2024-02-29 stores day 29, then the day max becomes 29 because February 2024 has 29
   * days.
   */
  @Suppress("deprecation")
  public var currentDate: LocalDate
    get() = LocalDate.of(yearPicker.value, monthPicker.value, dayPicker.value)
    set(date) = updatePickers(date.year, date.monthValue, date.dayOfMonth)
        .also { recalculateMaxPickerValues() }

  /**
   * Any new bound immediately reshapes every picker's range through recalculateMaxPickerValues.
   */
  public var minDate: LocalDate by Delegates.observable(DEFAULT_MIN_DATE) { _, _, _ ->
    recalculateMaxPickerValues()
  }

  public var maxDate: LocalDate by Delegates.observable(DEFAULT_MAX_DATE) { _, _, _ ->
    recalculateMaxPickerValues()
  }

  /**
   * Only an actual change does work: the year picker is hidden first, then layoutFields rebuilds
   * the chain and sets the year visibility to match the new value.
   */
  public var yearEnabled: Boolean = true
    set(value) = when (field) {
      value -> Unit
      else  -> {
        yearPicker.visibility = View.GONE
        layoutFields(value)
        field = value
      }
    }

  /**
   * Order matters here. The views and IDs must exist before layoutFields builds constraints. The
   * pickers get today's date before the listeners are attached. The ranges are narrowed last,
   * using that date.
   */
  init {
    setupFields()
    layoutFields(true)
    val now = LocalDate.now()
    updatePickers(now.year, now.monthValue, now.dayOfMonth)
    setupListeners()
    recalculateMaxPickerValues()
  }

  public fun getOnValueChangeListener(): ((NohoDatePicker, LocalDate) -> Unit)? = onValueChangeListener

  public fun setOnValueChangeListener(onValueChangeListener: ((NohoDatePicker, LocalDate) -> Unit)?) {
    this.onValueChangeListener = onValueChangeListener
  }

  /**
   * Configures the pickers and adds them and the ghost spaces as views.
   */
  private fun setupFields() {
    dayPicker.run {
      minValue = 1
      maxValue = 31
    }

    monthPicker.run {
      minValue = Month.JANUARY.value
      maxValue = Month.DECEMBER.value
      // Month names come from the default locale and are indexed from 0, so picker value 1
      // (January) shows months[0].
      val months = DateFormatSymbols.getInstance().months
      setFormatter { i -> months[i - 1] }
    }

    yearPicker.run {
      minValue = minDate.year
      maxValue = maxDate.year
      setWidestFormattedValue("8888")
    }

    // Must set IDs if the containing ConstraintSet is to make sense.
    dayPicker.id = R.id.day_picker
    monthPicker.id = R.id.month_picker
    yearPicker.id = R.id.year_picker
    ghostHead.id = R.id.ghost_head
    ghostTail.id = R.id.ghost_tail

    addView(ghostHead, LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
    addView(ghostTail, LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
    addView(dayPicker, LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
    addView(monthPicker, LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
    addView(yearPicker, LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
  }

  /**
   * Adds a packed left-to-right chain for pickers and unused "ghost" views at ends,
   * which keeps pickers in the middle of this container on all screen sizes.
   *
   * Order of view IDs is dependent on the user's current locale.
   */
  private fun layoutFields(includeYear: Boolean) {
    // Chain order follows orderedFields; for example, a day-month-year locale yields ghostHead,
    // day, month, year, ghostTail.
    val pickersById = mapOf('d' to dayPicker, 'M' to monthPicker, 'y' to yearPicker)
    val pickerIds = orderedFields.map { pickersById[it]!!.id }
    val usedPickers = pickerIds.filter { includeYear || it != R.id.year_picker }
    val allFields = listOf(ghostHead.id) + pickerIds + listOf(ghostTail.id)

    ConstraintSet().apply {
      clone(this@NohoDatePicker)
      createHorizontalChain(
          PARENT_ID,
          LEFT,
          PARENT_ID,
          RIGHT,
          allFields.toIntArray(),
          null,
          CHAIN_PACKED
      )

      // The ghost spaces get zero weight, so they only mark the two ends of the packed chain.
      setHorizontalWeight(ghostHead.id, 0f)
      setHorizontalWeight(ghostTail.id, 0f)
      allFields.forEach { id ->
        connect(id, TOP, PARENT_ID, TOP)
        connect(id, BOTTOM, PARENT_ID, BOTTOM)
      }

      // Each used picker gets this small end margin as the gap to its right-hand neighbour.
      val middleMargin = context.resources.getDimensionPixelOffset(R.dimen.noho_spacing_small)
      usedPickers.forEach {
        setMargin(it, END, middleMargin)
      }
      // The last visible picker gets no end margin, so the pickers stay centered.
      setMargin(usedPickers.last(), END, 0)

      setVisibility(yearPicker.id, if (includeYear) View.VISIBLE else View.GONE)

      // Animates the change when the year column is shown or hidden.
      TransitionManager.beginDelayedTransition(this@NohoDatePicker)
      applyTo(this@NohoDatePicker)
    }
  }

  private fun setupListeners() {
    // A single listener serves all three columns. The ranges are re-narrowed before currentDate is
    // read, so the reported date reflects the updated bounds.
    val listener = NohoNumberPicker.OnValueChangeListener { _, _, _ ->
      recalculateMaxPickerValues()
      notifyChange(currentDate)
    }
    yearPicker.setOnValueChangedListener(listener)
    monthPicker.setOnValueChangedListener(listener)
    dayPicker.setOnValueChangedListener(listener)
  }

  private fun updatePickers(
    year: Int,
    month: Int,
    day: Int
  ) {
    // The month and day ranges are widened to their full spans before the new values are set, so
    // the values fit the ranges; recalculateMaxPickerValues narrows them afterwards.
    monthPicker.maxValue = Month.DECEMBER.value
    monthPicker.minValue = Month.JANUARY.value
    dayPicker.maxValue = 31
    dayPicker.minValue = 1
    monthPicker.value = month
    dayPicker.value = day
    yearPicker.value = year
  }

  /**
   * Validate and recalculate min/max values for the pickers.
   * For year and month, those are simply derived from [minDate] and [maxDate] respectively,
   * but for days in month we must consider leap years, February and month length.
   */
  internal fun recalculateMaxPickerValues() {
    // The month range shrinks only in the boundary years; for example, with minDate 1900-03-15 and
    // year 1900 shown, months start at March.
    monthPicker.minValue = if (yearPicker.value == minDate.year) {
      minDate.monthValue
    } else {
      Month.JANUARY.value
    }

    monthPicker.maxValue = if (yearPicker.value == maxDate.year) {
      maxDate.monthValue
    } else {
      Month.DECEMBER.value
    }

    // The day range depends on both year and month, so it is computed after the month range. For
    // example, February 2023 gives 1..28 unless a bound falls in that month.
    dayPicker.minValue = if (yearPicker.value == minDate.year &&
        monthPicker.value == minDate.monthValue
    ) {
      minDate.dayOfMonth
    } else {
      1
    }

    dayPicker.maxValue = if (yearPicker.value == maxDate.year &&
        monthPicker.value == maxDate.monthValue
    ) {
      maxDate.dayOfMonth
    } else {
      getDaysInMonth(monthPicker.value, yearPicker.value)
    }

    // The year range comes straight from the bounds, whatever month and day are shown.
    yearPicker.minValue = minDate.year
    yearPicker.maxValue = maxDate.year
  }

  private fun getDaysInMonth(
    month: Int,
    year: Int
  ): Int {
    return YearMonth.of(year, month).lengthOfMonth()
  }

  /**
   * Does nothing when no listener is set.
   */
  private fun notifyChange(newValue: LocalDate) = onValueChangeListener?.invoke(this, newValue)

  public companion object {
    // Default bounds cover 1900-01-01 through 2099-12-31; they also seed the year range in
    // setupFields.
    public val DEFAULT_MIN_DATE: LocalDate = LocalDate.of(1900, Month.JANUARY, 1)
    public val DEFAULT_MAX_DATE: LocalDate = LocalDate.of(2099, Month.DECEMBER, 31)
  }
}
