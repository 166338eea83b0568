package com.squareup.api

import android.app.Activity
import android.content.Intent
import com.squareup.analytics.Analytics
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.util.Clock
import javax.inject.Inject

/** An API request to open the reader settings: it ends, with success, when the seller leaves them. */
@SingleIn(ActivityScope::class)
class ApiReaderSettingsController @Inject constructor(
  private val clock: Clock,
  private val analytics: Analytics,
  private val apiRequestController: ApiRequestController
) {
  fun isApiReaderSettingsRequest(): Boolean =
    apiRequestController.requestParams?.isConnectReaderRequest == true

  /** The seller left the reader settings: the request ends. False when none is served. */
  fun handleReaderSettingsFinished(): Boolean {
    if (!isApiReaderSettingsRequest()) return false
    analytics.logEvent(
        ReaderSettingsFinishedEvent(
            clock, apiRequestController.sequenceUuid, apiRequestController.clientId,
            apiRequestController.requestStartTime
        )
    )
    apiRequestController.sendResult(Activity.RESULT_OK, Intent())
    return true
  }
}
