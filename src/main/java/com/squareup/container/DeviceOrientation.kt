/*
 * Turns an optional orientation-lock policy into an Orientation for this device and applies it to
 * an activity. getOrientation takes the phone or tablet value from the policy. requestOrientation
 * sends UNLOCKED to requestUnlockOrientation and anything else to requestLock. requestLock
 * compares the family of the activity's currently requested orientation with the target, and
 * writes a new request only when the family differs or is unknown.
 */
package com.squareup.container

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.appcompat.app.AppCompatActivity
import com.squareup.util.Activities
import com.squareup.util.DeviceScreenSizeInfo
import com.squareup.workflow.pos.Orientation
import shadow.timber.log.Timber

fun DeviceScreenSizeInfo.getOrientation(locker: LocksOrientation?): Orientation {
  // With no policy, or when isAndroidOWithBadAspectRatio holds, the result is UNLOCKED before the
  // device class is checked.
  return if (locker == null || isAndroidOWithBadAspectRatio) {
    Orientation.UNLOCKED
  } else when {
    isPhone ->
      locker.orientationForPhone

    isTablet ->
      locker.orientationForTablet

    else ->
      throw IllegalStateException("Device is somehow neither a phone nor a tablet.")
  }
}

fun DeviceScreenSizeInfo.requestOrientation(
  orientation: Orientation,
  activity: AppCompatActivity
) {
  // Unlocked allows the system or user to use whatever behavior they want.
  when (orientation) {
    Orientation.UNLOCKED -> requestUnlockOrientation(activity)
    else -> requestLock(activity, orientation)
  }
}

/**
 * Unlocks device orientation.
 */
fun DeviceScreenSizeInfo.requestUnlockOrientation(activity: Activity?) {
  // This is the same guard as in getOrientation; in that case the activity's requested orientation
  // is left untouched.
  if (isAndroidOWithBadAspectRatio) {
    return
  }
  if (activity != null) {
    Timber.tag("DeviceOrientation").d("unlock")
    activity.requestedOrientation = Orientation.UNLOCKED.androidOrientation
  }
}

/**
 * Requests a lock on a particular orientation.
 * [Orientation.LANDSCAPE] will check for all of [ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE],
 * [ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE] and
 * [ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE]
 * [Orientation.PORTRAIT] will do a similar check for portrait orientations.
 *
 * @return True if the lock was requested while the activity is running and the device is
 * currently in the other orientation, false otherwise.
 */
fun DeviceScreenSizeInfo.requestLock(
  activity: AppCompatActivity,
  orientation: Orientation
): Boolean {
  if (orientation == Orientation.UNLOCKED) {
    Timber.tag("DeviceOrientation").d("already unlocked")
    return false
  }

  // Only LANDSCAPE and SENSOR_LANDSCAPE count as landscape targets; every other non-UNLOCKED value
  // is handled as portrait.
  val shouldBeLandscape =
    orientation == Orientation.LANDSCAPE || orientation == Orientation.SENSOR_LANDSCAPE

  // This reads the activity's last requested value, not the physical screen; the when below sorts
  // it into landscape, portrait or neither.
  val currentOrientation = activity.requestedOrientation

  return when (currentOrientation) {
    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> {
      // Only the family is compared, so a change from LANDSCAPE to SENSOR_LANDSCAPE is skipped and
      // returns false.
      if (shouldBeLandscape) {
        Timber.tag("DeviceOrientation")
          .d("already %s: landscape(%s)", orientation, currentOrientation)
        return false
      }

      Timber.tag("DeviceOrientation").d("lock: %s", orientation)
      activity.requestedOrientation = orientation.androidOrientation

      if (Activities.isRunning(activity)) {
        // In this branch the target is always portrait, so this returns isLandscape: true while
        // the screen is still landscape and has to rotate.
        return if (shouldBeLandscape) isPortrait else isLandscape
      } else {
        return false
      }
    }
    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT -> {
      if (!shouldBeLandscape) {
        Timber.tag("DeviceOrientation")
          .d("already %s: portrait(%s)", orientation, currentOrientation)
        return false
      } else {
        Timber.tag("DeviceOrientation").d("lock: %s", orientation)
        activity.requestedOrientation = orientation.androidOrientation

        if (Activities.isRunning(activity)) {
          // For example, if the current value is SCREEN_ORIENTATION_PORTRAIT and the target is
          // LANDSCAPE, a running activity that still reports isPortrait gives true.
          return if (shouldBeLandscape) isPortrait else isLandscape
        } else {
          return false
        }
      }
    }
    else -> {
      // Any other current value, such as unspecified, always gets the new request, and the result
      // then depends only on isPortrait or isLandscape.
      Timber.tag("DeviceOrientation").d("lock: %s", orientation)
      activity.requestedOrientation = orientation.androidOrientation

      if (Activities.isRunning(activity)) {
        return if (shouldBeLandscape) isPortrait else isLandscape
      } else {
        return false
      }
    }
  }
}
