package com.squareup.settings.server

import com.f2prateek.rx.preferences2.Preference
import com.squareup.settings.server.EmployeeManagementSettings.PasscodeEmployeeManagementEnabled
import com.squareup.settings.server.EmployeeManagementSettings.TimecardEnabled
import io.reactivex.Observable
import javax.inject.Inject

/** Keeps the employee management settings in the logged-in user's preferences. */
class RealEmployeeManagementSettings @Inject constructor(
  @PasscodeEmployeeManagementEnabled private val passcodeEmployeeManagementEnabled: Preference<Boolean>,
  @TimecardEnabled private val timecardEnabled: Preference<Boolean>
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
}
