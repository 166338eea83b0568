package com.squareup.api

import android.app.Activity
import android.content.Intent
import com.squareup.analytics.Analytics
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.util.Clock
import javax.inject.Inject

/** An API request to open the reader settings: it succeeds when the seller leaves them. */
@SingleIn(ActivityScope::class)
class ApiReaderSettingsController @Inject constructor(
  private val clock: Clock,
  private val analytics: Analytics,
  private val apiRequestController: ApiRequestController
) {
  fun isReaderSettingsApiRequest(): Boolean =
    apiRequestController.requestParams?.isConnectReaderRequest == true

  /** Ends a reader settings request in success; false when none is served. */
  fun handleReaderSettingsDone(activity: Activity): Boolean {
    if (!isReaderSettingsApiRequest()) return false
    analytics.logEvent(
        ReaderSettingsFlowCompletedEvent(
            clock, apiRequestController.sequenceUuid,
            apiRequestController.requestParams!!.clientInfo.clientId,
            apiRequestController.requestStartTime
        )
    )
    apiRequestController.finish(activity, Activity.RESULT_OK, Intent())
    return true
  }
}
