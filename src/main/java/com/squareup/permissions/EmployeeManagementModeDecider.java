package com.squareup.permissions;

import io.reactivex.Observable;

/**
 * Decides how the app manages employees: the owner runs it, employees unlock it with passcodes,
 * or an employee signed in with their own account.
 */
public interface EmployeeManagementModeDecider {

  enum Mode {
    /** The account owner runs the app; nobody is asked for a passcode. */
    OWNER,
    /** Employees unlock the app with their passcodes. */
    PASSCODE_EMPLOYEE_MANAGEMENT,
    /** An employee signed in to the device with their own account. */
    EMPLOYEE_LOGIN
  }

  /** The mode decided by {@link #updateMode()}; null before it first runs. */
  Mode getMode();

  /** Emits the mode and each change of it. */
  Observable<Mode> mode();

  boolean isPasscodeEmployeeManagementModeAllowed();

  /** Decides the mode if it is not decided yet, and returns it. */
  Mode updateMode();

  Mode downgradeModeFromPasscodeEmployeeManagementToOwner();

  Mode upgradeModeFromOwnerToPasscodeEmployeeManagement();

  /** Whether the mode keeps a cache of the account's employees. */
  boolean modeSupportsEmployeeCache();

  /** Whether the owner runs the app and employees clock in and out with timecards. */
  boolean isTimecardOnlyOwnerMode();
}
