package com.squareup.permissions

import com.squareup.sdk.reader.api.R
import com.squareup.util.Res
import com.squareup.protos.client.Employee as EmployeeProto

/**
 * The token and names of an employee, as recorded on what the employee does (orders, comps,
 * itemization events). [EMPTY] stands for no employee.
 */
class EmployeeInfo(
  @JvmField val employeeToken: String?,
  @JvmField val firstName: String?,
  @JvmField val lastName: String?
) {

  /**
   * "First Last" when both names are there, else the one that is, else the short display name's
   * fallback (unknown with a token, unassigned without).
   */
  fun getFullName(res: Res): String =
    if (!firstName.isNullOrBlank() && !lastName.isNullOrBlank()) {
      res.phrase(R.string.crm_employee_full_name)
          .put("first_name", firstName)
          .put("last_name", lastName)
          .format()
          .toString()
    } else {
      Employee.getShortDisplayName(res, firstName, lastName, employeeToken)
    }

  /** The employee as a proto, or null for an empty info. */
  fun createEmployeeProto(res: Res): EmployeeProto? =
    if (isEmpty(this)) {
      null
    } else {
      EmployeeProto.Builder()
          .employee_token(employeeToken)
          .first_name(firstName)
          .last_name(lastName)
          .read_only_full_name(getFullName(res))
          .build()
    }

  /** As [createEmployeeProto], with [EMPTY_EMPLOYEE_PROTO] for an empty info. */
  fun createEmployeeProtoNonNull(res: Res): EmployeeProto =
    createEmployeeProto(res) ?: EMPTY_EMPLOYEE_PROTO

  companion object {
    @JvmField val EMPTY = EmployeeInfo(null, null, null)

    /** The proto recorded when there is no employee; compared by identity. */
    @JvmField val EMPTY_EMPLOYEE_PROTO: EmployeeProto = EmployeeProto.Builder().build()

    /** An info without a token names nobody. */
    @JvmStatic fun isEmpty(info: EmployeeInfo?): Boolean =
      info == null || info.employeeToken.isNullOrBlank()

    @JvmStatic fun createEmployeeInfo(employee: EmployeeProto?): EmployeeInfo =
      if (employee == null) {
        EMPTY
      } else {
        EmployeeInfo(employee.employee_token, employee.first_name, employee.last_name)
      }
  }
}
