/*
 * Checks two helpers on a SpannableString. spanFirst attaches a span over only the first match of
 * a sequence and throws IllegalArgumentException when there is no match. spanFirstIfPresent leaves
 * such text unstyled.
 */
package com.squareup.text

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.graphics.Typeface.BOLD
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpannablesTest {
  @Test fun spanFirstStylesOnlyTheFirstOccurrence() {
    val bold = StyleSpan(BOLD)
    val text = SpannableString("pay 5, then 5 more").spanFirst("5", bold)

    // In "pay 5, then 5 more" the first "5" is at index 4, so the span covers 4 to 5. The "5" at
    // index 12 stays unstyled.
    assertEquals(4, text.getSpanStart(bold))
    assertEquals(5, text.getSpanEnd(bold))
    // Inclusive-exclusive means text typed at the span's start is styled and text typed at its end
    // is not.
    assertEquals(Spanned.SPAN_INCLUSIVE_EXCLUSIVE, text.getSpanFlags(bold))
  }

  @Test(expected = IllegalArgumentException::class)
  fun spanFirstRejectsAMissingSequence() {
    SpannableString("pay").spanFirst("5", StyleSpan(BOLD))
  }

  @Test fun spanFirstIfPresentLeavesTextWithoutTheSequenceAlone() {
    val text = SpannableString("pay").spanFirstIfPresent("5", StyleSpan(BOLD))

    // Querying Any over the whole text finds every span, so a size of zero means none was
    // attached.
    assertEquals(0, text.getSpans(0, text.length, Any::class.java).size)
  }
}
