package com.squareup.catalogapi

import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ENABLE_SERVICES_CATALOG_INTEGRATION
import javax.inject.Inject

/**
 * Shows the catalog's services integration when its feature flag is on. The flag is read on every
 * call, so a change reaches the next check.
 */
class UseFeatureFlagCatalogIntegrationController @Inject constructor(
  private val features: Features
) : CatalogIntegrationController {
  override fun shouldShowPartiallyRolledOutFeature(): Boolean = isIntegrated()

  override fun shouldShowNewFeature(): Boolean = isIntegrated()

  override fun hasExtraServiceOptions(): Boolean = isIntegrated()

  private fun isIntegrated() = features.isEnabled(ENABLE_SERVICES_CATALOG_INTEGRATION)
}
