package com.squareup.permissions;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.analytics.Analytics;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.EmployeeManagementSettings;
import com.squareup.settings.server.Features;
import com.squareup.thread.Computation;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.UserInteraction;
import com.squareup.util.Optional;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Unit;

import shadow.com.squareup.mortar.MortarScopes;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;
import shadow.timber.log.Timber;

/**
 * Responsible for determining if employee management is allowed, if so, what mode should it be in
 * and if employee management is enabled.
 */
public class RealPasscodeEmployeeManagement implements PasscodeEmployeeManagement, Scoped {

    private final PublishSubject<Boolean> publishLockAttempt = PublishSubject.create();
    private final PublishRelay<Boolean> publishEmployeeLogOut = PublishRelay.create();
    private static final int LOCK_IN_BACKGROUND_AFTER_MS = 5000;

    /**
     * Kept as one instance so the exact object given to executeDelayed is the one passed to
     * cancel. A fresh method reference for each call could not be matched.
     */
    private final Runnable ATTEMPT_SCREEN_LOCK_RUNNABLE = this::attemptScreenLock;
    private final Employees employees;
    private final EmployeeManagementSettings settings;
    private final MainThread mainThread;
    private final AccountStatusSettings accountStatusSettings;
    private final RealPasscodesSettings passcodesSettings;
    private final EmployeeManagementModeDecider employeeManagementModeDecider;
    private final EmployeeCacheUpdater employeeCacheUpdater;
    private final Scheduler mainScheduler;
    private final Scheduler computationScheduler;
    private final Features features;
    private final CurrentPasscodeEmployeeState currentPasscodeEmployeeState;
    private final Analytics analytics;
    private final UserInteraction userInteraction;
    private final ThreadEnforcer threadEnforcer;

    private Disposable disableTimerDisposable = Disposables.disposed();
    private Completable disableTimerUntil = null;

    RealPasscodeEmployeeManagement(Employees employees,
            EmployeeManagementSettings settings, MainThread mainThread,
            AccountStatusSettings accountStatusSettings,
            RealPasscodesSettings passcodesSettings,
            EmployeeManagementModeDecider employeeManagementModeDecider,
            EmployeeCacheUpdater employeeCacheUpdater,
            @Main Scheduler mainScheduler, @Computation Scheduler computationScheduler,
            Features features,
            CurrentPasscodeEmployeeState currentPasscodeEmployeeState,
            Analytics analytics,
            UserInteraction userInteraction,
            @Main ThreadEnforcer threadEnforcer
    ) {
        this.employees = employees;
        this.settings = settings;
        this.mainThread = mainThread;
        this.accountStatusSettings = accountStatusSettings;
        this.passcodesSettings = passcodesSettings;
        this.employeeManagementModeDecider = employeeManagementModeDecider;
        this.employeeCacheUpdater = employeeCacheUpdater;
        this.mainScheduler = mainScheduler;
        this.computationScheduler = computationScheduler;
        this.features = features;
        this.currentPasscodeEmployeeState = currentPasscodeEmployeeState;
        this.analytics = analytics;
        this.userInteraction = userInteraction;
        this.threadEnforcer = threadEnforcer;
    }

    /**
     * Creates a fresh employee state. The other constructor lets that state be supplied from
     * outside.
     */
    @Inject RealPasscodeEmployeeManagement(Employees employees,
            EmployeeManagementSettings settings, MainThread mainThread,
            AccountStatusSettings accountStatusSettings,
            RealPasscodesSettings passcodesSettings,
            EmployeeManagementModeDecider employeeManagementModeDecider,
            EmployeeCacheUpdater employeeCacheUpdater,
            @Main Scheduler mainScheduler, @Computation Scheduler computationScheduler,
            Features features,
            Analytics analytics,
            UserInteraction userInteraction,
            @Main ThreadEnforcer threadEnforcer
    ) {
        this(employees, settings, mainThread, accountStatusSettings, passcodesSettings,
                employeeManagementModeDecider, employeeCacheUpdater, mainScheduler,
                computationScheduler, features, new CurrentPasscodeEmployeeState(), analytics,
                userInteraction, threadEnforcer);
    }

