package com.squareup.drmid

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ALLOW_DRM_ID_COLLECTION
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Forwards the [ALLOW_DRM_ID_COLLECTION] feature flag to [WidevineDrmId] while the logged-in
 * scope is active, so the flag is re-evaluated whenever it changes.
 */
@SingleIn(LoggedInScope::class)
class DrmIdFeatureFlag @Inject constructor(
  private val features: Features,
  private val drmId: WidevineDrmId
) : Scoped {

  /**
   * Every emission is forwarded, including false. A later false hides the ID in WidevineDrmId
   * without clearing what was fetched.
   */
  override fun onEnterScope(scope: MortarScope) {
    features.enabled(ALLOW_DRM_ID_COLLECTION)
        .subscribeWith(scope) { enabled ->
          drmId.onEnabledChanged(enabled)
        }
  }

  /**
   * Nothing is reset here, so WidevineDrmId keeps its last enabled value after the scope exits.
   */
  override fun onExitScope() {
  }
}
