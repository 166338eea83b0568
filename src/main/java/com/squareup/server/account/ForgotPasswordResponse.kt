package com.squareup.server.account

import com.squareup.server.SimpleResponse

/** The answer to a password reset request; [message] is shown to the user when it succeeds. */
class ForgotPasswordResponse(
  success: Boolean,
  title: String?,
  message: String?
) : SimpleResponse(success, title, message)
