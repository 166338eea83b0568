/*
 * Drives a Robolectric activity through setup and pause and checks what ActivityListener reports
 * once it is registered on a Mortar root scope: the foreground activity, the number of activities
 * created, and the stream of resumed activities.
 */
package com.squareup.android.activity

import android.app.Activity
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shadow.mortar.MortarScope

@RunWith(RobolectricTestRunner::class)
class ActivityListenerTest {
  @Test fun tracksTheForegroundActivityAndCountsCreatedOnes() {
    val listener =
      ActivityListener(RuntimeEnvironment.getApplication(), ThreadEnforcer { Thread.currentThread() })
    // The listener only sees activities after it is registered, so this must happen before the
    // activity is built.
    MortarScope.buildRootScope().build("root").register(listener)
    val resumed = listener.resumedActivity().test()

    val controller = Robolectric.buildActivity(Activity::class.java).setup()
    val activity = controller.get()

    assertSame(activity, listener.foregroundActivity())
    assertEquals(1, listener.activityCreatedCount)
    controller.pause()
    assertNull(listener.foregroundActivity())
    // The stream starts empty, holds the activity while it is resumed, and goes back to empty on
    // pause.
    resumed.assertValues(Optional.empty(), Optional.of(activity), Optional.empty())
  }
}
