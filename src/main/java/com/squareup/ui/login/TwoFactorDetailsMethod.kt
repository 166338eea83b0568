package com.squareup.ui.login

/** The kinds of second factor a user may enroll in. */
enum class TwoFactorDetailsMethod {
  GOOGLE_AUTH,
  SMS
}
