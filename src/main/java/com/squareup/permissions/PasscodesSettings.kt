package com.squareup.permissions

import io.reactivex.Observable
import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * When the app asks for passcodes: on backing out of a sale, after an employee logs out, and
 * whether the team shares one passcode.
 */
interface PasscodesSettings {
  /** Emits the current state and each change of it. */
  fun state(): Observable<State>

  /** The state as it is now. */
  fun getLatestState(): State

  /** Whether [state] has a team passcode that unlocks the app as the guest. */
  fun isTeamPasscodeEnabled(state: State): Boolean

  /** The account owner as last known with a passcode, or null. */
  fun getAccountOwnerEmployee(): Employee?

  class State(
    /** The passcode the team shares, or null when there is none. */
    @JvmField val teamPasscode: String?,
    @JvmField val requirePasscodeWhenBackingOutOfSale: Boolean,
    @JvmField val requirePasscodeAfterLogout: Boolean
  ) {
    override fun equals(other: Any?): Boolean =
      other is State && teamPasscode == other.teamPasscode &&
          requirePasscodeWhenBackingOutOfSale == other.requirePasscodeWhenBackingOutOfSale &&
          requirePasscodeAfterLogout == other.requirePasscodeAfterLogout

    override fun hashCode(): Int =
      ((teamPasscode?.hashCode() ?: 0) * 31 + requirePasscodeWhenBackingOutOfSale.hashCode()) * 31 +
          requirePasscodeAfterLogout.hashCode()
  }

  @Qualifier @Retention(RUNTIME) annotation class BackingOutOfSaleSetting

  @Qualifier @Retention(RUNTIME) annotation class AfterLogOutSetting

  companion object {
    /** A passcode is asked when backing out of a sale until the seller says otherwise. */
    const val BACKING_OUT_OF_SALE_DEFAULT = true

    /** A passcode is asked after an employee logs out until the seller says otherwise. */
    const val AFTER_LOG_OUT_DEFAULT = true
  }
}
