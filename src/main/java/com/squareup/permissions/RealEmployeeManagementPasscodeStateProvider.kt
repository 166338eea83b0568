/*
 * Builds the passcode state as a live stream by joining three sources: whether passcode employee
 * management is on, the current employee, and whether time tracking is on. Each emission from any
 * source maps the latest three values to an enabled or disabled state.
 */
package com.squareup.permissions

import com.squareup.permissions.EmployeeManagementPasscodeState.PasscodeDisabled
import com.squareup.permissions.EmployeeManagementPasscodeState.PasscodeEnabled
import com.squareup.settings.server.EmployeeManagementSettings
import com.squareup.util.Optional
import com.squareup.util.rx2.Observables
import io.reactivex.Observable
import javax.inject.Inject

/** @see EmployeeManagementPasscodeStateProvider  */
class RealEmployeeManagementPasscodeStateProvider @Inject constructor(
  private val employeeManagementSettings: EmployeeManagementSettings,
  private val passcodeEmployeeManagement: PasscodeEmployeeManagement
) : EmployeeManagementPasscodeStateProvider {

  override fun employeeManagementPasscodeState(): Observable<EmployeeManagementPasscodeState> {
    // combineLatest waits until all three sources have emitted once, and the two setting streams
    // begin with startWith, so only currentEmployee can hold back the first state.
    return Observables.combineLatest(
        passcodeEnabled(),
        currentEmployee(),
        timeTrackingEnabled()
    ).map { (isPasscodeEnabled, employee, isTimeTrackingEnabled) ->
      return@map if (isPasscodeEnabled) {
        // An empty Optional becomes a null employee, e.g. passcodes on with nobody signed in.
        PasscodeEnabled(employee.valueOrNull, isTimeTrackingEnabled)
      } else {
        // The employee is not carried when passcodes are off, so only the time-tracking flag
        // shapes this state.
        PasscodeDisabled(isTimeTrackingEnabled)
      }
    }.distinctUntilChanged()
  }

  private fun passcodeEnabled(): Observable<Boolean> {
    // isEnabled is read once, when this method runs, not each time the stream is subscribed.
    return employeeManagementSettings.onEmployeeManagementSettingChanged()
        .startWith(passcodeEmployeeManagement.isEnabled)
  }

  private fun currentEmployee(): Observable<Optional<Employee>> {
    return passcodeEmployeeManagement.currentEmployee()
  }

  private fun timeTrackingEnabled(): Observable<Boolean> {
    // isTimecardEnabled is read when this method runs, so a later subscriber still starts from
    // that earlier value.
    return employeeManagementSettings.onTimeTrackingSettingChanged()
        .startWith(employeeManagementSettings.isTimecardEnabled)
  }
}
