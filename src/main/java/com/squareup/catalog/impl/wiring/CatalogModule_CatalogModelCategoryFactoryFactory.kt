/*
 * Dagger factory that supplies a CatalogModelCategoryFactory. On each get call it reads
 * CogsMigrationFlags from its provider and passes them to
 * CatalogModule.catalogModelCategoryFactory.
 */
package com.squareup.catalog.impl.wiring

import com.squareup.shared.catalog.CogsMigrationFlags
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

internal class CatalogModule_CatalogModelCategoryFactoryFactory(
  private val cogsMigrationFlags: Provider<CogsMigrationFlags>
) : Factory<CatalogModelCategoryFactory> {
  /**
   * Nothing is cached here, so each get asks the provider again and calls the module again.
   */
  override fun `get`(): CatalogModelCategoryFactory =
      catalogModelCategoryFactory(cogsMigrationFlags.get())
  companion object {
    @JvmStatic
    fun create(cogsMigrationFlags: Provider<CogsMigrationFlags>):
        CatalogModule_CatalogModelCategoryFactoryFactory =
        CatalogModule_CatalogModelCategoryFactoryFactory(cogsMigrationFlags)
    // Callers can use this static method without a factory instance. If the module returns null,
    // it throws NullPointerException with the given message.
    @JvmStatic
    fun catalogModelCategoryFactory(cogsMigrationFlags: CogsMigrationFlags):
        CatalogModelCategoryFactory =
        Preconditions.checkNotNull(
            CatalogModule.catalogModelCategoryFactory(cogsMigrationFlags),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
