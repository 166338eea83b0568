/*
 * Publishes the screen size info as a shared stream: each configuration-change signal from the
 * monitor makes it call the provider again, and it also calls the provider once when a subscriber
 * connects. Repeated equal values are dropped. currentScreenSize hands this stream and the
 * provider to getValueOrProvideDefault.
 */
package com.squareup.utilities.ui

import android.app.Application
import com.squareup.dagger.AppScope
import com.squareup.util.AndroidConfigurationChangeMonitor
import com.squareup.util.Device
import com.squareup.util.DeviceScreenSizeInfo
import com.squareup.util.rx2.getValueOrProvideDefault
import com.squareup.util.rx2.startWithLazy
import com.squareup.util.screenSize
import com.squareup.util.viewContext
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Real implementation of [Device].
 */
@ContributesBinding(AppScope::class)
class RealDevice(
    configurationChangeMonitor: AndroidConfigurationChangeMonitor,
    private val screenInfoProvider: () -> DeviceScreenSizeInfo
) : Device {
  @Inject constructor(
      context: Application,
      configurationChangeMonitor: AndroidConfigurationChangeMonitor
  ) : this(
      configurationChangeMonitor,
      context.viewContext::screenSize
  )

  /**
   * Nothing is computed until someone subscribes. replay(1) gives later subscribers the latest
   * value. Once the last subscriber leaves, refCount disconnects, and the next subscriber starts
   * again with a fresh provider call.
   */
  override val screenSize: Observable<DeviceScreenSizeInfo> =
    configurationChangeMonitor.onConfigurationMaybeChanged
        .map { screenInfoProvider() }
        .startWithLazy { screenInfoProvider() }
        .distinctUntilChanged()
        .replay(1)
        .refCount()

  override val currentScreenSize: DeviceScreenSizeInfo
    get() = getValueOrProvideDefault(screenSize, screenInfoProvider)
}
