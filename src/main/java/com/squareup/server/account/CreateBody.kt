package com.squareup.server.account

/** The request body that creates a merchant account. */
class CreateBody(
  val email: String,
  val password: String
)
