/*
 * Checks a two-stage button: the first tap shows the confirm text and puts up a glass, a second
 * tap fires the confirm listener and returns to the initial text, and cancelling the glass returns
 * to the initial text without firing. Each test gets a fresh button, whose first child is the
 * Button that is tapped and whose listener counts into confirmations.
 */
package com.squareup.ui

import android.app.Activity
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.Button
import com.squareup.container.GlassConfirmController
import com.squareup.sdk.reader.api.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfirmButtonTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
  private val attrs = Robolectric.buildAttributeSet()
    .addAttribute(R.attr.initialStageTextColor, "#ff000000")
    .addAttribute(R.attr.confirmStageTextColor, "#ffff0000")
    .build()
  /**
   * Set as the activity's content so the button is attached to a window.
   */
  private val confirmButton = ConfirmButton(ContextThemeWrapper(activity, R.style.Theme_Noho), attrs)
    .also { activity.setContentView(it) }
  private val button = confirmButton.getChildAt(0) as Button
  private var confirmations = 0

  init {
    confirmButton.setInitialText("Refund")
    confirmButton.setConfirmText("Confirm refund")
    confirmButton.setOnConfirmListener { confirmations++ }
  }

  private fun tap() {
    button.performClick()
    // Idling the main looper runs anything the click posted, so the text and glass state are
    // settled before the assertions.
    shadowOf(Looper.getMainLooper()).idle()
  }

  @Test fun secondTapConfirms() {
    tap()
    assertEquals("Confirm refund", button.text.toString())
    assertEquals(0, confirmations)

    tap()
    assertEquals(1, confirmations)
    assertEquals("Refund", button.text.toString())
    // The glass went away with the confirmation.
    assertFalse(GlassConfirmController.instance().maybeCancelAndRemoveGlass())
  }

  @Test fun backWhileWaitingCancelsTheConfirmation() {
    tap()
    // True shows a glass was pending, and this call cancelled it.
    assertTrue(GlassConfirmController.instance().maybeCancelAndRemoveGlass())
    assertEquals("Refund", button.text.toString())

    // After the cancel, a tap starts over at the confirm stage instead of confirming.
    tap()
    assertEquals(0, confirmations)
    assertEquals("Confirm refund", button.text.toString())
  }
}
