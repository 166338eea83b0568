package com.squareup.permissions

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.util.Optional
import io.reactivex.Observable

/**
 * Who is unlocked in passcode employee management: an employee, the guest, or nobody. It also
 * remembers the employee unlocked before, so that unlocking the same employee again is known to
 * be a repeated login.
 */
class CurrentPasscodeEmployeeState {
  private val current = BehaviorRelay.createDefault<Optional<Employee>>(Optional.empty())

  /** The employee unlocked before the current one was cleared. */
  private var lastEmployee: Employee? = null
  private var repeatedLogin = false

  /** Emits the current employee at once and on each change. */
  fun currentEmployee(): Observable<Optional<Employee>> = current

  /** The unlocked employee (possibly [GUEST_EMPLOYEE]), or null when locked. */
  fun getCurrentEmployee(): Employee? = current.value?.valueOrNull

  fun setCurrentEmployee(employee: Employee) {
    repeatedLogin = lastEmployee != null && lastEmployee == employee
    current.accept(Optional.of(employee))
  }

  fun setCurrentEmployeeGuest() {
    setCurrentEmployee(GUEST_EMPLOYEE)
  }

  /** Locks: nobody is current, and the employee who was is remembered as the last one. */
  fun clearCurrentEmployee() {
    getCurrentEmployee()?.let { lastEmployee = it }
    repeatedLogin = false
    current.accept(Optional.empty())
  }

  /** Forgets the last employee, so the next unlock is never a repeated login. */
  fun clearLastEmployee() {
    lastEmployee = null
  }

  fun isCurrentEmployeeGuest(): Boolean = getCurrentEmployee() === GUEST_EMPLOYEE

  /** Whether the current employee is the one who was unlocked before the last lock. */
  fun isRepeatedLogin(): Boolean = repeatedLogin

  /** Emits the current employee again, for observers that read state beside it. */
  fun refreshCurrentEmployee() {
    current.accept(current.value ?: Optional.empty())
  }

  companion object {
    /** The guest: anyone who unlocked with the team passcode; known by identity. */
    @JvmField val GUEST_EMPLOYEE = Employee(
        firstName = null,
        lastName = null,
        token = null,
        employeeNumber = null,
        active = true,
        canAccessRegisterWithPasscode = true,
        canTrackTime = false,
        isAccountOwner = false,
        isOwner = false,
        permissions = emptySet(),
        hashedPasscode = null,
        salt = null,
        hashIterationCount = null,
        timecardId = null,
        clockinTime = null,
        roleToken = null,
        activeBadgePairingId = null
    )
  }
}
