package com.squareup.merchantprofile

/** How buyers reach the business, as its public profile lists it. */
data class ContactInfo(
  val phone: String?,
  val email: String?,
  val facebook: String?,
  val twitter: String?,
  val website: String?,
  val instagram: String?
)
