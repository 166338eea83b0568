package com.squareup.ui

import android.app.AlertDialog
import android.os.Bundle
import android.os.SystemClock
import android.widget.ProgressBar
import com.squareup.api.ApiActivityController
import com.squareup.api.ApiErrorResult
import com.squareup.sdk.reader.api.R
import javax.inject.Inject

/**
 * Where an API request comes in (ResultFragment starts it for a result): [ApiActivityController]
 * validates the request while a spinner shows, then hands it to the main activity or ends it with
 * the error result.
 */
class ApiActivity : SquareActivity() {
  @Inject lateinit var apiActivityController: ApiActivityController

  private var useDefaultExitAnimation = false

  override val runsInLoggedInScope: Boolean
    get() = false

  override fun inject(component: Any) {
    (component as Component).inject(this)
  }

  override fun doCreate(savedInstanceState: Bundle?) {
    val createdUptime = SystemClock.uptimeMillis()
    setContentView(layoutInflater.inflate(R.layout.api_activity, null))
    val progressBar = findViewById<ProgressBar>(R.id.api_activity_progress)
    apiActivityController.onCreate(this, progressBar, createdUptime, savedInstanceState)
  }

  override fun onResume() {
    super.onResume()
    apiActivityController.onResume()
  }

  override fun onPause() {
    apiActivityController.onPause()
    super.onPause()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    apiActivityController.onSaveInstanceState(outState)
  }

  override fun onDestroy() {
    apiActivityController.onDestroy()
    super.onDestroy()
  }

  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    apiActivityController.doBackPressed()
  }

  /** The request can't be answered (it came from nowhere to answer): says why, then [onDismiss]. */
  fun showInvalidStartDialog(
    errorResult: ApiErrorResult,
    errorDescription: String,
    onDismiss: Runnable
  ) {
    AlertDialog.Builder(this)
        .setTitle(R.string.api_error_title)
        .setMessage(errorDescription)
        .setPositiveButton(R.string.ok, null)
        .setOnDismissListener { onDismiss.run() }
        .show()
  }

  /** Lets the next [finish] play the platform's exit animation rather than none. */
  fun useDefaultExitAnimation() {
    useDefaultExitAnimation = true
  }

  override fun finish() {
    super.finish()
    if (!useDefaultExitAnimation) overridePendingTransition(0, 0)
  }

  interface Component {
    fun inject(apiActivity: ApiActivity)
  }
}
