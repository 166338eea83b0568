package com.squareup.loggedout

import android.app.Activity
import android.content.Context

/** Enters the logged-out flow: the login screens and the session-expired notice. */
interface LoggedOutStarter {
  fun startLoggedOutActivity(activity: Activity)

  fun showLogin(context: Context)

  fun showSessionExpired(context: Context)
}
