package com.squareup.permissions

import io.reactivex.Observable

/** Tells the [EmployeeManagementPasscodeState] and each change of it. */
interface EmployeeManagementPasscodeStateProvider {
  fun employeeManagementPasscodeState(): Observable<EmployeeManagementPasscodeState>
}
