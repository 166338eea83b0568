package com.squareup.permissions.ui

import io.reactivex.Observable

/** Tells the main activity when to show or take away the passcode lock screen. */
interface LockScreenMonitor {
  val events: Observable<Event>

  /** Whether the lock screen should be up now. */
  fun lockScreenShouldShow(): Boolean

  enum class Event {
    ShowPermissionDenied,
    ShowEnterPasscodeToUnlock,
    DismissPermissionDenied,
    ResumeForRepeatedPasscode,
    ResetHistory
  }
}
