package com.squareup.sdk.reader.authorization

import com.squareup.util.Clock

/** The authorization attempt of [sequenceUuid] succeeded. */
class ReaderSdkLoginSuccessEvent(
  clock: Clock,
  sequenceUuid: String,
  clientId: String,
  requestStartTime: Long
) : ReaderSdkLoginEvent(clock, sequenceUuid, clientId, requestStartTime, "Reader SDK Login Success")
