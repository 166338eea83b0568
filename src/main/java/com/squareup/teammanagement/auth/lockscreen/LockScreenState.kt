/*
 * Parcelable lock screen states: showing the lock screen with a screen-size flag, or inside the
 * timecards or badge authentication flow.
 */
package com.squareup.teammanagement.auth.lockscreen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LockScreenState : Parcelable {
  @Parcelize
  data class ShowingLockScreen(val isPhoneOrPortraitLessThan10Inches: Boolean) : LockScreenState()

  @Parcelize
  object InTimecardsWorkflow : LockScreenState()

  @Parcelize
  object InBadgeAuthenticationFlow : LockScreenState()
}