    @Override public void onEnterScope(MortarScope scope) {
        // setEnabled ignores values that match the current mode, so repeated emissions are
        // harmless.
        MortarScopes.disposeOnExit(scope, settings.onEmployeeManagementSettingChanged()
                .subscribe(enabled -> setEnabled(enabled)));
        MortarScopes.disposeOnExit(scope, settings.onTimeTrackingSettingChanged()
                .subscribe(enabled -> {
                    // The employee cache is refreshed for a time tracking change only in
                    // timecard-only owner mode.
                    if (employeeManagementModeDecider.isTimecardOnlyOwnerMode()) {
                        employeeCacheUpdater.refresh();
                    }
                })
        );
        MortarScopes.disposeOnExit(scope, userInteraction.getUserInteractions()
                .subscribe(ignored -> onUserInteraction()));

        // Clearing first makes the guest the only current employee, even if someone was logged in
        // before.
        if (shouldAutoLoginAsGuest()) {
            // Clear the current employee in case there was a logged in employee when the feature
            // was enabled.
            clearCurrentEmployee();
            setCurrentEmployeeGuest();
        }
    }

    @Override
    public void onExitScope() {
        // A completed PublishSubject ignores later onNext calls, so lock attempts are never
        // emitted again after the scope exits. The log-out relay has no terminal state and stays
        // usable.
        publishLockAttempt.onComplete();
        disableTimerDisposable.dispose();
    }

    @Override
    public Observable<Boolean> onLockAttempt() {
        return publishLockAttempt;
    }

    @Override
    public Observable<Boolean> onEmployeeLogOut() {
        return publishEmployeeLogOut;
    }

    @Override
    public Observable<Optional<Employee>> currentEmployee() {
        return currentPasscodeEmployeeState.currentEmployee();
    }

    @Override
    public Observable<Optional<String>> currentEmployeeToken() {
        return currentPasscodeEmployeeState.currentEmployee()
                .map(maybe -> maybe.map(Employee::token));
    }

    @Override
    public Observable<Unit> onCurrentEmployeeChanged() {
        // Consecutive equal Optionals are dropped, so only real changes emit. Delivery is on the
        // main scheduler.
        return currentPasscodeEmployeeState.currentEmployee()//
                .distinctUntilChanged()//
                .map(e -> Unit.INSTANCE)//
                .observeOn(mainScheduler);
    }

    @Override
    public boolean isAllowed() {
        return employeeManagementModeDecider.isPasscodeEmployeeManagementModeAllowed();
    }

    @Override
    public boolean isEnabled() {
        return employeeManagementModeDecider.getMode() ==
                EmployeeManagementModeDecider.Mode.PASSCODE_EMPLOYEE_MANAGEMENT;
    }

    @Override
    public boolean noPasscode() {
        // Always true when passcode employee management is off.
        return !isEnabled() || (features.isEnabled(Features.Feature.USE_UPDATED_GUEST_ACCESS)
                && settings.getPasscodeAccess() == EmployeeManagementSettings.PasscodeAccess.NO_PASSCODE);
    }

    @Override
    public boolean shouldAutoLoginAsGuest() {
        return features.isEnabled(Features.Feature.USE_UPDATED_GUEST_ACCESS)
                && onlyRequireForRestrictedActions();
    }

    @Override
    public boolean onlyRequireForRestrictedActions() {
        return features.isEnabled(Features.Feature.USE_UPDATED_GUEST_ACCESS)
                && settings.getPasscodeAccess()
                == EmployeeManagementSettings.PasscodeAccess.PASSCODE_FOR_RESTRICTED_ACTIONS;
    }

    /**
     * The mode is upgraded before the refresh and the timer start, because onUserInteraction only
     * schedules when isEnabled() is already true. On the way off, the timer is cancelled first so
     * a pending lock cannot fire once the mode has gone back to owner.
     */
    private void setEnabled(boolean enabled) {
        // Only perform action if mode changes.
        if (isEnabled() != enabled) {
            if (enabled) { // Changed from off to on.
                employeeManagementModeDecider.upgradeModeFromOwnerToPasscodeEmployeeManagement();
                currentPasscodeEmployeeState.refreshCurrentEmployee();

                employeeCacheUpdater.refresh();

                // Start the lock timer.
                onUserInteraction();
            } else { // Changed from on to off.
                cancelTimer();

                employeeManagementModeDecider.downgradeModeFromPasscodeEmployeeManagementToOwner();
                currentPasscodeEmployeeState.clearCurrentEmployee();
            }
        }
    }

