/*
 * Identifies staff by staff id or by employee token, with None as a third case; every case is
 * Parcelable so AssignStaffProps can hold it.
 */
package com.squareup.staff.assign

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class StaffIdentifier : Parcelable {
  @Parcelize
  data class StaffId(val staffId: String): StaffIdentifier()

  @Parcelize
  data class EmployeeToken(val employeeToken: String): StaffIdentifier()

  @Parcelize
  object None : StaffIdentifier()
}
