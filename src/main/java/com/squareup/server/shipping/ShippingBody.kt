package com.squareup.server.shipping

import com.squareup.CountryCode

/** The address to ship to, and the name to ship it to. */
class ShippingBody(
  val name: String,
  val street: String,
  val apartment: String,
  val city: String,
  val state: String,
  val postal_code: String,
  val country_code: CountryCode?
)
