/*
 * Fetches an activation URL from the activation service, sending a callback URI built from this
 * app's own launch intent; the callback is rebuilt on every request.
 */
package com.squareup.onboarding

import android.app.Application
import android.content.Intent
import com.squareup.server.SimpleStandardResponse
import com.squareup.server.activation.ActivationService
import com.squareup.server.activation.ActivationUrl
import javax.inject.Inject

class ActivationServiceHelper @Inject constructor(
  private val application: Application,
  private val service: ActivationService
) {

  fun activationUrl(): SimpleStandardResponse<ActivationUrl> {
    return service.activationUrl(callbackUrl)
  }

  private val callbackUrl: String
    get() {
      val packageName = application.packageName
      // The launch intent is null when the package has no launch entry. Each safe call below is
      // then skipped, and the callback sent is an empty string.
      val intent = application.packageManager.getLaunchIntentForPackage(packageName)
      intent?.addCategory(Intent.CATEGORY_LAUNCHER)
      intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
      intent?.putExtra("complete", true)

      return intent?.toUri(Intent.URI_INTENT_SCHEME) ?: ""
    }
}
