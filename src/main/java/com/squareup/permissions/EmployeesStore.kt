package com.squareup.permissions

import io.reactivex.Completable
import io.reactivex.Observable
import shadow.com.squareup.sqlbrite3.SqlBrite

/**
 * Keeps the account's employees on the device.
 */
interface EmployeesStore {
  /** Emits every stored employee, and again after each change. */
  fun allEmployees(): Observable<Set<Employee>>

  /** Replaces every stored employee with [employees]. */
  fun update(employees: Set<Employee>): Completable

  /** Stores [employee], replacing the one with its token. */
  fun update(employee: Employee): Completable

  fun close()
}

/** Reads the employees of a [EmployeeModel.Factory.get_all_employees] query, one per row. */
internal fun SqlBrite.Query.toEmployees(): Set<Employee> {
  val employees = LinkedHashSet<Employee>()
  run()?.use { cursor ->
    while (cursor.moveToNext()) {
      employees.add(Employee.MAPPER.map(cursor))
    }
  }
  return employees
}
