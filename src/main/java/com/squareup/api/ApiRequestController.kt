package com.squareup.api

import android.app.Activity
import android.content.Intent
import com.f2prateek.rx.preferences2.Preference
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.pauses.PauseAndResumeRegistrar
import javax.inject.Inject

/**
 * The API request the main activity serves (the intent ApiActivity forwarded to it, after
 * validation) and the result it ends with, which goes back to the app that asked. Its sequence id
 * is kept as the latest one and marks the events logged meanwhile.
 */
@SingleIn(ActivityScope::class)
class ApiRequestController @Inject constructor(
  private val apiSessionLogger: ApiSessionLogger,
  private val pauseAndResumeRegistrar: PauseAndResumeRegistrar,
  @LatestApiSequenceUuid private val latestApiSequenceUuid: Preference<String>
) {
  /** The request being served, null while none is. */
  var requestParams: RequestParams? = null
    private set
  var sequenceUuid: String? = null
    private set
  var requestStartTime = 0L
    private set

  /** Serves the API request [intent] carries; an intent with no client id carries none. */
  fun onNewIntent(intent: Intent) {
    val params = RequestParams(intent)
    val clientId = params.clientInfo.clientId ?: return
    requestParams = params
    // The extras ApiActivityController puts on the intent it forwards.
    sequenceUuid = intent.getStringExtra("SEQUENCE_UUID")
    requestStartTime = intent.getLongExtra("REQUEST_START_TIME", 0)
    sequenceUuid?.let {
      latestApiSequenceUuid.set(it)
      apiSessionLogger.startSession(clientId, it)
    }
  }

  fun isApiRequest(): Boolean = requestParams != null

  /**
   * Ends the request: [result] (with the caller's state) goes back to the app that asked, and
   * [activity] finishes as soon as it runs.
   */
  fun finish(activity: Activity, resultCode: Int, result: Intent) {
    val params = requestParams ?: return
    requestParams = null
    apiSessionLogger.endSession()
    params.state?.let { result.putExtra(RequestParams.EXTRA_STATE, it) }
    pauseAndResumeRegistrar.isRunningState()
        .filter { it }
        .take(1)
        .subscribe {
          activity.setResult(resultCode, result)
          activity.finish()
        }
  }
}
