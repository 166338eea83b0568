package com.squareup.server.shipping

import com.squareup.server.SimpleResponse

/** The answer to storing a shipping address. */
class UpdateAddressResponse(
  success: Boolean,
  title: String?,
  message: String?
) : SimpleResponse(success, title, message)
