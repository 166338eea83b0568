package com.squareup.permissions

import com.squareup.protos.client.CreatorDetails
import com.squareup.util.Res

/** Builds the [CreatorDetails] that record which employee did something. */
object CreatorDetailsHelper {
  /**
   * The details naming the employee with [employeeToken], as far as [employeeManagement] knows
   * them; null when there is no token.
   */
  @JvmStatic fun forEmployeeToken(
    employeeToken: String?,
    employeeManagement: EmployeeManagement,
    res: Res
  ): CreatorDetails? {
    if (employeeToken.isNullOrBlank()) return null
    val employee = employeeManagement.getEmployeeByToken(employeeToken)
    val info = EmployeeInfo(employeeToken, employee?.firstName, employee?.lastName)
    return CreatorDetails.Builder()
        .employee(info.createEmployeeProtoNonNull(res))
        .build()
  }
}
