/*
 * Inflates the pairing help view wired to `PairingHelpPresenter` through a Mortar scope, clicks
 * each help row in turn, then the action bar's first child. A `BrowserLauncher` object records
 * every URL it is asked to open, resolving resource ids to strings. `MovieLauncher` is built on
 * the same launcher, so the video link lands in the same list, ahead of the other two. The last
 * check is that the Flow history has popped back to the entry below the help screen.
 */
package com.squareup.ui.settings.paymentdevices.pairing

import android.app.Activity
import android.view.LayoutInflater
import com.squareup.cdx.blepairing.MovieLauncher
import com.squareup.dagger.addAsScopeService
import com.squareup.marin.widgets.ActionBarView
import com.squareup.sdk.reader.api.R
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.BrowserLauncher
import com.squareup.util.Res
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import shadow.flow.Flow
import shadow.flow.History
import shadow.mortar.MortarScope

/** The pairing help's rows open the reader's video, compatible devices and support; X goes back. */
@RunWith(RobolectricTestRunner::class)
class PairingHelpViewTest {
  @Test fun rowsOpenTheirHelpAndXGoesBack() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    // URLs are appended in click order, and the assertions depend on that order.
    val urls = mutableListOf<String>()
    val browser = object : BrowserLauncher {
      override fun takeActivity(activity: Activity?) = Unit
      override fun dropActivity(activity: Activity?) = Unit
      override fun launchBrowser(url: String) { urls += url }
      // Resource ids are resolved through the activity so the assertions can compare plain
      // strings.
      override fun launchBrowser(urlRes: Int) { urls += activity.getString(urlRes) }
    }
    // Only the video id is set in the status. The first URL must contain "video-1", which shows
    // the video link is built from it.
    val settings = AccountStatusSettings(
        null, { AccountStatusResponse.Builder().r12_getting_started_video_youtube_id("video-1").build() },
        { Locale.US }, null, null, null
    )
    // The "settings" entry under the help screen is what should be on top after closing. The
    // dispatcher completes traversals immediately.
    val flow = Flow(History.emptyBuilder().push("settings").push(PairingHelpScreen).build()) { it }
        .apply { setDispatcher { _, callback -> callback.onTraversalCompleted() } }
    val presenter = PairingHelpPresenter(settings, Res.RealRes(activity.resources), flow, MovieLauncher(browser), browser)
    val scope = MortarScope.buildRootScope().addAsScopeService(object : PairingHelpScreen.Component {
      override fun inject(view: PairingHelpView) { view.presenter = presenter }
    }).build("pairing-help")

    val view = LayoutInflater.from(scope.createContext(activity)).inflate(R.layout.pairing_help_view, null)
    activity.setContentView(view)
    for (row in listOf(R.id.pairing_help_video, R.id.pairing_help_devices, R.id.pairing_help_support)) {
      view.findViewById<android.view.View>(row)!!.performClick()
      // Idling the main looper runs any work the click posted before the next row is clicked.
      ShadowLooper.idleMainLooper()
    }
    assertTrue(urls[0], urls[0].contains("video-1"))
    // After the video, the compatibility URL and then the fallback help URL must follow, matching
    // the order of the clicked rows.
    assertEquals(listOf(activity.getString(R.string.check_compatibility_url), activity.getString(R.string.pairing_fallback_help_url)), urls.drop(1))

    // The action bar's first child is clicked as the close control, and the history is expected to
    // drop the help screen.
    view.findViewById<ActionBarView>(R.id.stable_action_bar)!!.getChildAt(0).performClick()
    ShadowLooper.idleMainLooper()
    assertEquals("settings", flow.history.top<Any>())
  }
}
