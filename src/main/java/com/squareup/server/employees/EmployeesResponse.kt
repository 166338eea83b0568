package com.squareup.server.employees

import com.squareup.server.account.status.EmployeesEntity

/** A page of the account's employees, with the [cursor] to the next page (null on the last). */
class EmployeesResponse(
  val employees: List<EmployeesEntity> = emptyList(),
  val cursor: String? = null
)
