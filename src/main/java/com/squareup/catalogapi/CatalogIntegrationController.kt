package com.squareup.catalogapi

/** Decides which catalog features that are being rolled out this device shows. */
interface CatalogIntegrationController {
  /** Whether features rolled out to only some merchants, such as services in the library, show. */
  fun shouldShowPartiallyRolledOutFeature(): Boolean

  /** Whether the newest catalog features show. */
  fun shouldShowNewFeature(): Boolean

  /** Whether services offer options beyond those of plain items. */
  fun hasExtraServiceOptions(): Boolean
}
