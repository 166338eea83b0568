/*
 * Implements EmployeeManagement with fixed answers and no stored state. Every permission, feature
 * and passcode-setting check returns true. The passcode lock reports unlocked, token lookups find
 * no employee, and the current employee is built from an empty EmployeesEntity.
 */
package com.squareup.permissions

import com.squareup.server.account.status.EmployeesEntity
import com.squareup.util.Optional
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * An [EmployeeManagement] that allows every permission and knows no employees by token.
 */
class NoopEmployeeManagement @Inject constructor() : EmployeeManagement {
    override val currentEmployeeInfo: EmployeeInfo
        get() = EmployeeInfo.EMPTY
    /**
     * A new Employee is built from an empty EmployeesEntity on each access.
     */
    override val currentEmployee: Employee
        get() = Employee.fromEmployeesEntity(EmployeesEntity.Builder().build())
    /**
     * Emits one present value and then completes.
     */
    override fun currentEmployee(): Observable<Optional<Employee>> =
        Observable.just(Optional.of(currentEmployee))
    override val currentEmployeeToken: String
        get() = ""
    /**
     * Maybe.never neither emits nor completes, so a subscriber waits indefinitely instead of
     * getting an empty result.
     */
    override fun oneEmployeeProtoByToken(employeeToken: String?): Maybe<com.squareup.protos.client.Employee> =
        Maybe.never<com.squareup.protos.client.Employee>()
    /**
     * Single.never is used here too, so a passcode check never produces a PasscodeResult.
     */
    override fun checkPermissionForPasscode(
            passcode: String,
            permissions: Set<Permission>
    ): Single<PasscodeEmployeeManagement.PasscodeResult> = Single.never()

    override fun arePasscodesEnabled() = true
    override fun canForcePasscodeReentry() = true
    /**
     * Always null, even though currentEmployee returns a non-null Employee.
     */
    override fun getEmployeeByToken(employeeToken: String?): Employee? = null
    override fun hasAnyPermission(permissions: Set<Permission>) = true
    override fun hasPermission(permission: Permission) = true
    override val isEldmEnabled = true
    override val isPasscodeLocked = false
    override fun shouldAskForPasscode() = true
    override fun shouldDisplayFeature(permission: Permission) = true
    override fun shouldShowClockInButton() = true
    override fun onFreeTier() = false
}
