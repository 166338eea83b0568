package com.squareup.server.activation

import com.squareup.server.SimpleResponse

/** What the server offers for activating an account. */
class ActivationResources(
  success: Boolean,
  title: String?,
  message: String?
) : SimpleResponse(success, title, message)

/** How far the account's activation has come. */
class ActivationStatus(
  success: Boolean,
  title: String?,
  message: String?
) : SimpleResponse(success, title, message)

/** The web page that activates the account. */
class ActivationUrl(
  success: Boolean,
  title: String?,
  message: String?
) : SimpleResponse(success, title, message)
