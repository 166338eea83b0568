package com.squareup.development.drawer

import javax.inject.Inject

/**
 * No-op [DevDrawerDialogHelper]; there's nothing to do here in release builds.
 */
class ReleaseDevDrawerDialogHelper @Inject constructor() : DevDrawerDialogHelper {
  /**
   * Hosts are ignored, so takeHost and dropHost need not be paired here.
   */
  override fun takeHost(devDrawerHost: DevDrawerDialogHelper.DevDrawerHost) = Unit

  override fun dropHost(devDrawerHost: DevDrawerDialogHelper.DevDrawerHost) = Unit
}
