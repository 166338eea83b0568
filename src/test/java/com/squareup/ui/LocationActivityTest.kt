/*
 * Launches the location-waiting activity under Robolectric with hand-built collaborators injected,
 * then pushes a location through a relay and checks that the activity finishes with RESULT_OK.
 * setUp builds a Mortar root scope whose service is a reflective proxy of the activity's parent
 * component, and a logged-in child scope whose service makes the component that injects the
 * activity. The application context is then wrapped with the root scope's context. The monitor's
 * location stream and last-known location read the test's relay and the known field, so setting
 * known before emitting keeps the two in agreement.
 */
package com.squareup.ui

import android.app.Activity
import android.app.Application
import android.location.Location
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.analytics.common.AnalyticsEnvironment
import com.squareup.core.location.monitors.ContinuousLocationMonitor
import com.squareup.core.location.monitors.LocationInterval
import com.squareup.dagger.addAsScopeService
import com.squareup.development.drawer.ReleaseContentViewInitializer
import com.squareup.location.LocationProvider
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shadow.com.squareup.mortar.AppContextWrapper
import shadow.com.squareup.mortar.LoggedInMortarContext
import shadow.mortar.MortarScope

/** The screen that waits for the device's location ends once one is known. */
@RunWith(RobolectricTestRunner::class)
class LocationActivityTest {
  private val app: Application = RuntimeEnvironment.getApplication()
  private val locations = PublishRelay.create<Location>()
  /**
   * Starts null, so there is no last-known location at launch; the test sets it just before
   * emitting.
   */
  private var known: Location? = null

  @Before fun setUp() {
    val monitor = object : ContinuousLocationMonitor {
      override fun hasPermission() = true
      override fun isEnabled() = true
      override fun isNetworkEnabled() = true
      override fun isGpsEnabled() = true
      override fun getBestLastKnownLocation() = known
      override fun setInterval(interval: LocationInterval) = Unit
      override fun start() = Unit
      override fun isRunning() = true
      override fun pause() = Unit
      // The relay is the activity's only location stream, which is why hasObservers can show
      // whether the activity is listening.
      override fun onLocation() = locations
      override fun onEnterScope(scope: MortarScope) = Unit
      override fun onExitScope() = Unit
    }
    val activityComponent = object : LocationActivity.Component {
      override fun inject(locationActivity: LocationActivity) {
        SquareActivity_MembersInjector.injectAnalyticsUpdater(locationActivity, noOp<AnalyticsEnvironment>())
        SquareActivity_MembersInjector.injectContentViewInitializer(
            locationActivity, ReleaseContentViewInitializer()
        )
        LocationActivity_MembersInjector.injectLocationMonitor(locationActivity, monitor)
        LocationActivity_MembersInjector.injectLocationProvider(locationActivity, LocationProvider { known })
        LocationActivity_MembersInjector.injectLocationCanceledHandler(
            locationActivity, LocationActivityBackHandler.CancelActivityOnBackPressed()
        )
      }
    }
    // Declared before the context that reads it so that getter can close over it; it is assigned
    // only after the root scope exists.
    lateinit var loggedInScope: MortarScope
    val loggedInMortarContext = object : LoggedInMortarContext {
      override fun getLoggedInMortarScope() = loggedInScope
      override fun <T> getLoggedInComponent(componentClass: Class<T>): T = error("unused")
    }
    // The proxy answers just two methods by name; any other call fails with that method's name, so
    // an unexpected dependency shows at once.
    val appComponent = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(SquareActivity.ParentComponent::class.java)
    ) { _, method, _ ->
      when (method.name) {
        "componentByActivity" -> mapOf(LocationActivity::class.java to LocationActivity.Component::class.java)
        "loggedInMortarContext" -> loggedInMortarContext
        else -> error("Unexpected ${method.name}")
      }
    }
    val loggedInComponent = object : LoggedInComponent {
      override fun locationActivity() = activityComponent
    }
    val root = MortarScope.buildRootScope().addAsScopeService(appComponent).build("root")
    loggedInScope = root.buildChild().addAsScopeService(loggedInComponent).build("LoggedIn")
    // Done last, once both scopes exist, so lookups through the application context reach the root
    // scope and its logged-in child.
    AppContextWrapper.install(app, root.createContext(app))
  }

  @Test fun endsWhenALocationArrivesWhileItIsInFront() {
    val controller = Robolectric.buildActivity(LocationActivity::class.java).setup()
    val activity = controller.get()
    assertFalse(activity.isFinishing)

    // Paused, it stops listening; back in front, it listens again.
    controller.pause()
    assertFalse(locations.hasObservers())
    controller.resume()
    // Set before emitting, so getBestLastKnownLocation and the stream report the same location.
    known = Location("network")
    locations.accept(known!!)

    assertTrue(activity.isFinishing)
    assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
  }

  /**
   * Every call on the proxy returns null, so it only fits interfaces whose called methods return
   * objects or nothing; a method with a primitive return type would throw when the null is
   * unboxed.
   */
  private inline fun <reified T> noOp(): T =
    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

  /** The logged-in graph's part that makes the activity's component. */
  interface LoggedInComponent {
    /**
     * The logged-in scope's service returns, through this method, the component whose inject fills
     * the activity's fields.
     */
    fun locationActivity(): LocationActivity.Component
  }
}
