package com.squareup.util

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import com.squareup.sdk.reader.api.R

// Height-to-width ratio at or above which a display counts as too tall.
private const val TOO_TALL = 1.86f

// Height-to-width ratio at or below which a display counts as too wide.
private const val TOO_WIDE = 0.53763443f

/**
 * Values that describe conditions that affect what the device screen
 * and Activity size are.
 */
val View.screenSize: DeviceScreenSizeInfo get() = context.screenSize

val Context.screenSize: DeviceScreenSizeInfo
  get() {
    val resources = resources
    // Builds a new snapshot from resources on every read; it does not update itself.
    return DeviceScreenSizeInfo(
        resources.getBoolean(R.bool.sq_is_portrait),
        resources.getBoolean(R.bool.sq_is_tablet),
        resources.getBoolean(R.bool.sq_is_large_tablet),
        resources.getBoolean(R.bool.sq_is_extra_large_tablet),
        isWidescreen(ScreenParameters.getScreenDimens(this)),
        isAndroidOWithBadAspectRatio(Build.VERSION.SDK_INT, resources.displayMetrics)
    )
  }

fun isWidescreen(screenDimens: Point): Boolean {
  // For example, 1280x800 gives 3840 > 3200, so it is widescreen. 1024x768 is exactly 4:3 and is
  // not. The check works in either orientation.
  return screenDimens.x * 3 > screenDimens.y * 4 || screenDimens.y * 3 > screenDimens.x * 4
}

fun isAndroidOWithBadAspectRatio(sdkInt: Int, displayMetrics: DisplayMetrics): Boolean {
  // Only API 26 exactly; other versions always give false.
  if (sdkInt != Build.VERSION_CODES.O) return false

  // For example, 2160/1080 = 2.0 ≥ 1.86, which counts as too tall. A zero width gives Infinity,
  // which also counts as too tall.
  val ratio = displayMetrics.heightPixels.toFloat() / displayMetrics.widthPixels.toFloat()

  return ratio >= TOO_TALL || ratio <= TOO_WIDE
}

/** [screenSize] of [view], for callers that name it as a function. */
@JvmName("screenSizeOf")
fun getScreenSize(view: View): DeviceScreenSizeInfo = view.screenSize