    /**
     * The Employee Management section should show if passcode employee management is allowed
     * <b>or</b> if timecards can be used.
     */
    @Override
    public boolean canShowEmployeeManagementSettingsSection() {
        return isAllowed() || settings.canUseTimecards();
    }

    /**
     * Returns whether timecards are enabled in the settings.
     */
    @Override
    @Deprecated
    public boolean isTimeTrackingEnabled() {
        return settings.isTimecardEnabled();
    }

    @Override
    public boolean isCurrentEmployeeAGuest() {
        return currentPasscodeEmployeeState.isCurrentEmployeeGuest();
    }

    /**
     * Returns whether the 'Enable Transaction Lock Mode' setting applies. Does not say whether or
     * not transaction lock mode is currently on.
     */
    @Override
    public boolean isTransactionLockModeEnabled() {
        // If employee management is not enabled, transaction locking is not allowed.
        if (!isEnabled()) {
            return false;
        }

        // With team permissions, the setting is returned as is and the restricted-actions rule
        // below does not apply.
        if (accountStatusSettings.getMerchantRegisterSettings().useTeamPermissions()) {
            return settings.isTransactionLockModeEnabled();
        }

        // If USE_UPDATED_GUEST_ACCESS is on and the employee management mode is
        // "Restricted Actions Only" transaction lock mode should be disabled.
        if (features.isEnabled(Features.Feature.USE_UPDATED_GUEST_ACCESS) && onlyRequireForRestrictedActions()) {
            return false;
        }

        return settings.isTransactionLockModeEnabled();
    }

    /**
     * Returns the last known current employee.
     */
    @Override
    public Employee getCurrentEmployee() {
        // Returns null if employee management is not enabled.
        if (!isEnabled()) {
            return null;
        }
        // Disabled returns null before this check, so the throw only happens in passcode mode with
        // no current employee.
        if (!isUnlocked()) {
            throw new IllegalStateException(
                    "Cannot get current employee token when locked.");
        } else {
            return currentPasscodeEmployeeState.getCurrentEmployee();
        }
    }

    /**
     * Returns the last known current employee token.
     */
    @Override
    public String getCurrentEmployeeToken() {
        // Returns null if employee management is not enabled or the current employee is a guest.
        if (!isEnabled()) {
            return null;
        }

        // Guests are checked before the lock check, so a guest returns null instead of throwing.
        if (isCurrentEmployeeAGuest()) {
            return null;
        }

        if (!isUnlocked()) {
            throw new IllegalStateException(
                    "Cannot get current employee token when locked.");
        } else {
            return currentPasscodeEmployeeState.getCurrentEmployee().token;
        }
    }

    /**
     * @return the {@link Employee} provided a token or {@link Maybe#empty()} otherwise.  If
     * {@link #isEnabled} is false, this always
     * returns an empty {@link Maybe}.
     */
    @Override
    public Maybe<Employee> maybeOneEmployeeByToken(String employeeToken) {
        return isEnabled() ? employees.maybeOneEmployeeByToken(employeeToken) : Maybe.empty();
    }

    /**
     * Tests if the current employee has a specific permission.
     */
    @Override
    public boolean currentEmployeeHasPermission(Permission permission) {
        Preconditions.nonNull(permission, "permission");

        // CANCEL_BUYER_FLOW only needs to be checked when
        // REQUIRE_EMPLOYEE_PASSCODE_TO_CANCEL_TRANSACTION is enabled.
        if (permission == Permission.CANCEL_BUYER_FLOW) {
            // This shortcut comes before the guest and null checks, so it returns true even when
            // no one is unlocked.
            if (!features.isEnabled(Features.Feature.REQUIRE_EMPLOYEE_PASSCODE_TO_CANCEL_TRANSACTION)) {
                return true;
            }
        }

        // When checking a permission for a guest/team employee... the permission must be part
        // of the guest permissions.
        if (isCurrentEmployeeAGuest()) {
            // A guest's permissions come from the account's guest permission list, not from an
            // Employee.
            return teamEmployeeHasAnyPermission(Collections.singleton(permission));
        }

        if (currentPasscodeEmployeeState.getCurrentEmployee() == null) {
            return false;
        } else {
            return currentPasscodeEmployeeState.getCurrentEmployee()
                    .hasAnyPermission(Collections.singleton(permission));
        }
    }

