package com.squareup.permissions

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.permissions.EmployeeManagementModeDecider.Mode
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.settings.server.EmployeeSettings
import com.squareup.util.Optional
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider
import shadow.com.squareup.mortar.disposeOnExit
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * [EmployeeManagement] for the mode the [EmployeeManagementModeDecider] decides: in passcode
 * employee management the current employee is the one unlocked with a passcode; when an employee
 * signed in with their own account, it is the employee the account status names; when the owner
 * runs the app there is none and every permission is held.
 *
 * While its scope lives it keeps the latest list of the account's employees, to look them up by
 * token at once.
 */
@SingleIn(LoggedInScope::class)
class RealEmployeeManagement @Inject constructor(
  private val modeDecider: EmployeeManagementModeDecider,
  private val passcodeEmployeeManagement: PasscodeEmployeeManagement,
  private val employees: Employees,
  private val accountStatus: Provider<AccountStatusResponse>
) : EmployeeManagement, Scoped {

  @Volatile private var knownEmployees: Set<Employee> = emptySet()

  private val mode: Mode get() = modeDecider.updateMode()

  /** The employee who signed in with their own account, as the account status names them. */
  private val signedInEmployee: Employee?
    get() = EmployeeSettings(accountStatus.get()).employeesEntity
        ?.takeIf { it.token != null }
        ?.let { Employee.fromEmployeesEntity(it) }

  override fun onEnterScope(scope: MortarScope) {
    employees.allEmployees()
        .subscribe { knownEmployees = it }
        .disposeOnExit(scope)
  }

  override fun onExitScope() {
  }

  override val currentEmployee: Employee?
    get() = when (mode) {
      Mode.OWNER -> null
      Mode.PASSCODE_EMPLOYEE_MANAGEMENT ->
        if (passcodeEmployeeManagement.isUnlocked) passcodeEmployeeManagement.currentEmployee else null
      Mode.EMPLOYEE_LOGIN -> signedInEmployee
    }

  override fun currentEmployee(): Observable<Optional<Employee>> =
    Observable.defer {
      modeDecider.updateMode()
      modeDecider.mode()
    }.switchMap { mode ->
      if (mode == Mode.PASSCODE_EMPLOYEE_MANAGEMENT) {
        passcodeEmployeeManagement.currentEmployee()
      } else {
        Observable.just(Optional.ofNullable(currentEmployee))
      }
    }

  override val currentEmployeeInfo: EmployeeInfo
    get() = currentEmployee?.takeIf { it.token != null }
        ?.let { EmployeeInfo(it.token, it.firstName, it.lastName) }
        ?: EmployeeInfo.EMPTY

  override val currentEmployeeToken: String?
    get() = currentEmployee?.token

  override fun oneEmployeeProtoByToken(
    employeeToken: String?
  ): Maybe<com.squareup.protos.client.Employee> =
    employees.maybeOneEmployeeByToken(employeeToken).map { it.toEmployeeProto() }

  override fun checkPermissionForPasscode(
    passcode: String,
    permissions: Set<Permission>
  ): Single<PasscodeEmployeeManagement.PasscodeResult> =
    passcodeEmployeeManagement.passcodeProvidesPermission(passcode, permissions)

  override fun arePasscodesEnabled(): Boolean =
    mode == Mode.PASSCODE_EMPLOYEE_MANAGEMENT && !passcodeEmployeeManagement.noPasscode()

  override fun canForcePasscodeReentry(): Boolean = arePasscodesEnabled()

  override fun getEmployeeByToken(employeeToken: String?): Employee? {
    if (employeeToken == null) return null
    return knownEmployees.firstOrNull { it.token == employeeToken }
        ?: signedInEmployee?.takeIf { it.token == employeeToken }
  }

  override fun hasAnyPermission(permissions: Set<Permission>): Boolean =
    when (mode) {
      Mode.OWNER -> true
      Mode.PASSCODE_EMPLOYEE_MANAGEMENT ->
        permissions.any { passcodeEmployeeManagement.currentEmployeeHasPermission(it) }
      // A signed-in employee's permissions are the mobile ones.
      Mode.EMPLOYEE_LOGIN -> signedInEmployee?.let { employee ->
        employee.isOwner || permissions.any { it.mobilePermissionString in employee.permissions }
      } ?: false
    }

  override fun hasPermission(permission: Permission): Boolean = hasAnyPermission(setOf(permission))

  override val isEldmEnabled: Boolean
    get() = mode == Mode.EMPLOYEE_LOGIN

  override val isPasscodeLocked: Boolean
    get() = arePasscodesEnabled() && !passcodeEmployeeManagement.isUnlocked

  /** With passcodes in use, another employee's passcode can grant what the current one lacks. */
  override fun shouldAskForPasscode(): Boolean = arePasscodesEnabled()

  override fun shouldDisplayFeature(permission: Permission): Boolean =
    shouldAskForPasscode() || hasPermission(permission)

  override fun shouldShowClockInButton(): Boolean =
    modeDecider.isTimecardOnlyOwnerMode() ||
        mode == Mode.PASSCODE_EMPLOYEE_MANAGEMENT && passcodeEmployeeManagement.isUnlocked &&
        passcodeEmployeeManagement.canCurrentEmployeeUseTimecards()

  /** An account that may not use passcode employee management is on the free tier. */
  override fun onFreeTier(): Boolean = !passcodeEmployeeManagement.isAllowed
}
