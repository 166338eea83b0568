/*
 * Chooses the app's mode (OWNER, EMPLOYEE_LOGIN or PASSCODE_EMPLOYEE_MANAGEMENT) from the Reader
 * SDK flag, the account's employee token, the EMPLOYEE_MANAGEMENT feature, account employee
 * settings and the passcode setting. The chosen mode is kept in a field and also pushed into a
 * relay, so getMode returns the current value and mode() streams changes. updateMode must run
 * first. It decides only once, and after that the mode moves only through the upgrade and
 * downgrade methods, which check the current mode and require a fresh decision to reach the
 * target. The employee-cache and timecard checks read the stored mode.
 */
package com.squareup.permissions;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.server.account.status.EmployeesEntity;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.EmployeeManagementSettings;
import com.squareup.settings.server.EmployeeSettings;
import com.squareup.settings.server.Features;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;

import io.reactivex.Observable;

import javax.inject.Inject;

public class RealEmployeeManagementModeDecider implements EmployeeManagementModeDecider {
  private Mode mode = null; // is always nonnull after call to updateMode()
  /**
   * The relay starts empty, so subscribers receive nothing until the first setModeInternal. After
   * that, each new subscriber immediately receives the latest mode.
   */
  private final BehaviorRelay<Mode> modeRelay = BehaviorRelay.create();

  private final AccountStatusSettings accountStatusSettings;
  private final Features features;
  private final EmployeeManagementSettings employeeManagementSettings;
  private final boolean isReaderSdk;

  @Inject public RealEmployeeManagementModeDecider(AccountStatusSettings accountStatusSettings,
      Features features, EmployeeManagementSettings employeeManagementSettings,
      boolean isReaderSdk) {
    this.accountStatusSettings = accountStatusSettings;
    this.features = features;
    this.employeeManagementSettings = employeeManagementSettings;
    this.isReaderSdk = isReaderSdk;
  }

  @Override
  public Mode getMode() {
    // May be null if accessed before updateMode() has been called.
    // NOTE that the mode can change while the app is running, so be aware of
    // the implications of saving the mode to a local variable.
    return mode;
  }

  @Override public Observable<Mode> mode() {
    // When the same mode is pushed twice in a row, a subscriber receives it only once.
    return modeRelay.distinctUntilChanged();
  }

  @Override public boolean isPasscodeEmployeeManagementModeAllowed() {
    EmployeeSettings employeeSettings = accountStatusSettings.getEmployeeSettings();
    Boolean employeeManagementEnabledForAccount =
        employeeSettings.isEmployeeManagementEnabledForAccount();
    EmployeesEntity employeesEntity = employeeSettings.getEmployeesEntity();
    // The entity counts as present only when it is non-null and its toString is not blank.
    boolean hasEmployeesEntity =
        employeesEntity != null && !Strings.isBlank(employeesEntity.toString());

    // All four conditions must hold. Checking the Boolean for null before unboxing means a missing
    // account flag reads as false instead of throwing.
    return features.isEnabled(Features.Feature.EMPLOYEE_MANAGEMENT)
        && !hasEmployeesEntity // The user is either employee management, or multiseat (hasEmpEntity).
        && employeeManagementEnabledForAccount != null
        && employeeManagementEnabledForAccount;
  }

  @Override public Mode updateMode() {
    // Decides only on the first call. Later calls return the cached mode even if the settings read
    // by decideMode have since changed.
    if (mode == null) {
      setModeInternal(decideMode());
    }
    return mode;
  }

  @Override public Mode downgradeModeFromPasscodeEmployeeManagementToOwner() {
    return transitionMode(Mode.PASSCODE_EMPLOYEE_MANAGEMENT, Mode.OWNER);
  }

  @Override public Mode upgradeModeFromOwnerToPasscodeEmployeeManagement() {
    return transitionMode(Mode.OWNER, Mode.PASSCODE_EMPLOYEE_MANAGEMENT);
  }

  @Override public boolean modeSupportsEmployeeCache() {
    // True in passcode mode and in owner mode with timecards enabled; false while the mode is
    // still null.
    return mode == Mode.PASSCODE_EMPLOYEE_MANAGEMENT || isTimecardOnlyOwnerMode();
  }

  @Override public boolean isTimecardOnlyOwnerMode() {
    // Owner mode with timecards enabled.
    return mode == Mode.OWNER && employeeManagementSettings.isTimecardEnabled();
  }

  private void setModeInternal(Mode mode) {
    this.mode = mode;
    modeRelay.accept(this.mode);
  }

  private Mode transitionMode(Mode expectedMode, Mode targetMode) {
    // The checks fail unless the mode is set, equals expectedMode, and a fresh decideMode returns
    // targetMode. For example, a downgrade needs the settings to already yield OWNER, so the
    // passcode setting must be turned off before the call.
    Preconditions.nonNull(mode, "Mode must be set to be transitioned.");
    Preconditions.checkState(mode == expectedMode,
        "Expected mode %s in order to be transitioned to %s.", expectedMode, targetMode);
    Mode decidedMode = decideMode();
    Preconditions.checkState(decidedMode == targetMode,
        "Expected to transition to mode %s, decider decided on %s instead.", targetMode,
        decidedMode);
    setModeInternal(decidedMode);
    return mode;
  }

  private Mode decideMode() {
    // Order matters here: a Reader SDK build is OWNER even if an employee token exists, and a
    // non-blank token takes priority over passcode management.
    if (isReaderSdk) {
      return Mode.OWNER;
    } else if (!Strings.isBlank(accountStatusSettings.getEmployeeSettings().getEmployeeToken())) {
      return Mode.EMPLOYEE_LOGIN;
    } else if (isPasscodeEmployeeManagementModeAllowed()
        && employeeManagementSettings.isPasscodeEmployeeManagementEnabled()) {
      return Mode.PASSCODE_EMPLOYEE_MANAGEMENT;
    }
    return Mode.OWNER;
  }
}
