package com.squareup.sdk.reader.authorization

import android.app.Activity
import android.content.Intent
import com.squareup.account.LegacyAuthenticator
import com.squareup.api.ApiErrorResult
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.util.ForegroundActivityProvider
import javax.inject.Inject
import shadow.com.squareup.mortar.disposeOnExit
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Ends the SDK's main activity when the seller is logged out while it runs (the app deauthorized
 * the device, or the session expired): the request that started it gets USER_NOT_LOGGED_IN, which
 * the result fragment reports as not authorized.
 */
@SingleIn(ActivityScope::class)
class ReaderSdkLogoutListener @Inject constructor(
  private val authenticator: LegacyAuthenticator,
  private val activityProvider: ForegroundActivityProvider
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    authenticator.onLoggingOut()
        .subscribe { activityProvider.foregroundActivity()?.let(::finishNotLoggedIn) }
        .disposeOnExit(scope)
  }

  override fun onExitScope() = Unit

  private fun finishNotLoggedIn(activity: Activity) {
    if (activity.isFinishing) return
    val errorResult = ApiErrorResult.USER_NOT_LOGGED_IN
    activity.setResult(
        Activity.RESULT_CANCELED,
        Intent()
            .putExtra(EXTRA_ERROR_CODE, errorResult.name)
            .putExtra(
                EXTRA_ERROR_DESCRIPTION,
                activity.resources.getString(errorResult.errorDescriptionResourceId)
            )
    )
    activity.finish()
  }

  private companion object {
    const val EXTRA_ERROR_CODE = "com.squareup.pos.ERROR_CODE"
    const val EXTRA_ERROR_DESCRIPTION = "com.squareup.pos.ERROR_DESCRIPTION"
  }
}
