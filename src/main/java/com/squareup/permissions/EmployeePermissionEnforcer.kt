package com.squareup.permissions

import com.squareup.analytics.Analytics
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.REQUIRE_EMPLOYEE_PASSCODE_TO_CANCEL_TRANSACTION
import javax.inject.Inject

/**
 * Runs what needs a permission once the permission is granted.
 *
 * Access is granted at once when the current employee holds the permission (the owner holds
 * them all). Otherwise, or when the access must be explicitly granted while passcodes are in use,
 * the request waits for another employee's passcode, with the employee list refreshed so that the
 * passcode can be checked; [dismiss] ends a waiting request. One request waits at a time: a new
 * one ends the one before as refused.
 */
@EmployeePermissionEnforcerScope
class EmployeePermissionEnforcer @Inject constructor(
  @Suppress("UNUSED_PARAMETER") analytics: Analytics,
  private val employeeManagement: EmployeeManagement,
  private val passcodeEmployeeManagement: PasscodeEmployeeManagement,
  private val features: Features,
  private val modeDecider: EmployeeManagementModeDecider,
  private val employeeCacheUpdater: EmployeeCacheUpdater,
  private val passcodesSettings: PasscodesSettings
) {

  /** What runs on the outcome of a permission request. */
  abstract class When {
    /** The employee who granted the access; set before [success] runs. */
    var authorizedEmployee: Employee? = null
      internal set

    val authorizedEmployeeToken: String?
      get() = authorizedEmployee?.token

    abstract fun success()

    open fun failure() {
    }
  }

  /** The request waiting for a passcode. */
  private var waiting: When? = null

  /** The current employee's token, or null when there is none. */
  fun getEmployeeToken(): String? = employeeManagement.currentEmployeeToken

  fun hasPermission(permission: Permission): Boolean = employeeManagement.hasPermission(permission)

  fun hasAnyPermission(permissions: Set<Permission>): Boolean =
    employeeManagement.hasAnyPermission(permissions)

  fun runWhenAccessGranted(
    permission: Permission,
    whenGranted: When
  ) {
    runWhenAnyAccessGranted(setOf(permission), whenGranted)
  }

  fun runWhenAnyAccessGranted(
    permissions: Set<Permission>,
    whenGranted: When
  ) {
    if (hasAnyPermission(permissions)) {
      grant(whenGranted, employeeManagement.currentEmployee)
    } else {
      waitForPasscode(whenGranted)
    }
  }

  /** Like [runWhenAccessGranted], but with passcodes in use a passcode must be entered for it. */
  fun runWhenAccessExplicitlyGranted(
    permission: Permission,
    whenGranted: When
  ) {
    runWhenAnyAccessExplicitlyGranted(setOf(permission), whenGranted)
  }

  fun runWhenAnyAccessExplicitlyGranted(
    permissions: Set<Permission>,
    whenGranted: When
  ) {
    if (needsPasscodeEntry(permissions)) {
      waitForPasscode(whenGranted)
    } else {
      runWhenAnyAccessGranted(permissions, whenGranted)
    }
  }

  /**
   * Ends the waiting request, if any; with [cancel] its [When.failure] runs. [fullScreen] tells
   * whether the request was shown over the whole screen.
   */
  @Suppress("UNUSED_PARAMETER")
  fun dismiss(
    fullScreen: Boolean,
    cancel: Boolean = false
  ) {
    val request = waiting ?: return
    waiting = null
    if (cancel) request.failure()
  }

  private fun needsPasscodeEntry(permissions: Set<Permission>): Boolean {
    if (modeDecider.getMode() != EmployeeManagementModeDecider.Mode.PASSCODE_EMPLOYEE_MANAGEMENT ||
        passcodeEmployeeManagement.noPasscode()
    ) {
      return false
    }
    // Backing out of a sale asks for a passcode only when the seller wants it to.
    if (permissions == setOf(Permission.CANCEL_BUYER_FLOW)) {
      return features.isEnabled(REQUIRE_EMPLOYEE_PASSCODE_TO_CANCEL_TRANSACTION) &&
          passcodesSettings.getLatestState().requirePasscodeWhenBackingOutOfSale
    }
    return true
  }

  private fun grant(
    whenGranted: When,
    employee: Employee?
  ) {
    whenGranted.authorizedEmployee = employee
    whenGranted.success()
  }

  private fun waitForPasscode(whenGranted: When) {
    waiting?.failure()
    waiting = whenGranted
    employeeCacheUpdater.refresh()
  }
}
