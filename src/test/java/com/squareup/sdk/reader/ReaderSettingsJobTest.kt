/*
 * Opens reader settings from an authorized SDK with the card reader plugged into the headset jack.
 * It waits until the screen lists the reader as connected with its battery level, taps Done, and
 * checks that the callback gets a success. Control passes from the host to the ApiActivity and
 * then to the settings activity. The host's original request is peeked before runApiActivity
 * consumes it, so the settings result can be handed back under it. texts() walks the whole view
 * tree to find the reader's line.
 */
package com.squareup.sdk.reader

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.sdk.reader.V1Sdk.awaitMain
import com.squareup.sdk.reader.V1Sdk.runApiActivity
import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader.core.Result
import com.squareup.sdk.reader.core.ResultError
import com.squareup.sdk.reader.hardware.ReaderSettingsErrorCode
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Reader settings from the public API: the stand-in reader plugged in is listed; Done succeeds. */
@RunWith(RobolectricTestRunner::class)
class ReaderSettingsJobTest {
  @Test fun listsTheStandInReaderAndClosesWithSuccess() {
    V1Sdk.authorize()
    // The embedding app holds the permissions the SDK asks of it.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, RECORD_AUDIO)
    // Releases the held microphone and sends a sticky headset-plug broadcast with state 1 and
    // microphone 1, so the SDK hears a reader.
    V1Sdk.plugInReader()
    val results = mutableListOf<Result<Void, ResultError<ReaderSettingsErrorCode>>>()
    val callback = ReaderSdk.readerManager().addReaderSettingsActivityCallback { results += it }
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    ReaderSdk.readerManager().startReaderSettingsActivity(host)
    // Lets the start request reach the host before it is peeked.
    shadowOf(Looper.getMainLooper()).idle()
    val request = shadowOf(host).peekNextStartedActivityForResult().intent
    // The settings activity the ApiActivity started; !! fails if none opened.
    val main = runApiActivity(host)!!

    // The stand-in reader, once it has told its battery.
    awaitMain { "Card reader\nConnected, 80% battery" in main.texts() }
    main.findViewById<View>(R.id.card_readers_done)!!.performClick()
    // Idling runs the click's work, so isFinishing shows that Done closed the screen.
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue(main.isFinishing)
    // The screen's result goes back to the host under the original request, which delivers it to
    // the callback.
    shadowOf(host).receiveResult(request, shadowOf(main).resultCode, shadowOf(main).resultIntent)
    awaitMain { results.isNotEmpty() }
    callback.clear()
    assertTrue(results.single().isSuccess)
  }

  /**
   * Walks the view tree level by level: each step maps the current level to all children of its
   * ViewGroups and stops at an empty level. Only visible TextViews are kept, and only each view's
   * own visibility flag is read.
   */
  private fun Activity.texts(): List<String> =
    generateSequence(listOf(window.decorView)) { views ->
      views.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }
        .takeIf { it.isNotEmpty() }
    }.flatten().filter { it.visibility == View.VISIBLE && it is TextView }
      .map { (it as TextView).text.toString() }.toList()
}