    @Override
    public boolean isUnlocked() {
        return currentPasscodeEmployeeState.getCurrentEmployee() != null;
    }

    @Override
    public Observable<Boolean> isPasscodeScreenShowing() {
        // startWith gives subscribers a value at once. The emitted value itself is ignored, and
        // the current state is read on each emission; distinctUntilChanged drops repeats.
        return currentEmployee().startWith(Optional.empty())
                .map(maybe -> isEnabled() && !isUnlocked()).distinctUntilChanged();
    }

    @Override
    public boolean isRepeatedLogin() {
        return currentPasscodeEmployeeState.isRepeatedLogin();
    }

    @Override
    public void clearCurrentEmployee() {
        currentPasscodeEmployeeState.clearCurrentEmployee();
    }

    /**
     * Asynchronously tries to unlock EmployeeManagement with a passcode entered
     * from the lock screen. The team passcode is checked first and unlocks the guest employee;
     * otherwise the active employee with the passcode becomes the current employee. Lock
     * attempt listeners are notified on success.
     */
    @Override public Maybe<Employee> unlock(String passcode) {
        return unlock(passcode, true, null, true);
    }

    @Override
    public Maybe<Employee> setCurrentUserToOwnerWithPasscode(String passcode) {
        // Sets the employee directly, with no analytics, no thread check and no lock-attempt
        // notice.
        return getOwnerEmployeeForPasscode(passcode).doOnSuccess(currentPasscodeEmployeeState::setCurrentEmployee);
    }

    @Override
    public Maybe<Employee> setCurrentUserToUserWithPasscodeAndPermission(String passcode,
            Permission requiredPermission) {

        return unlock(passcode, false, requiredPermission, false);
    }

    /**
     * Unlocks to the active employee matching {@code passcode} who has {@code requiredPermission},
     * if one is given. When {@code unlockAGuest} is true, the team passcode is tried first and
     * unlocks the guest employee.
     */
    private Maybe<Employee> unlock(String passcode, boolean notifyObservers,
            Permission requiredPermission, boolean unlockAGuest) {

        // Must run on the main thread.
        threadEnforcer.confine();

        // The team passcode is tried only when unlocking a guest. A null permission becomes an
        // empty set, which means no permission filter.
        Maybe<Employee> maybeTeamEmployee = unlockAGuest
                ? getTeamEmployeeForPasscodeAndPermission(passcode,
                        requiredPermission == null ? Collections.emptySet()
                                : Collections.singleton(requiredPermission))
                : Maybe.empty();
        // getEmployee builds its Maybe right away, but it is subscribed to only when the team
        // passcode did not match.
        Maybe<Employee> maybeEmployee = maybeTeamEmployee
                .switchIfEmpty(getEmployee(passcode, requiredPermission));

        // Employee could be the guest employee
        return maybeEmployee
                .doOnSuccess(employee -> {
                    // The guest is recognised by identity with the shared GUEST_EMPLOYEE instance
                    // and takes the team role token.
                    String roleToken = employee != CurrentPasscodeEmployeeState.GUEST_EMPLOYEE ?
                            employee.role_token() : getTeamRoleToken();

                    analytics.logEvent(EmployeeManagementEvent.forPasscodeLogin(
                            getAnalyticsVersion(), employee.token(), roleToken));
                    // If employee management is not enabled, clear the current employee first.
                    if (!isEnabled()) {
                        // Outside passcode mode, the old employee is cleared before the new one is
                        // set.
                        currentPasscodeEmployeeState.clearCurrentEmployee();
                    }

                    currentPasscodeEmployeeState.setCurrentEmployee(employee);

                    // Only the lock-screen unlock notifies lock-attempt listeners. The
                    // permission-check path changes the employee silently.
                    if (notifyObservers) {
                        notifyListenersOfLockAttempt(false);
                    }

                });
    }

