/*
 * Sets or clears FLAG_SECURE on the activity window from a set of open secure-session keys.
 * Entering or leaving a session adds or removes a key on the main thread, and each change rechecks
 * whether any session is still open. isSecure caches the last applied state, so window flags
 * change only on transitions and only while a view is attached. Session keys are written to the
 * saved bundle and read back in onLoad, so they survive activity recreation.
 */
package com.squareup.secure

import android.app.Activity
import android.os.Bundle
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import javax.inject.Inject
import shadow.mortar.Presenter
import shadow.mortar.bundler.BundleService
import shadow.timber.log.Timber

/**
 * Sets [FLAG_SECURE] on the hosting activity while at least one secure session is open.
 */
@SingleIn(ActivityScope::class)
class SecureScopeManager @Inject constructor(
  @Main private val mainThreadEnforcer: ThreadEnforcer
) : Presenter<Activity>() {

  /**
   * Because this is a set, entering twice with the same key and then leaving once closes that
   * session.
   */
  private val secureSessions = mutableSetOf<String>()
  /**
   * Null means no state is recorded, so the next update applies the flag whichever way the
   * sessions point.
   */
  private var isSecure: Boolean? = null

  override fun extractBundleService(activity: Activity): BundleService =
    BundleService.getBundleService(activity)

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    if (savedInstanceState != null) {
      savedInstanceState.getStringArray(SESSIONS)?.toCollection(secureSessions)
    }
    isSecure = null // Force an update regardless the current state.
    updateFlagSecure()
  }

  override fun onSave(outState: Bundle) {
    super.onSave(outState)
    outState.putStringArray(SESSIONS, secureSessions.toTypedArray())
  }

  fun enterSecureSession(key: String) {
    mainThreadEnforcer.confine()
    secureSessions.add(key)
    updateFlagSecure()
  }

  fun leaveSecureSession(key: String) {
    mainThreadEnforcer.confine()
    secureSessions.remove(key)
    updateFlagSecure()
  }

  private fun updateFlagSecure() {
    val isSecureByDefault = secureSessions.isNotEmpty()

    // Apply is only called if permitted by hasView and only if the FLAG_SECURE
    // is changing from its current value.
    if (isSecure != isSecureByDefault && hasView()) {
      isSecure = isSecureByDefault
      if (isSecureByDefault) {
        Timber.tag("SecureScopeManager").d("Setting FLAG_SECURE [ON]")
        view.window.addFlags(FLAG_SECURE)
      } else {
        Timber.tag("SecureScopeManager").d("Setting FLAG_SECURE [OFF]")
        view.window.clearFlags(FLAG_SECURE)
      }
    }
  }

  companion object {
    private const val SESSIONS = "secure_sessions"
  }
}
