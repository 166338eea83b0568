package com.squareup.catalog.impl.wiring

import com.squareup.shared.catalog.CogsMigrationFlags
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.shared.catalog.data.models.RealCatalogModelCategoryFactory
import dagger.Module
import dagger.Provides

@Module
object CatalogModule {
  /** Makes categories of the kind the migration flags choose, COGS or Connect V2. */
  @Provides
  fun catalogModelCategoryFactory(
    cogsMigrationFlags: CogsMigrationFlags
  ): CatalogModelCategoryFactory = RealCatalogModelCategoryFactory(cogsMigrationFlags)
}
