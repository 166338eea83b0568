/*
 * Builds the time picker dialog through its view builder, from a legacy screen that wraps a
 * NohoTimePickerDialogScreen, then shows it, presses its positive button and checks the time
 * delivered to onTimeChosen. The main looper is idled after showing and after clicking, so the
 * dialog's posted work and the callback have run before the assertions.
 */
package com.squareup.noho.timepicker

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalTime

@RunWith(RobolectricTestRunner::class)
class NohoTimePickerDialogTest {
  @Test fun theViewBuilderShowsAPickerDialogThatChoosesTheBoundedTime() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    var chosen: LocalTime? = null
    // Only onTimeChosen records anything; the other callbacks do nothing.
    val screen = NohoTimePickerDialogScreen(
        props = NohoTimePickerDialogProps(
            startTime = LocalTime.of(18, 30),
            minTime = LocalTime.of(9, 0),
            maxTime = LocalTime.of(17, 0)
        ),
        onGoBack = {},
        onTimeChosen = { chosen = it },
        onRemoveTime = {}
    )

    // buildDialog returns a nullable Single of the dialog; !! requires that one was built for this
    // screen key, and blockingGet waits for it on the test thread.
    val dialog = RealNohoTimePickerDialogViewBuilder.buildDialog(
        NohoTimePickerDialogScreen::class.asLegacyScreenKey(),
        Observable.just(screen.asLegacyScreen()),
        activity
    )!!.blockingGet() as AlertDialog
    dialog.show()
    shadowOf(Looper.getMainLooper()).idle()

    assertTrue(dialog.isShowing)
    // Pressing the positive button delivers the picker's current time to onTimeChosen.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    // The start time lies past the latest time allowed, so the picker starts at the latest.
    assertEquals(LocalTime.of(17, 0), chosen)
  }
}
