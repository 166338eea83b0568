/*
 * Keeps track of activities through application lifecycle callbacks, registered on entering the
 * app scope and removed on exit, and publishes both the resumed activity and the newest activity
 * not yet destroyed. Each callback first updates a field or the list, then pushes the new value
 * into a BehaviorRelay, so late subscribers get the current value at once.
 */
package com.squareup.android.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.util.ActivityLifecycleCallbacksAdapter
import com.squareup.util.ForegroundActivityProvider
import com.squareup.util.Optional
import io.reactivex.Observable
import java.util.LinkedList
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class, boundType = ForegroundActivityProvider::class)
class ActivityListener @Inject constructor(
  private val application: Application,
  @Main private val threadEnforcer: ThreadEnforcer
) : ActivityLifecycleCallbacksAdapter(), ForegroundActivityProvider, Scoped {
  /**
   * Activities created and not yet destroyed, in creation order; its last element becomes the
   * published created activity after a destroy.
   */
  private val createdActivities = LinkedList<Activity>()

  /**
   * Never decremented, so an activity that is destroyed and recreated counts twice.
   */
  private var _activityCreatedCount = 0
  override val activityCreatedCount get() = _activityCreatedCount

  override fun onEnterScope(scope: MortarScope) {
    application.registerActivityLifecycleCallbacks(this)
  }

  // Exit scope only happens in UI tests.
  override fun onExitScope() {
    // Throws while any activity is still listed, before unregistering, so in that case the
    // callbacks stay registered.
    if (createdActivities.isNotEmpty()) {
      throw IllegalStateException(
          "All activities should already be destroyed when the app scope is destroyed(which only happens in" +
              " UI tests). Created:\n" + createdActivities.joinToString("\n")
      )
    }
    application.unregisterActivityLifecycleCallbacks(this)
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    _activityCreatedCount++
    createdActivities.add(activity)
    createdActivityRelay.accept(Optional.of(activity))
  }

  private var foregroundActivity: Activity? = null

  // Relays the currently resumed activity, or Optional.empty() if none is resumed.
  private val resumedActivityRelay: BehaviorRelay<Optional<Activity>> =
      BehaviorRelay.createDefault(Optional.empty())
  /**
   * Both relays are built during construction, before onEnterScope can register callbacks, so
   * declaring them below the callbacks is harmless.
   */
  private val createdActivityRelay: BehaviorRelay<Optional<Activity>> =
      BehaviorRelay.createDefault(Optional.empty())

  override fun onActivityResumed(activity: Activity) {
    foregroundActivity = activity
    resumedActivityRelay.accept(Optional.of(activity))
  }

  override fun onActivityPaused(activity: Activity) {
    // Identity check: after resume A, resume B, pause A, the foreground stays B and nothing is
    // emitted.
    if (foregroundActivity === activity) {
      foregroundActivity = null
      resumedActivityRelay.accept(Optional.empty())
    }
  }

  override fun onActivityDestroyed(activity: Activity) {
    createdActivities.remove(activity)
    // Example: create A, create B, destroy B emits A; then destroy A emits empty.
    if (createdActivities.isEmpty()) {
      createdActivityRelay.accept(Optional.empty())
    } else {
      createdActivityRelay.accept(Optional.of(createdActivities.last))
    }
  }

  /**
   * Returns the currently resumed activity, if any. Must be called on the main thread.
   */
  override fun foregroundActivity(): Activity? {
    threadEnforcer.confine()
    return foregroundActivity
  }

  /**
   * distinctUntilChanged drops a value equal to the one just emitted, such as a second resume of
   * the same activity.
   */
  override fun resumedActivity(): Observable<Optional<Activity>> =
      resumedActivityRelay.distinctUntilChanged()

  override fun latestCreatedActivity(): Observable<Optional<Activity>> =
    createdActivityRelay.distinctUntilChanged()
}
