package com.squareup.settings.server

import com.f2prateek.rx.preferences2.Preference
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.settings.server.EmployeeManagementSettings.GuestModeEnabled
import com.squareup.settings.server.EmployeeManagementSettings.PasscodeAccess
import com.squareup.settings.server.EmployeeManagementSettings.PasscodeEmployeeManagementEnabled
import com.squareup.settings.server.EmployeeManagementSettings.Timeout
import com.squareup.settings.server.EmployeeManagementSettings.TimecardEnabled
import com.squareup.settings.server.EmployeeManagementSettings.TransactionLockModeEnabled
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Provider

/**
 * Keeps the employee management settings in the logged-in user's preferences; what the account
 * allows, and its inactivity timeout, come from the account status.
 */
class RealEmployeeManagementSettings @Inject constructor(
  @PasscodeEmployeeManagementEnabled private val passcodeEmployeeManagementEnabled: Preference<Boolean>,
  @TimecardEnabled private val timecardEnabled: Preference<Boolean>,
  @GuestModeEnabled private val guestModeEnabled: Preference<Boolean>,
  @TransactionLockModeEnabled private val transactionLockModeEnabled: Preference<Boolean>,
  private val accountStatus: Provider<AccountStatusResponse>
) : EmployeeManagementSettings {
  override val isPasscodeEmployeeManagementEnabled: Boolean
    get() = passcodeEmployeeManagementEnabled.get()

  override val isTimecardEnabled: Boolean
    get() = timecardEnabled.get()

  // A preference's stream starts with its current value; only the changes after it are told.
  override fun onEmployeeManagementSettingChanged(): Observable<Boolean> =
    passcodeEmployeeManagementEnabled.asObservable().skip(1)

  override fun onTimeTrackingSettingChanged(): Observable<Boolean> =
    timecardEnabled.asObservable().skip(1)

  /** With guest mode on, only restricted actions ask for a passcode. */
  override val passcodeAccess: PasscodeAccess
    get() = if (guestModeEnabled.get()) {
      PasscodeAccess.PASSCODE_FOR_RESTRICTED_ACTIONS
    } else {
      PasscodeAccess.ALWAYS_REQUIRE_PASSCODE
    }

  override fun canUseTimecards(): Boolean =
    accountStatus.get().features?.use_employee_timecards == true

  override val isTransactionLockModeEnabled: Boolean
    get() = transactionLockModeEnabled.get()

  override val timeout: Timeout
    get() = Timeout.fromName(accountStatus.get().preferences?.employee_management_inactivity_timeout)
}
