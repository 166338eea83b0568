/*
 * Environment key for screen size info. Reading it before the container provides a value throws
 * IllegalStateException from its default.
 */
package com.squareup.container.inversion

import com.squareup.util.DeviceScreenSizeInfo
import com.squareup.workflow1.ui.ViewEnvironmentKey

/**
 * [ViewEnvironmentKey] for the [DeviceScreenSizeInfo] provided by the container.
 */
object ScreenSizeKey : ViewEnvironmentKey<DeviceScreenSizeInfo>(
    DeviceScreenSizeInfo::class
) {
  override val default: DeviceScreenSizeInfo
    get() = error("${ScreenSizeKey::class} should have been provided by container.")

}
