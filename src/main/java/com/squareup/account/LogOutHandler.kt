package com.squareup.account

/** Ends the session. */
interface LogOutHandler {
  fun logOut(reason: LogOutReason)
}
