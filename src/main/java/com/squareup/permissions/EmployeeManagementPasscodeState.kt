package com.squareup.permissions

/** Whether passcodes are in use, who is unlocked, and whether employees track their time. */
sealed class EmployeeManagementPasscodeState {
  abstract val isTimeTrackingEnabled: Boolean

  /** Passcodes are in use; [employee] is the unlocked employee, or null when locked. */
  data class PasscodeEnabled(
    val employee: Employee?,
    override val isTimeTrackingEnabled: Boolean
  ) : EmployeeManagementPasscodeState() {
    fun isLoggedInAsGuest(): Boolean = employee === CurrentPasscodeEmployeeState.GUEST_EMPLOYEE

    fun isLoggedInAsEmployee(): Boolean = employee != null && !isLoggedInAsGuest()
  }

  data class PasscodeDisabled(
    override val isTimeTrackingEnabled: Boolean
  ) : EmployeeManagementPasscodeState()
}
