/*
 * Runs `SystemPermissionsPresenter` against a Robolectric activity, a real enum-set preference of
 * requested permissions, and a `Features` object. That `Features` object turns on only
 * `IGNORE_SYSTEM_PERMISSIONS`, and only when asked to. The activity's `getSystemService` returns
 * its own Mortar scope, which `takeView(activity)` needs. The tests check the primary permission
 * status as it is requested and granted, and that `permissionsChanged` emits on resume and on the
 * system's answer to a request.
 */
package com.squareup.ui.systempermissions

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.pauses.PauseAndResumePresenter
import com.squareup.settings.getEnumSet
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.systempermissions.RealSystemPermissionsChecker
import com.squareup.systempermissions.SystemPermission
import com.squareup.ui.systempermissions.SystemPermissionsPresenter.PrimaryPermissionsStatus.GRANTED_PRIMARY
import com.squareup.ui.systempermissions.SystemPermissionsPresenter.PrimaryPermissionsStatus.NEVER_ASKED_FOR_PRIMARY
import com.squareup.ui.systempermissions.SystemPermissionsPresenter.PrimaryPermissionsStatus.REVOKED_PRIMARY
import io.reactivex.Observable
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shadow.mortar.MortarScope

@RunWith(RobolectricTestRunner::class)
class SystemPermissionsPresenterTest {
  /**
   * Hands out its root Mortar scope under `SERVICE_NAME` and defers every other service to the
   * platform.
   */
  class ScopedActivity : Activity() {
    val scope: MortarScope = MortarScope.buildRootScope().build("activity")

    override fun getSystemService(name: String): Any? =
      if (name == MortarScope.SERVICE_NAME) scope else super.getSystemService(name)
  }

  private val activity = Robolectric.buildActivity(ScopedActivity::class.java).setup().get()
  /**
   * The requested permissions persist in this preference between calls, starting empty.
   */
  private val requested = RxSharedPreferences.create(activity.getSharedPreferences("perms", 0))
      .getEnumSet<SystemPermission>("requestedPermissions", emptySet())
  private val pauses = PauseAndResumePresenter()

  /**
   * Every presenter takes the activity as its view when built, so it can request permissions
   * through that activity.
   */
  private fun presenter(ignoreSystemPermissions: Boolean = false) = SystemPermissionsPresenter(
      requested, pauses, RealSystemPermissionsChecker(), object : Features {
    override fun isEnabled(feature: Feature) =
      ignoreSystemPermissions && feature == Feature.IGNORE_SYSTEM_PERMISSIONS

    override fun enabled(feature: Feature): Observable<Boolean> = Observable.just(isEnabled(feature))
    override fun getIndexedFeatures(): Set<Feature> = emptySet()
  }).apply { takeView(activity) }

  @Test fun locationIsFirstAskedForThenRevokedUntilGranted() {
    val presenter = presenter()
    // Nothing has been requested or granted, so the status is never asked.
    assertEquals(NEVER_ASKED_FOR_PRIMARY, presenter.getPrimaryPermissionsStatus())

    presenter.requestPrimaryPermissions()
    // The Robolectric shadow keeps the last permission request, so its contents and request code
    // can be checked.
    val request = shadowOf(activity).lastRequestedPermission
    assertArrayEquals(arrayOf(ACCESS_FINE_LOCATION), request.requestedPermissions)
    assertEquals(SystemPermissionsPresenter.REQUEST_CODE, request.requestCode)
    // Asked and refused: the app must send the user to the system settings from now on.
    assertEquals(REVOKED_PRIMARY, presenter.getPrimaryPermissionsStatus())
    // The request is also recorded in the preference; that record, with no grant, is what makes
    // the status revoked.
    assertEquals(setOf(SystemPermission.LOCATION), requested.get())

    // Granting the location permission at the application level is enough to flip the status to
    // granted.
    shadowOf(activity.application).grantPermissions(ACCESS_FINE_LOCATION)
    assertEquals(GRANTED_PRIMARY, presenter.getPrimaryPermissionsStatus())
  }

  @Test fun permissionsAreCheckedAgainOnResumeAndOnTheSystemsAnswer() {
    val presenter = presenter()
    val changes = presenter.permissionsChanged().test()

    // These three calls are expected to produce exactly two emissions; the answer with a different
    // request code is not the one the test's name counts.
    pauses.activityResumed()
    presenter.onRequestPermissionsResult(SystemPermissionsPresenter.REQUEST_CODE)
    presenter.onRequestPermissionsResult(SystemPermissionsPresenter.REQUEST_CODE + 1)

    changes.assertValueCount(2)
  }

  @Test fun ignoredSystemPermissionsCountAsGranted() {
    // With the ignore feature on, the status is granted even though nothing was requested or
    // granted.
    assertEquals(GRANTED_PRIMARY, presenter(ignoreSystemPermissions = true).getPrimaryPermissionsStatus())
  }
}