    private Maybe<Employee> getEmployee(String passcode,
            Permission requiredPermission) {
        Observable<Set<Employee>> employeeObservable = requiredPermission == null
                ? employees.activeEmployees()
                : employees.activeEmployeesWithAnyPermission(Collections.singleton(requiredPermission));

        // firstOrError takes one snapshot of the employee set. It errors if the source completes
        // without emitting.
        return employeeObservable.firstOrError().flatMapMaybe(employeeForPasscode(passcode));
    }

    /**
     * Makes the guest employee the current employee without checking a passcode.
     */
    @Override public void unlockGuest() {
        analytics.logEvent(
                EmployeeManagementEvent.forPasscodeLogin(
                        getAnalyticsVersion(),
                        null,
                        accountStatusSettings.getMerchantRegisterSettings().getTeamRoleToken()));

        setCurrentEmployeeGuest();

        // With updated guest access the guest is never timed out, so any pending lock is dropped.
        if (features.isEnabled(Features.Feature.USE_UPDATED_GUEST_ACCESS)) {
            cancelTimer();
        }

        notifyListenersOfLockAttempt(false);
    }

    @Override
    public void setCurrentEmployee(Employee employee) {
        currentPasscodeEmployeeState.setCurrentEmployee(employee);
    }

    @Override
    public void setCurrentEmployeeGuest() {
        threadEnforcer.confine();
        currentPasscodeEmployeeState.setCurrentEmployeeGuest();
    }

    @Override
    public Single<PasscodeResult> passcodeProvidesPermission(String enteredPasscode,
            Set<Permission> requiredPermissions) {
        // An empty permission set is rejected. When nothing matches, the result is built from a
        // null employee rather than an error.
        Preconditions.nonEmpty(requiredPermissions, "permissions");

        // The team passcode is checked first, then the active employees with any of the
        // required permissions.
        return getTeamEmployeeForPasscodeAndPermission(enteredPasscode, requiredPermissions)
                .switchIfEmpty(employees.activeEmployeesWithAnyPermission(requiredPermissions)
                        .firstOrError().flatMapMaybe(employeeForPasscode(enteredPasscode)))
                .map(PasscodeResult::forPasscodeEmployeeManagement)
                .toSingle(PasscodeResult.forPasscodeEmployeeManagement(null));
    }

    private Maybe<Employee> getOwnerEmployeeForPasscode(String passcode) {
        return employees.getActiveOwnerEmployees() //
                .flatMap(employeeForPasscode(passcode));
    }

    private Maybe<Employee> getTeamEmployeeForPasscodeAndPermission(String enteredTeamPasscode,
            Set<Permission> requiredPermissions) {
        // Reads one snapshot of the passcode state. The team passcode is compared only when it is
        // enabled. An empty permission set skips teamEmployeeHasAnyPermission, whose precondition
        // would reject it.
        return passcodesSettings.state()
                .firstElement()
                .filter(
                        state -> passcodesSettings.isTeamPasscodeEnabled(state)
                                && state.teamPasscode.equals(enteredTeamPasscode))
                .map(__ -> CurrentPasscodeEmployeeState.GUEST_EMPLOYEE)
                .filter(__ -> requiredPermissions.isEmpty() || teamEmployeeHasAnyPermission(requiredPermissions));
    }

