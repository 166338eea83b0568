package com.squareup.api

import android.app.Activity
import android.content.Intent
import com.f2prateek.rx.preferences2.Preference
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.pauses.PauseAndResumeRegistrar
import com.squareup.pauses.PausesAndResumes
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * The API request the main activity serves, read from the intent [ApiActivityController] started
 * it with. A result handed in is sent back to the caller, ending the activity, once it runs.
 */
@SingleIn(ActivityScope::class)
class ApiRequestController @Inject constructor(
  private val apiSessionLogger: ApiSessionLogger,
  private val pauseAndResumeRegistrar: PauseAndResumeRegistrar,
  @LatestApiSequenceUuid private val latestApiSequenceUuid: Preference<String>
) : Scoped {
  private var activity: Activity? = null
  private var running = false
  private var pendingResult: Pair<Int, Intent>? = null

  /** The request served, or null when the activity serves none. */
  var requestParams: RequestParams? = null
    private set
  var sequenceUuid: String? = null
    private set
  var requestStartTime: Long = 0
    private set

  /** The activity starts on [intent]; one that carries a sequence id is an API request's. */
  fun onActivityCreated(activity: Activity, intent: Intent) {
    this.activity = activity
    val uuid = intent.getStringExtra(ApiActivityController.EXTRA_SEQUENCE_UUID) ?: return
    val params = RequestParams(intent)
    requestParams = params
    sequenceUuid = uuid
    requestStartTime = intent.getLongExtra(ApiActivityController.EXTRA_REQUEST_START_TIME, 0)
    latestApiSequenceUuid.set(uuid)
    apiSessionLogger.onApiSessionStarted(params.clientInfo.clientId, uuid)
  }

  fun isApiRequest(): Boolean = requestParams != null

  val clientId: String?
    get() = requestParams?.clientInfo?.clientId

  /** Whether the request's result is set. */
  val hasResult: Boolean
    get() = pendingResult != null

  /**
   * Ends the request with [resultCode] and [data]: the result is set at once, and the activity
   * finishes as soon as it runs. Only the first result counts.
   */
  fun sendResult(resultCode: Int, data: Intent) {
    if (!isApiRequest() || pendingResult != null) return
    pendingResult = resultCode to data
    activity?.setResult(resultCode, data)
    deliver()
  }

  override fun onEnterScope(scope: MortarScope) {
    pauseAndResumeRegistrar.register(scope, object : PausesAndResumes {
      override fun onPause() {
        running = false
      }

      override fun onResume() {
        running = true
        deliver()
      }
    })
  }

  override fun onExitScope() {
    if (isApiRequest()) apiSessionLogger.onApiSessionEnded()
    activity = null
  }

  private fun deliver() {
    if (pendingResult == null || !running) return
    activity?.finish()
  }
}
