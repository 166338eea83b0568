package com.squareup.settings.server

import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.EmployeesEntity

/**
 * Who is signed in when an employee, not the owner, has the session: the status then names that
 * employee.
 */
class EmployeeSettings(private val status: AccountStatusResponse?) {
  /** The signed-in employee, or null in the owner's session. */
  val employeesEntity: EmployeesEntity? get() = status?.employee

  val isEmployee: Boolean get() = employeesEntity?.token != null && employeesEntity?.is_owner != true

  /** The signed-in employee's token, or null in the owner's session. */
  val employeeToken: String? get() = employeesEntity?.token

  /** Whether the account uses employee management; null when the status does not say. */
  val isEmployeeManagementEnabledForAccount: Boolean?
    get() = status?.preferences?.employee_management_enabled_for_account
}