    /**
     * True if the guest permissions contain any ONE of the elements in the
     * set of required permissions.
     */
    private boolean teamEmployeeHasAnyPermission(Set<Permission> requiredPermissions) {
        // Throws on an empty set. Otherwise one shared permission string is enough, e.g. required
        // {A, B} against guest [B] gives true.
        Preconditions.nonEmpty(requiredPermissions, "permissions");

        List<String> permissionStrings = accountStatusSettings.getMerchantRegisterSettings()
                .getGuestPermissions();

        for (Permission requiredPermission : requiredPermissions) {
            if (permissionStrings.contains(requiredPermission.getPermissionString())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Single<PasscodeResult> checkIfOwnerPasscode(String passcode) {
        return getOwnerEmployeeForPasscode(passcode).map(PasscodeResult::forPasscodeEmployeeManagement)
                .toSingle(PasscodeResult.EMPTY);
    }

    @Override
    public Single<PasscodeResult> checkIfAccountOwnerPasscode(String passcode) {
        // Only possible in the Passcode Employee Management mode.
        return employees.getAccountOwnerEmployee()
                .doOnSubscribe(__ -> {
                    EmployeeManagementModeDecider.Mode mode = employeeManagementModeDecider.getMode();

                    if (mode != EmployeeManagementModeDecider.Mode.PASSCODE_EMPLOYEE_MANAGEMENT) {
                        throw new IllegalStateException(
                                "Not possible to check account owner passcode in mode " + mode.name());
                    }
                })
                .filter(it -> it.hasPasscode(passcode))
                .map(PasscodeResult::forPasscodeEmployeeManagement)
                .toSingle(PasscodeResult.EMPTY);
    }

    @Override public Maybe<Employee> getEmployeeForTimeTracking(String pin) {
        threadEnforcer.confine();

        // Searches all employees, not only active ones. Must run on the main thread.
        return employees.allEmployees().firstOrError().flatMapMaybe(employeeForPasscode(pin));
    }

    /**
     * Updates the employee with the given timecardId. Clears the last employee when the
     * timecardId is null.
     */
    @Override
    public void updateEmployeeTimecardId(Employee employee, String timecardId,
            String title) {
        // The update is fired and not awaited. A null timecardId, i.e. clocking out, also clears
        // the last employee.
        employees.setTimecardId(employee, timecardId, title).subscribe();
        if (timecardId == null) {
            currentPasscodeEmployeeState.clearLastEmployee();
        }
    }

    @Override public void onAppPause() {
        threadEnforcer.confine();

        // Backgrounding schedules a lock only when the timeout setting asks for it, after a fixed
        // 5000 ms (5 s).
        if (!shouldScheduleLockScreen()) {
            return;
        } else if (settings.getTimeout().shouldLockOnAppBackgrounded()) {
            scheduleScreenLockAfterTime(LOCK_IN_BACKGROUND_AFTER_MS);
        }
    }

    @Override public void onAppResume() {
        threadEnforcer.confine();

        if (!shouldScheduleLockScreen()) {
            return;
        } else {
            // On resume the full interaction timeout replaces any pending 5 s background lock,
            // because scheduling cancels the earlier runnable.
            scheduleScreenLockAfterUserInteraction();
        }
    }

    /**
     * Every interaction restarts the countdown. Unlike pause and resume, this is not confined to
     * the main thread here.
     */
    @Override public void onUserInteraction() {
        if (!shouldScheduleLockScreen()) {
            return;
        } else {
            scheduleScreenLockAfterUserInteraction();
        }
    }

    @Override
    public void attemptScreenLock() {
        attemptScreenLock(true);
    }

    /**
     * An attempt to lock the screen. Depending on the passcode settings, this either fires the
     * employee log out event, shows the passcode screen, or logs in the guest and shows the home
     * screen (with or without a HUD message).
     */
    @Override
    public void attemptScreenLock(boolean showPasscode) {
        // Tokens of the employee being locked out, for analytics.
        String employeeTokenForAnalytics = null;
        // Tokens are captured before the lock action changes the current employee. isUnlocked
        // guards the call because getCurrentEmployeeToken throws when locked, and a guest yields a
        // null token.
        if (isUnlocked()) {
            employeeTokenForAnalytics = getCurrentEmployeeToken();
        }

        String roleTokenForAnalytics = null;
        if (currentPasscodeEmployeeState.getCurrentEmployee() != null) {
            if (isCurrentEmployeeAGuest()) {
                roleTokenForAnalytics = getTeamRoleToken();
            } else {
                roleTokenForAnalytics = currentPasscodeEmployeeState.getCurrentEmployee().roleToken;
            }
        }

        // Chosen from the state before any change below.
        ATTEMPT_SCREEN_LOCK_ACTION lockAction = getAttemptScreenLockAction(showPasscode);

        switch (lockAction) {
            case SHOW_HOME_SCREEN:
                // No passcode needed, just show the home screen
                publishEmployeeLogOut.accept(false /* showHudToast */);
                break;
            case SHOW_PASSCODE_SCREEN:
                // We're showing the screen in a locked mode
                analytics.logEvent(
                        EmployeeManagementEvent.forPasscodeLogout(
                                getAnalyticsVersion(),
                                employeeTokenForAnalytics,
                                roleTokenForAnalytics));
                notifyListenersOfLockAttempt(true);
                break;
            case LOG_IN_GUEST_AND_SHOW_HOME_SCREEN_NO_HUD:
                // We're showing the home screen in guest mode, change to guest, but with no HUD msg
                setCurrentEmployeeGuest();
                analytics.logEvent(
                        EmployeeManagementEvent.forPasscodeLogin(
                                getAnalyticsVersion(), null, getTeamRoleToken()));
                publishEmployeeLogOut.accept(false /* showHudToast */);
                break;
            case LOG_IN_GUEST_AND_SHOW_HOME_SCREEN_WITH_HUD:
                // We're showing the home screen but with no user, log out & move to guest
                analytics.logEvent(
                        EmployeeManagementEvent.forPasscodeLogout(
                                getAnalyticsVersion(),
                                employeeTokenForAnalytics,
                                roleTokenForAnalytics));
                clearCurrentEmployee();
                setCurrentEmployeeGuest();
                analytics.logEvent(
                        EmployeeManagementEvent.forPasscodeLogin(
                                getAnalyticsVersion(), null, getTeamRoleToken()));
                publishEmployeeLogOut.accept(true /* showHudToast */);
                break;
        }
    }

    private enum ATTEMPT_SCREEN_LOCK_ACTION {
        SHOW_HOME_SCREEN,
        SHOW_PASSCODE_SCREEN,
        LOG_IN_GUEST_AND_SHOW_HOME_SCREEN_NO_HUD,
        LOG_IN_GUEST_AND_SHOW_HOME_SCREEN_WITH_HUD,
    }

    /**
     * Picks the action to take for a screen lock attempt.
     */
    private ATTEMPT_SCREEN_LOCK_ACTION getAttemptScreenLockAction(boolean showPasscode) {
        // No Passcode Mode Check should be FIRST. Then "only restricted actions" next... then show
        // the passcode.
        if (noPasscode()) {
            // Always allow home screen
            return ATTEMPT_SCREEN_LOCK_ACTION.SHOW_HOME_SCREEN;
        } else if (onlyRequireForRestrictedActions()) {
            // With no one unlocked, or only the guest, there is no one to log out. showPasscode
            // alone decides.
            if (!isUnlocked() || isCurrentEmployeeAGuest()) {
                // No employee is authorized. Either show the passcode screen or log in as guest.
                return showPasscode ?
                        ATTEMPT_SCREEN_LOCK_ACTION.SHOW_PASSCODE_SCREEN
                        : ATTEMPT_SCREEN_LOCK_ACTION.LOG_IN_GUEST_AND_SHOW_HOME_SCREEN_NO_HUD;
            }

            // If Team Permissions is off, or the Team Passcode is enabled and a passcode after
            // logout is not required, log out to guest
            PasscodesSettings.State state = passcodesSettings.getLatestState();
            // Uses the latest cached passcode state synchronously.
            if (!accountStatusSettings.getMerchantRegisterSettings().useTeamPermissions()
                    || (passcodesSettings.isTeamPasscodeEnabled(state)
                        && !state.requirePasscodeAfterLogout)) {
                return ATTEMPT_SCREEN_LOCK_ACTION.LOG_IN_GUEST_AND_SHOW_HOME_SCREEN_WITH_HUD;
            }
        }

        // In the event one of those checks falls through, the next step is the same ...
        // show the passcode screen.
        return ATTEMPT_SCREEN_LOCK_ACTION.SHOW_PASSCODE_SCREEN;
    }

    @Override public boolean isCurrentEmployeeNotClockedIn() {
        return canCurrentEmployeeUseTimecards() &&
                Strings.isBlank(getCurrentEmployee().timecardId);
    }

    @Override public boolean canCurrentEmployeeUseTimecards() {
        if (!settings.isTimecardEnabled()) {
            return false;
        }
        if (isCurrentEmployeeAGuest()) {
            return false;
        }

        return getCurrentEmployee().canTrackTime;
    }

    /**
     * Disabling again while already disabled chains the new Completable after the old one. The
     * timer stays off until both complete in order. Disposing the old subscription and subscribing
     * to the chain subscribes to the earlier Completable again as well.
     */
    @Override
    public void disableTimer(Completable done) {
        cancelTimer();
        disableTimerDisposable.dispose();
        if (disableTimerUntil == null) {
            Timber.tag("RealPasscodeEmployeeManagement").d("disable passcode timer");
            disableTimerUntil = done;
        } else {
            Timber.tag("RealPasscodeEmployeeManagement").d("re-disable passcode timer");
            disableTimerUntil = disableTimerUntil.andThen(done);
        }
        // disableTimerUntil must be reset to null before rescheduling. Otherwise
        // scheduleScreenLockAfterTime would still see a pending disable and schedule nothing.
        disableTimerDisposable = disableTimerUntil.subscribe(() -> {
            Timber.tag("RealPasscodeEmployeeManagement").d("enable passcode timer");
            disableTimerUntil = null;
            if (shouldScheduleLockScreen()) {
                scheduleScreenLockAfterUserInteraction();
            }
        });
    }

    @Override
    public boolean isOwnerLoggedIn() {
        // Checked first because getCurrentEmployee throws when locked.
        if (!isUnlocked()) {
            return false;
        }

        Employee employee = getCurrentEmployee();
        return employee != null && employee.isOwner;
    }

    @Override
    public boolean isAccountOwnerLoggedIn() {
        if (!isUnlocked()) {
            return false;
        }

        Employee employee = getCurrentEmployee();
        return employee != null && employee.isAccountOwner;
    }

    /** Returns a [String] that represents the version of the employee management. */
    private String getAnalyticsVersion() {
        // The analytics version is v1 without updated guest access, otherwise v3 with team
        // permissions and v2 without.
        if (!features.isEnabled(Features.Feature.USE_UPDATED_GUEST_ACCESS)) {
            return "v1";
        }
        return accountStatusSettings.getMerchantRegisterSettings().useTeamPermissions() ?
                "v3" :
                "v2";
    }

    private void cancelTimer() {
        threadEnforcer.confine();
        mainThread.cancel(ATTEMPT_SCREEN_LOCK_RUNNABLE);
    }

    private void scheduleScreenLockAfterUserInteraction() {
        scheduleScreenLockAfterTime(settings.getTimeout().timeoutInMs());
    }

    /**
     * Cancels first, so at most one lock runnable is ever pending and each call restarts the
     * countdown.
     */
    private void scheduleScreenLockAfterTime(int timeoutInMs) {
        cancelTimer();

        if (disableTimerUntil != null) {
            // While a disable Completable is pending, the NEVER timeout replaces whatever timeout
            // was asked for.
            timeoutInMs = EmployeeManagementSettings.Timeout.NEVER.timeoutInMs();
        }

        // A timeout of zero or less schedules nothing.
        if (timeoutInMs > 0) {
            mainThread.executeDelayed(ATTEMPT_SCREEN_LOCK_RUNNABLE, timeoutInMs);
        }
    }

    /**
     * Notifies listeners of a lock attempt; {@code lockScreen} is true when the screen locks.
     */
    private void notifyListenersOfLockAttempt(boolean lockScreen) {
        // Emissions to the PublishSubject are confined to the main thread, so they are never
        // concurrent.
        threadEnforcer.confine();
        publishLockAttempt.onNext(lockScreen);
    }

    /**
     * If the passcode the user entered matches the passcode of one of the given employees, this
     * call emits that employee. If it doesn't, this call doesn't emit anything.
     */
    private Function<Set<Employee>, Maybe<Employee>> employeeForPasscode(String passcode) {
        // Each employee's hasPasscode check runs on the computation scheduler, and flatMapMaybe
        // runs those checks at the same time. firstElement therefore takes whichever match
        // finishes first, which is not always the first in iteration order. The result is
        // delivered on the main scheduler. An empty set completes empty.
        return employees -> Observable.fromIterable(employees) //
                .flatMapMaybe(employee -> Single.just(employee) //
                        .observeOn(computationScheduler) //
                        .filter(it -> it.hasPasscode(passcode)) //
                ) //
                .firstElement() //
                .observeOn(mainScheduler);
    }

    private boolean shouldScheduleLockScreen() {
        if (features.isEnabled(Features.Feature.USE_UPDATED_GUEST_ACCESS)) {
            // With updated guest access, a guest is never locked out by the timer.
            return isEnabled() && !isCurrentEmployeeAGuest();
        }
        return isEnabled();
    }

    private String getTeamRoleToken() {
        return accountStatusSettings.getMerchantRegisterSettings().getTeamRoleToken();
    }
}
