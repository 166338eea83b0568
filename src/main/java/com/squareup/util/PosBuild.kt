package com.squareup.util

/**
 * Version and build information of the running app.
 */
interface PosBuild {
  /** The version code of this build. */
  val registerVersionCode: Int

  /**
   * The version name this app was built from, of the form MAJOR.MINOR.BUILD.
   */
  val registerVersionName: String

  /**
   * The Git sha this app was built from.
   */
  val gitSha: String

  /**
   * The user-facing version of the card reader library this build was created with.
   */
  val rikerVersion: String

  /**
   * The build timestamp.
   */
  val buildTimestamp: Long


  /**
   * The suffix that was used to create the SDK AAR artifact.
   */
  val sdkSuffix: String

  /** The BuildFlavor this app was built with. */
  val buildFlavor: BuildFlavor
}
