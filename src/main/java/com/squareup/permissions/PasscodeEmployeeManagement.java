package com.squareup.permissions;

import com.squareup.util.Optional;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Set;

import kotlin.Unit;

/**
 * Employee management where employees unlock the app with their passcodes: who is unlocked, the
 * lock timer, and passcode checks for permissions.
 */
public interface PasscodeEmployeeManagement {

  /** Whether the account may use passcode employee management. */
  boolean isAllowed();

  /** Whether passcode employee management is the current mode. */
  boolean isEnabled();

  /** Whether the app runs without asking for passcodes. */
  boolean noPasscode();

  boolean shouldAutoLoginAsGuest();

  /** Whether passcodes are asked only for restricted actions. */
  boolean onlyRequireForRestrictedActions();

  boolean canShowEmployeeManagementSettingsSection();

  @Deprecated boolean isTimeTrackingEnabled();

  boolean isCurrentEmployeeAGuest();

  boolean isTransactionLockModeEnabled();

  /** The unlocked employee; null when passcode employee management is off. */
  Employee getCurrentEmployee();

  /** The unlocked employee's token; null when off or for the guest. */
  String getCurrentEmployeeToken();

  Observable<Optional<Employee>> currentEmployee();

  Observable<Optional<String>> currentEmployeeToken();

  Observable<Unit> onCurrentEmployeeChanged();

  /** Emits true when the screen locks, false when it unlocks. */
  Observable<Boolean> onLockAttempt();

  /** Emits when the employee is logged out; true to show a message about it. */
  Observable<Boolean> onEmployeeLogOut();

  Maybe<Employee> maybeOneEmployeeByToken(String employeeToken);

  boolean currentEmployeeHasPermission(Permission permission);

  boolean isUnlocked();

  Observable<Boolean> isPasscodeScreenShowing();

  boolean isRepeatedLogin();

  void clearCurrentEmployee();

  /** Unlocks with a passcode from the lock screen; emits the employee it unlocked for. */
  Maybe<Employee> unlock(String passcode);

  Maybe<Employee> setCurrentUserToOwnerWithPasscode(String passcode);

  Maybe<Employee> setCurrentUserToUserWithPasscodeAndPermission(String passcode,
      Permission requiredPermission);

  void unlockGuest();

  void setCurrentEmployee(Employee employee);

  void setCurrentEmployeeGuest();

  /** Whether [enteredPasscode] belongs to someone with any of [requiredPermissions]. */
  Single<PasscodeResult> passcodeProvidesPermission(String enteredPasscode,
      Set<Permission> requiredPermissions);

  Single<PasscodeResult> checkIfOwnerPasscode(String passcode);

  Single<PasscodeResult> checkIfAccountOwnerPasscode(String passcode);

  Maybe<Employee> getEmployeeForTimeTracking(String pin);

  void updateEmployeeTimecardId(Employee employee, String timecardId, String title);

  void onAppPause();

  void onAppResume();

  void onUserInteraction();

  void attemptScreenLock();

  void attemptScreenLock(boolean showPasscode);

  boolean isCurrentEmployeeNotClockedIn();

  boolean canCurrentEmployeeUseTimecards();

  /** Keeps the lock timer off until [done] completes. */
  void disableTimer(Completable done);

  boolean isOwnerLoggedIn();

  boolean isAccountOwnerLoggedIn();

  /** The outcome of a passcode check: the employee the passcode belongs to, or none. */
  final class PasscodeResult {
    public static final PasscodeResult EMPTY = new PasscodeResult(null);

    /** Null when the passcode matched nobody allowed. */
    public final Employee employee;

    private PasscodeResult(Employee employee) {
      this.employee = employee;
    }

    public static PasscodeResult forPasscodeEmployeeManagement(Employee employee) {
      return employee == null ? EMPTY : new PasscodeResult(employee);
    }
  }
}
