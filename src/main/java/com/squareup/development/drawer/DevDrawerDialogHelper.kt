/*
 * Lets a host that supplies a context, a bundle service and drawer sections be attached with
 * takeHost and detached with dropHost.
 */
package com.squareup.development.drawer

import android.content.Context
import shadow.mortar.bundler.BundleService

/**
 * Used to bridge mortar scopes with dialog objects.
 */
interface DevDrawerDialogHelper {

  interface DevDrawerHost {
    val context: Context
    val bundleService: BundleService
    val devDrawerSections: Set<@JvmSuppressWildcards DevDrawerSection>
  }

  fun takeHost(devDrawerHost: DevDrawerHost)

  fun dropHost(devDrawerHost: DevDrawerHost)
}
