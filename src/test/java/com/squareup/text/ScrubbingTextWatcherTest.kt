/*
 * Drives text scrubbers and focus watchers through real EditText views on a Robolectric activity.
 * ScrubbingTextWatcher is added as a text listener, and in the second test also as a selection
 * watcher. Each insert or cursor move then goes to a scrubber, and the scrubber's text and
 * selection replace the field's own. SelectableField makes cursor moves visible by passing each
 * onSelectionChanged to its registered watchers after EditText has handled it. PostalScrubber and
 * QuantityScrubber are checked on plain strings, and AutoAdvanceTextWatcher by watching focus pass
 * between two fields in one layout.
 */
package com.squareup.text

import android.app.Activity
import android.content.Context
import android.widget.EditText
import com.squareup.text.SelectableTextScrubber.SelectableText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScrubbingTextWatcherTest {
  /**
   * JUnit makes a new instance for each test, so each test builds its views on a freshly set-up
   * activity.
   */
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

  @Test fun typedDigitsAreFormattedWithTheCursorKeptAtTheEnd() {
    val field = SelectableField(activity)
    // Each digit is inserted at the current selectionEnd, as typing would. The watcher reformats
    // after every digit, so the next digit lands wherever the previous scrub left the cursor.
    field.addTextChangedListener(ScrubbingTextWatcher(PatternScrubber("(###) ###-####"), field))

    "4155551234".forEach { field.text.insert(field.selectionEnd, it.toString()) }

    assertEquals("(415) 555-1234", field.text.toString())
    // The formatted text is 14 characters long, so a selectionEnd of 14 puts the cursor after the
    // last digit, past the punctuation the pattern added.
    assertEquals(14, field.selectionEnd)
  }

  @Test fun aSelectableTextScrubberPlacesTheSelectionOnEditsAndOnMoves() {
    // Digits followed by a "%" the cursor may not pass.
    val percent = SelectableTextScrubber { _, proposed ->
      val digits = proposed.text.filter { it.isDigit() }
      // The first lambda parameter is ignored. Both selection ends are clamped to the digit count,
      // so neither can land after the "%".
      SelectableText(
          "$digits%", proposed.selectionStart.coerceAtMost(digits.length),
          proposed.selectionEnd.coerceAtMost(digits.length)
      )
    }
    val field = SelectableField(activity)
    val watcher = ScrubbingTextWatcher(percent, field)
    field.addTextChangedListener(watcher)
    // Adding the same watcher for selection moves lets it correct the cursor move below; as a text
    // listener alone it sees only edits.
    field.addSelectionWatcher(watcher)

    field.text.insert(field.selectionEnd, "1")
    field.text.insert(field.selectionEnd, "2")
    // After "1" the field reads "1%" with the cursor at 1, so "2" goes in before the "%". The
    // proposed text is "12%" with selection 2, which the scrubber keeps.
    assertEquals("12%", field.text.toString())
    assertEquals(2, field.selectionEnd)

    field.setSelection(3)
    // Position 3 is after the "%". The selection watcher hands it to the scrubber, which clamps it
    // to the digit count, 2.
    assertEquals(2, field.selectionStart)
  }

  @Test fun usZipCodesAreScrubbedCheckedAndShortened() {
    val zip = PostalScrubber.forUs()

    // The space and the trailing "x" are dropped, and a dash goes after the fifth digit.
    assertEquals("94103-1234", zip.scrub("94103 1234x"))
    assertEquals(true, zip.isValid("94103-1234"))
    assertEquals(false, zip.isValid("9410"))
    // Shortening keeps only the first five digits.
    assertEquals("94103", zip.shorten("94103-1234"))
    // Canadian codes are upper-cased and split by a space after the third character.
    assertEquals("K1A 0B1", PostalScrubber.forCanada().scrub("k1a0b1"))
  }

  @Test fun quantitiesAreWholeAndCappedAtTheMaximum() {
    val quantity = QuantityScrubber(1).apply { maxValue = 20 }

    // The leading zero and the letter are dropped, so "012a" gives "12".
    assertEquals("12", quantity.scrub("012a"))
    // 25 is over maxValue 20, so it is capped at 20 rather than rejected.
    assertEquals("20", quantity.scrub("25"))
    // A lone zero scrubs to an empty string, not "0".
    assertEquals("", quantity.scrub("0"))
  }

  @Test fun aFullFieldMovesTheFocusOnToTheNext() {
    val expiration = EditText(activity)
    val cvv = EditText(activity).apply { setText("12") }
    // Both fields go into one layout set as the activity's content, so focus can pass from one to
    // the other.
    activity.setContentView(android.widget.LinearLayout(activity).apply {
      addView(expiration)
      addView(cvv)
    })
    expiration.addTextChangedListener(AutoAdvanceTextWatcher(false, expiration, cvv, 5))
    expiration.requestFocus()

    expiration.setText("12/2")
    // "12/2" is 4 characters, one short of 5, so focus stays.
    assertEquals(true, expiration.hasFocus())
    expiration.append("6")

    assertEquals(true, cvv.hasFocus())
    // cvv already held "12", so its cursor is placed at its end, index 2.
    assertEquals(2, cvv.selectionStart)
  }

  /** An edit text that tells selection watchers of selection moves. */
  private class SelectableField(context: Context) : EditText(context), HasSelectableText {
    // Null while EditText's constructor reports the first selection.
    private val selectionWatchers: MutableList<SelectionWatcher>? = mutableListOf()

    override fun addSelectionWatcher(watcher: SelectionWatcher) {
      // The non-null assertion holds because watchers are only added after construction, once the
      // list exists.
      selectionWatchers!! += watcher
    }

    override fun removeSelectionWatcher(watcher: SelectionWatcher) {
      selectionWatchers!! -= watcher
    }

    /**
     * HasSelectableText requires this method; this field does nothing when it is called.
     */
    override fun postRestartInput() = Unit

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
      super.onSelectionChanged(selStart, selEnd)
      // super runs first, so the EditText's own selection is updated before any watcher reacts to
      // it.
      selectionWatchers?.forEach { it.onSelectionChanged(selStart, selEnd) }
    }
  }
}
