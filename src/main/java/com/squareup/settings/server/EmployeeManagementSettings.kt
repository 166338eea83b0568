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

  /** When passcodes are asked for while passcode employee management is on. */
  val passcodeAccess: PasscodeAccess

  /** Whether the account lets employees use timecards. */
  fun canUseTimecards(): Boolean

  /** Whether the app locks after each transaction, asking for a passcode again. */
  val isTransactionLockModeEnabled: Boolean

  /** How long the app may go untouched before it locks. */
  val timeout: Timeout

  enum class PasscodeAccess {
    /** Nobody is asked for a passcode. */
    NO_PASSCODE,
    /** The guest works without a passcode; restricted actions ask for one. */
    PASSCODE_FOR_RESTRICTED_ACTIONS,
    /** Every employee unlocks the app with their passcode. */
    ALWAYS_REQUIRE_PASSCODE
  }

  /**
   * The inactivity timeouts, named as the account's preferences name them. Any of them but
   * [NEVER] also locks the app once it has been in the background for a while.
   */
  enum class Timeout(private val ms: Int) {
    THIRTY_SECONDS(30_000),
    ONE_MINUTE(60_000),
    FIVE_MINUTES(300_000),
    NEVER(0);

    fun timeoutInMs(): Int = ms

    fun shouldLockOnAppBackgrounded(): Boolean = this != NEVER

    companion object {
      /** The timeout named [name], in any case; [NEVER] for none or an unknown one. */
      @JvmStatic fun fromName(name: String?): Timeout =
        values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: NEVER
    }
  }

  @Qualifier @Retention(RUNTIME) annotation class PasscodeEmployeeManagementEnabled

  @Qualifier @Retention(RUNTIME) annotation class GuestModeEnabled

  @Qualifier @Retention(RUNTIME) annotation class TimecardEnabled

  @Qualifier @Retention(RUNTIME) annotation class TransactionLockModeEnabled
}
