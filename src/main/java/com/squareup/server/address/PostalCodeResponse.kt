package com.squareup.server.address

import com.squareup.server.SimpleResponse

/** The places a postal code covers; empty when the code is not known. */
class PostalCodeResponse(
  success: Boolean,
  title: String?,
  message: String?,
  val locations: List<PostalLocation>? = null
) : SimpleResponse(success, title, message)
