package com.squareup.firebase.versions

/** The Google Play services versions reported with each crash. */
interface PlayServicesVersions {
  /** The version the app was built against. */
  val clientVersion: String

  /** The version installed on the device. */
  val installedVersion: String
}
