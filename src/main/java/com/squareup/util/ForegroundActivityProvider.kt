package com.squareup.util

import android.app.Activity
import io.reactivex.Observable

/**
 * Classes that need [Activity] instances should depend upon this service rather than
 * holding on to an activity instance.
 */
interface ForegroundActivityProvider {
  /**
   * Emits the currently resumed Activity instance. May be an empty Optional.
   */
  fun resumedActivity(): Observable<Optional<Activity>>

  /**
   * Emits the most recently created Activity instance. May be an empty Optional.
   */
  fun latestCreatedActivity(): Observable<Optional<Activity>>

  /**
   * Returns the Activity that is currently in the foreground, or `null`.
   */
  fun foregroundActivity(): Activity?

  /**
   * Fetch the count of activities created.
   */
  val activityCreatedCount: Int
}
