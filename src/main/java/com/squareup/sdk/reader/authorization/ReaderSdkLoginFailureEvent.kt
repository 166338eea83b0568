/*
 * Records a failed authorization attempt as the login event named Reader SDK Login Failure. It
 * adds the failure's debug code as error_code next to the timing fields the events share.
 */
package com.squareup.sdk.reader.authorization

import com.squareup.util.Clock

/** The authorization attempt of [sequenceUuid] failed, for [errorResult]. */
class ReaderSdkLoginFailureEvent(
  clock: Clock,
  sequenceUuid: String,
  clientId: String,
  errorResult: AuthorizeErrorResult,
  requestStartTime: Long
) : ReaderSdkLoginEvent(clock, sequenceUuid, clientId, requestStartTime, "Reader SDK Login Failure") {
  @JvmField val error_code: String = errorResult.debugCode
}
