package com.squareup.permissions

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The account's employees as the app knows them, read from and written to the [EmployeesStore].
 */
@SingleIn(LoggedInScope::class)
class Employees @Inject constructor(
  private val store: EmployeesStore
) {
  /** Every known employee, active or not. */
  fun allEmployees(): Observable<Set<Employee>> = store.allEmployees()

  /** The employees who are active on the account. */
  fun activeEmployees(): Observable<Set<Employee>> =
    allEmployees().map { employees -> employees.filterTo(LinkedHashSet()) { it.active } }

  /** The active employees holding any one of [permissions]. */
  fun activeEmployeesWithAnyPermission(permissions: Set<Permission>): Observable<Set<Employee>> =
    activeEmployees().map { employees ->
      employees.filterTo(LinkedHashSet()) { it.hasAnyPermission(permissions) }
    }

  /** The active business owners, or empty when there are none. */
  fun getActiveOwnerEmployees(): Maybe<Set<Employee>> =
    activeEmployees().firstElement()
        .map<Set<Employee>> { employees -> employees.filterTo(LinkedHashSet()) { it.isOwner } }
        .filter { it.isNotEmpty() }

  /** The account owner, or empty when the store does not hold them. */
  fun getAccountOwnerEmployee(): Maybe<Employee> =
    allEmployees().firstElement()
        .flatMap { employees ->
          employees.firstOrNull { it.isAccountOwner }
              ?.let { Maybe.just(it) } ?: Maybe.empty()
        }

  /** The employee with [employeeToken], or empty when there is none. */
  fun maybeOneEmployeeByToken(employeeToken: String?): Maybe<Employee> =
    allEmployees().firstElement()
        .flatMap { employees ->
          employees.firstOrNull { employeeToken != null && it.token == employeeToken }
              ?.let { Maybe.just(it) } ?: Maybe.empty()
        }

  /**
   * Stores [employee] with the timecard it clocked in to, or with none when [timecardId] is null
   * (clocked out). [title] is the job the timecard is for; the store keeps the timecard alone.
   */
  @Suppress("UNUSED_PARAMETER")
  fun setTimecardId(
    employee: Employee,
    timecardId: String?,
    title: String?
  ): Completable {
    val entity = employee.toEmployeesEntity()
    val timecard = entity.current_timecard.newBuilder().id(timecardId)
    if (timecardId == null) timecard.clockin_time(null)
    return store.update(
        Employee.fromEmployeesEntity(entity.newBuilder().current_timecard(timecard.build()).build())
    )
  }

  /** Replaces the stored employees with [employees]. */
  fun updateStore(employees: Set<Employee>): Completable = store.update(employees)
}
