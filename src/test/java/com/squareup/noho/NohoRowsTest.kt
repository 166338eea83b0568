/*
 * Checks Noho rows and the Noho action bar, some inflated from the customer_signup layout inside a
 * themed activity and some built directly. Clicks go through click(), which drains the main looper
 * so work posted by a click runs before the next assertion. The tests cover labels and values,
 * check toggling and silent checking, radio rows, the action bar's up button, and how a row's
 * label constraints change when extras are set and then cleared.
 */
package com.squareup.noho

import android.app.Activity
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.FixedText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NohoRowsTest {
  // Attached to a window, so the debouncer's re-enabling post runs when the looper idles.
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
  /**
   * Inflating through this wrapper resolves the layout's theme attributes against Theme_Noho
   * rather than the activity's own theme.
   */
  private val context = ContextThemeWrapper(activity, R.style.Theme_Noho)
  private val layout = LayoutInflater.from(context).inflate(R.layout.customer_signup, null)
    .also { activity.setContentView(it) }

  private fun click(view: View) {
    view.performClick()
    // idle() runs every task queued on the main looper up to now, including those the click
    // posted.
    shadowOf(Looper.getMainLooper()).idle()
  }

  @Test fun checkableRowFromLayoutShowsItsLabelAndValueAndTogglesOnClick() {
    val row = layout.findViewById<NohoCheckableRow>(R.id.customer_signup_config_toggle)
    // The label is set with spaces around it; the shown text is trimmed, as the assertion below
    // expects.
    row.label = "  Collect emails "
    row.value = "On"
    row.type = CheckType.SWITCH

    assertEquals("Collect emails", row.findViewById<TextView>(R.id.label).text.toString())
    assertEquals("On", row.findViewById<TextView>(R.id.value).text.toString())

    val changes = mutableListOf<Boolean>()
    // The listener records each new checked state, so the list shows exactly which changes were
    // reported.
    row.onCheckedChange = { _, checked -> changes += checked }
    click(row)
    assertTrue(row.isChecked)
    assertTrue((row.findViewById<View>(R.id.check) as android.widget.Checkable).isChecked)
    // A switch can be turned off again.
    row.toggle()
    assertFalse(row.isChecked)
    assertEquals(listOf(true, false), changes)

    // setCheckedSilently changes the state without calling onCheckedChange, so the list still
    // holds only the two earlier changes.
    row.setCheckedSilently(true)
    assertTrue(row.isChecked)
    assertEquals(listOf(true, false), changes)
  }

  @Test fun radioRowCannotBeUncheckedByItsUser() {
    val row = NohoCheckableRow(context).apply { type = CheckType.RADIO }
    // A radio row only ever turns on: the first toggle checks it and the second leaves it checked.
    row.toggle()
    row.toggle()
    assertTrue(row.isChecked)
  }

  @Test fun blankLabelReadsAsNull() {
    val row = NohoRow(context)
    row.label = "   "
    // A label made only of spaces is trimmed to nothing and reads back as null.
    assertNull(row.label)
  }

  @Test fun actionBarFromLayoutShowsTitleAndRunsUpCommand() {
    val bar = layout.findViewById<NohoActionBar>(R.id.action_bar)
    var backs = 0
    bar.config {
      setTitle(FixedText("Customer sign up"))
      setUpButton(UpIcon.BACK_ARROW) { backs++ }
    }

    assertEquals("Customer sign up", bar.findViewById<TextView>(R.id.title).text.toString())
    val up = bar.findViewById<View>(R.id.up_button)
    assertEquals(View.VISIBLE, up.visibility)
    // The back arrow gives the up button the content description Back.
    assertEquals("Back", up.contentDescription)
    click(up)
    assertEquals(1, backs)

    // hideUpButton inside a later config call hides the same up button view that was just clicked.
    bar.config { hideUpButton() }
    assertEquals(View.GONE, up.visibility)
  }

  @Test fun clearingExtrasEndsTheLabelAtTheRowAgain() {
    val row = NohoRow(context).apply { label = "Tea" }
    row.extras = arrayOf(View(context).apply { id = View.generateViewId() })
    // measure runs a layout pass so the row applies its constraints for the current extras;
    // measuring again after the extras are cleared checks that the label ends at the parent again
    // and no longer at an extra's start.
    row.measure(0, 0)
    row.extras = null
    row.measure(0, 0)

    val label = row.findViewById<View>(R.id.label).layoutParams as ConstraintLayout.LayoutParams
    assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, label.endToEnd)
    assertEquals(ConstraintLayout.LayoutParams.UNSET, label.endToStart)
  }
}
