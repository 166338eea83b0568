package com.squareup.ui.systempermissions

import android.app.Activity
import com.f2prateek.rx.preferences2.Preference
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.pauses.PauseAndResumeRegistrar
import com.squareup.pauses.PausesAndResumes
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.IGNORE_SYSTEM_PERMISSIONS
import com.squareup.systempermissions.SystemPermission
import com.squareup.systempermissions.SystemPermissionsChecker
import com.squareup.ui.systempermissions.SystemPermissionsPresenter.PrimaryPermissionsStatus.GRANTED_PRIMARY
import com.squareup.ui.systempermissions.SystemPermissionsPresenter.PrimaryPermissionsStatus.NEVER_ASKED_FOR_PRIMARY
import com.squareup.ui.systempermissions.SystemPermissionsPresenter.PrimaryPermissionsStatus.REVOKED_PRIMARY
import io.reactivex.Observable
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Presenter
import shadow.mortar.bundler.BundleService

/**
 * Knows which system permissions the app holds and asks the user for them through the activity
 * it is given (the activity passes on its onRequestPermissionsResult).
 *
 * The permissions asked for are remembered in [requestedPermissions], which tells a permission
 * never asked for from one the user has since refused or revoked.
 */
@SingleIn(ActivityScope::class)
class SystemPermissionsPresenter @Inject constructor(
  private val requestedPermissions: Preference<Set<SystemPermission>>,
  private val pauseAndResumeRegistrar: PauseAndResumeRegistrar,
  private val checker: SystemPermissionsChecker,
  private val features: Features
) : Presenter<Activity>() {

  enum class PrimaryPermissionsStatus {
    /** The app holds every primary permission. */
    GRANTED_PRIMARY,
    /** A primary permission is missing and has never been asked for. */
    NEVER_ASKED_FOR_PRIMARY,
    /** Every missing primary permission was asked for before: the user refused or revoked it. */
    REVOKED_PRIMARY
  }

  private val permissionsChanged = PublishRelay.create<Unit>()

  override fun extractBundleService(view: Activity): BundleService =
    BundleService.getBundleService(view)

  override fun onEnterScope(scope: MortarScope) {
    // The user may have changed the permissions in the system settings while the app was away.
    pauseAndResumeRegistrar.register(scope, object : PausesAndResumes {
      override fun onPause() = Unit

      override fun onResume() = permissionsChanged.accept(Unit)
    })
  }

  /**
   * Emits whenever the permissions may have changed: when the system answers a request and each
   * time the activity resumes.
   */
  fun permissionsChanged(): Observable<Unit> = permissionsChanged

  fun getPrimaryPermissionsStatus(): PrimaryPermissionsStatus {
    val missing = PRIMARY_PERMISSIONS.filterNot { hasPermission(it) }
    val asked = requestedPermissions.get()
    return when {
      missing.isEmpty() -> GRANTED_PRIMARY
      missing.any { it !in asked } -> NEVER_ASKED_FOR_PRIMARY
      else -> REVOKED_PRIMARY
    }
  }

  /** Whether the app holds [permission]; always true while system permissions are ignored. */
  fun hasPermission(permission: SystemPermission): Boolean =
    features.isEnabled(IGNORE_SYSTEM_PERMISSIONS) || checker.hasPermission(activity(), permission)

  /**
   * Whether the system would still prompt for [permission]: it was never asked for, or the user
   * refused it without choosing "don't ask again".
   */
  fun canAskFor(permission: SystemPermission): Boolean =
    permission !in requestedPermissions.get() || checker.shouldShowRationale(activity(), permission)

  /** Asks the system for the primary permissions the app lacks. */
  fun requestPrimaryPermissions() {
    requestPermissions(PRIMARY_PERMISSIONS.filterNot { hasPermission(it) })
  }

  fun requestPermission(permission: SystemPermission) {
    requestPermissions(listOf(permission))
  }

  /** The activity hands on the system's answer to a request made here. */
  fun onRequestPermissionsResult(requestCode: Int) {
    if (requestCode == REQUEST_CODE) permissionsChanged.accept(Unit)
  }

  private fun requestPermissions(permissions: List<SystemPermission>) {
    if (permissions.isEmpty()) return
    requestedPermissions.set(requestedPermissions.get() + permissions)
    checker.requestPermissions(activity(), permissions, REQUEST_CODE)
  }

  private fun activity(): Activity = checkNotNull(view) { "No activity to ask for permissions" }

  companion object {
    /** The permissions the app can't take payments without. */
    val PRIMARY_PERMISSIONS = listOf(SystemPermission.LOCATION)

    const val REQUEST_CODE = 1
  }
}
