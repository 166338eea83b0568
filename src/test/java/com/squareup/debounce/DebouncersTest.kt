/*
 * Tests two debouncing helpers under Robolectric. DebouncedOnClickListener lets one click through
 * until the main looper runs again. DebouncedTextWatcher is not called again for the edit made
 * inside its own doAfterTextChanged.
 */
package com.squareup.debounce

import android.app.Activity
import android.os.Looper
import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DebouncersTest {
  @Test fun aSecondClickBeforeTheMainLoopMovesOnIsDropped() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val button = Button(activity)
    activity.setContentView(button)
    var clicks = 0
    button.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        clicks++
      }
    })

    // Two clicks in one pass of the main loop count as one. Idling the looper lifts the block, so
    // the third click counts.
    button.performClick()
    button.performClick()
    assertEquals(1, clicks)

    shadowOf(Looper.getMainLooper()).idle()
    button.performClick()
    assertEquals(2, clicks)
    // The flag is static: let the main loop move on, so that later tests' clicks go through.
    shadowOf(Looper.getMainLooper()).idle()
  }

  @Test fun aTextWatcherIsNotCalledAgainForItsOwnEdit() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val field = EditText(activity)
    val seen = mutableListOf<String>()
    field.addTextChangedListener(object : DebouncedTextWatcher() {
      override fun doAfterTextChanged(s: Editable) {
        seen += s.toString()
        s.append("!")
      }
    })

    // The watcher appends "!" inside its own callback. That change does not reach
    // doAfterTextChanged again, so seen has one entry while the text ends as "hi!".
    field.setText("hi")

    assertEquals(listOf("hi"), seen)
    assertEquals("hi!", field.text.toString())
  }
}
