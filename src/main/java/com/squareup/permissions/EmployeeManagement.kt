package com.squareup.permissions

import com.squareup.util.Optional
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The employee the app works for at the moment, whatever the employee management mode: the
 * employee unlocked with a passcode, the employee who signed in, or nobody when the owner runs
 * the app. Permission checks ask it.
 */
interface EmployeeManagement {
  /** The current employee's token and names; [EmployeeInfo.EMPTY] when there is none. */
  val currentEmployeeInfo: EmployeeInfo

  /** The current employee, or null when there is none. */
  val currentEmployee: Employee?

  /** Emits the current employee, and again each time it changes. */
  fun currentEmployee(): Observable<Optional<Employee>>

  /** The current employee's token, or null when there is none. */
  val currentEmployeeToken: String?

  /** The employee with [employeeToken] as a proto, or empty when it is not known. */
  fun oneEmployeeProtoByToken(employeeToken: String?): Maybe<com.squareup.protos.client.Employee>

  /** Whether [passcode] belongs to an employee who has any of [permissions]. */
  fun checkPermissionForPasscode(
    passcode: String,
    permissions: Set<Permission>
  ): Single<PasscodeEmployeeManagement.PasscodeResult>

  /** Whether employees unlock the app with passcodes. */
  fun arePasscodesEnabled(): Boolean

  /** Whether the employee can be made to enter a passcode again. */
  fun canForcePasscodeReentry(): Boolean

  /** The known employee with [employeeToken], or null. */
  fun getEmployeeByToken(employeeToken: String?): Employee?

  /** Whether the current employee holds any one of [permissions]. */
  fun hasAnyPermission(permissions: Set<Permission>): Boolean

  fun hasPermission(permission: Permission): Boolean

  /** Whether an employee signed in to the device with their own account. */
  val isEldmEnabled: Boolean

  /** Whether passcodes are in use and nobody has unlocked the app. */
  val isPasscodeLocked: Boolean

  /** Whether a permission check asks for a passcode rather than denying at once. */
  fun shouldAskForPasscode(): Boolean

  /** Whether a feature behind [permission] is shown at all. */
  fun shouldDisplayFeature(permission: Permission): Boolean

  fun shouldShowClockInButton(): Boolean

  /** Whether the account is on the free tier of team management. */
  fun onFreeTier(): Boolean
}
