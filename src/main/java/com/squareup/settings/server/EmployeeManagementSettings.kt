package com.squareup.settings.server

import io.reactivex.Observable
import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/** The device's employee management settings: passcodes and time tracking. */
interface EmployeeManagementSettings {
  /** Whether employees sign in with passcodes on this device. */
  val isPasscodeEmployeeManagementEnabled: Boolean

  /** Whether employees clock in and out on this device. */
  val isTimecardEnabled: Boolean

  /** Emits the passcode setting each time it changes. */
  fun onEmployeeManagementSettingChanged(): Observable<Boolean>

  /** Emits the time tracking setting each time it changes. */
  fun onTimeTrackingSettingChanged(): Observable<Boolean>

  @Qualifier @Retention(RUNTIME) annotation class PasscodeEmployeeManagementEnabled

  @Qualifier @Retention(RUNTIME) annotation class GuestModeEnabled

  @Qualifier @Retention(RUNTIME) annotation class TimecardEnabled

  @Qualifier @Retention(RUNTIME) annotation class TransactionLockModeEnabled
}
