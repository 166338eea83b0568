/*
 * Shows a date as text in the locale's long date format and opens a picker dialog through the
 * shared runner when tapped. The displayed text is the only store of the date: reads parse it back
 * and writes format into it. Each view tags its requests with a token. While attached, it applies
 * only datePicked results that carry that token. The token is saved and restored with view state,
 * so a recreated view still matches results for a dialog opened before recreation.
 */
package com.squareup.register.widgets

import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.squareup.dagger.Components
import com.squareup.debounce.onClickDebounced
import com.squareup.noho.NohoDatePicker
import com.squareup.noho.NohoEdgeController
import com.squareup.sdk.reader.api.R
import com.squareup.time.CurrentTime
import com.squareup.util.Calendars
import com.squareup.util.Dates
import com.squareup.util.disposeOnDetach
import com.squareup.utilities.threeten.compat.toDate
import java.text.DateFormat
import java.util.Random
import javax.inject.Inject
import org.threeten.bp.LocalDate

/**
 * A modal date picker.
 *
 * The underlying date data for this view is represented via a string-based
 * input field.
 */
@Deprecated("Use NohoDatePickerDialogWorkflow")
class LegacyNohoDatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.nohoEditTextStyle
) : AppCompatTextView(context, attrs, defStyle) {
    /**
     * getInternalDate parses with this same format, so the text must stay in the form this
     * formatter produces.
     */
    val dateFormat: DateFormat = android.text.format.DateFormat.getLongDateFormat(context)

    private val edgeController = NohoEdgeController(this, attrs, defStyle)

    @Inject internal lateinit var runner: LegacyNohoDatePickerRunner
    @Inject internal lateinit var currentTime: CurrentTime

    /**
     * Set to null to clear the field.
     */
    var date: LocalDate?
        get() = getInternalDate()
        set(value) = setInternalDate(value)

    /**
     * This random token separates this view's results from those of other views sharing the same
     * runner.
     */
    private var token = Random().nextLong()

    var minDate: LocalDate? = null
    var maxDate: LocalDate? = null

    var onDateSelectedListener: ((LocalDate?) -> Unit)? = null

    interface Component {
        fun inject(view: LegacyNohoDatePickerView)
    }

    init {
        Components.componentInParent(context, Component::class.java).inject(this)

        setBackground(null)
        setClickable(true)
        setFocusableInTouchMode(true)

        // Taps are debounced, so quick repeated clicks do not open several dialogs.
        onClickDebounced { showDatePickerDialog() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The subscription is disposed on detach, so results arriving while the view is detached
        // are not applied.
        runner.datePicked()
                .filter { it.token == token }
                .subscribe { setInternalDate(it.date) }
                .disposeOnDetach(this)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A view that is focusable in touch mode uses its first tap to take focus instead of
        // clicking. Calling performClick here lets that first tap open the dialog as well.
        if (event.action == MotionEvent.ACTION_UP && !hasFocus()) {
            performClick()
        }
        return super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        // The edge is drawn first so the text is painted over it.
        edgeController.onDraw(canvas)
        super.onDraw(canvas)
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()

        bundle.putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState())
        bundle.putLong(KEY_TOKEN, token)

        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // State that is not a Bundle did not come from onSaveInstanceState above, so it is passed
        // straight to super.
        if (state !is Bundle) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.getParcelable<Parcelable>(KEY_SUPER_STATE))
        token = state.getLong(KEY_TOKEN)
    }

    internal fun showDatePickerDialog() {
        val internalDate = getInternalDate()
        // With empty text, the dialog starts on today's date and clearing is disallowed. With a
        // date shown, it starts there and offers removal. Missing bounds fall back to the picker
        // defaults.
        val args = LegacyNohoDatePickerRunner.DatePickerArgs(
                token,
                internalDate ?: currentTime.localDate(),
                minDate ?: NohoDatePicker.DEFAULT_MIN_DATE,
                maxDate ?: NohoDatePicker.DEFAULT_MAX_DATE,
                internalDate != null)
        runner.showDatePickerDialog(args)
    }

    /**
     * Empty or unparseable text yields null. Otherwise the parsed calendar's year, month and day
     * are rebuilt into a LocalDate.
     */
    private fun getInternalDate() = text
            .takeIf { it.isNotEmpty() }
            ?.let { text ->
                dateFormat.parse(text.toString())?.let { Dates.toCalendar(it) }
            }
            ?.let { calendar ->
                LocalDate.of(
                        Calendars.getYear(calendar),
                        Calendars.getMonth(calendar) + 1,
                        Calendars.getDay(calendar)
                )
            }

    private fun setInternalDate(date: LocalDate?) {
        // A null date clears the text. The listener fires on every set, both from dialog results
        // and from assignments to date.
        text = date?.let { dateFormat.format(it.toDate()) }

        onDateSelectedListener?.invoke(date)
    }

    companion object {
        /**
         * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState.
         */
        private const val KEY_SUPER_STATE = "parent_state"
        private const val KEY_TOKEN = "picker_token"
    }
}
