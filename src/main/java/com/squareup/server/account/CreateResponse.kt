package com.squareup.server.account

import com.squareup.server.SimpleResponse

/** The answer to creating a merchant account. */
class CreateResponse(
  success: Boolean,
  title: String?,
  message: String?
) : SimpleResponse(success, title, message)
