/*
 * Tracks whether any of the app's activities is in the foreground and publishes that as a Boolean
 * stream. Callbacks are registered with the Application when the Mortar scope is entered and
 * removed when it exits, so updates arrive only between those two calls. A resume pushes true, and
 * a pause pushes false unless the activity is being recreated for a configuration change.
 */
package com.squareup.cardreaders

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

@SingleIn(AppScope::class)
class RealCardreadersLifecycleListener @Inject constructor(
  private val application: Application
) : ActivityLifecycleCallbacks, Scoped, CardreadersLifecycleListener {

  /**
   * Starts at false, so a subscriber that arrives before any resume gets false at once.
   */
  private val resumed = BehaviorRelay.createDefault(false)
  /**
   * Repeated values are dropped, so two resumes in a row emit a single true, and hide() keeps
   * subscribers from pushing values into the relay.
   */
  private val isResumed = resumed.hide().distinctUntilChanged()

  override fun onEnterScope(scope: MortarScope) {
    application.registerActivityLifecycleCallbacks(this)
  }

  override fun onExitScope() {
    application.unregisterActivityLifecycleCallbacks(this)
  }

  override fun isResumed(): Observable<Boolean> = isResumed

  override fun onActivityResumed(activity: Activity) {
    resumed.accept(true)
  }

  override fun onActivityPaused(activity: Activity) {
    // A pause caused by a configuration change is not treated as leaving the foreground.
    if (!activity.isChangingConfigurations) {
      resumed.accept(false)
    }
  }

  override fun onActivityCreated(
    activity: Activity,
    savedInstanceState: Bundle?
  ) = Unit

  override fun onActivityDestroyed(activity: Activity) = Unit
  override fun onActivitySaveInstanceState(
    activity: Activity,
    outState: Bundle
  ) = Unit

  override fun onActivityStarted(activity: Activity) = Unit
  override fun onActivityStopped(activity: Activity) = Unit
}
