package com.squareup.sdk.reader2.authorization

import com.squareup.sdk.reader2.core.Callback
import com.squareup.sdk.reader2.core.Result

/**
 * Authorizes this device to take payments for one location of a seller, and ends that
 * authorization. Call it on the main thread; results arrive there too.
 */
interface AuthorizationManager {
  /** True once [authorize] has succeeded, until [deauthorize]. */
  val isAuthorized: Boolean

  /** True while an [authorize] call waits for the server. */
  val isAuthorizationInProgress: Boolean

  /** The location payments are taken for, or null while not authorized. */
  val authorizedLocation: AuthorizedLocation?

  /**
   * Authorizes the device for [locationId] with the seller's OAuth [accessToken]. The callback gets
   * the authorized location, or a failure: a usage error when the device is already authorized or
   * authorizing, or either argument is blank.
   */
  fun authorize(
    accessToken: String,
    locationId: String,
    callback: Callback<Result<AuthorizedLocation, AuthorizeErrorCode>>
  )

  /** Ends the authorization; the device takes no payments until it is authorized again. */
  fun deauthorize()
}
