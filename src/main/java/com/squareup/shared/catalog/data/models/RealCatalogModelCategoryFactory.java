/*
 * Chooses per call between two category factories, depending on
 * CogsMigrationFlags.shouldUseConnectCategories. Both delegate factories are made when this object
 * is built, and the flags are checked with PreconditionUtils.nonNull in the constructor.
 */
package com.squareup.shared.catalog.data.models;

import com.squareup.api.items.MenuCategory;
import com.squareup.shared.catalog.CogsMigrationFlags;
import com.squareup.shared.catalog.utils.PreconditionUtils;

import javax.inject.Inject;

public class RealCatalogModelCategoryFactory implements CatalogModelCategoryFactory {
  private final CatalogModelCategoryFactory catalogItemCategoryFactory
      = new CatalogItemCategoryFactory();
  private final CatalogModelCategoryFactory catalogConnectV2CategoryFactory
      = new CatalogConnectV2CategoryFactory();
  private final CogsMigrationFlags cogsMigrationFlags;

  @Inject
  public RealCatalogModelCategoryFactory(CogsMigrationFlags cogsMigrationFlags) {
    this.cogsMigrationFlags = PreconditionUtils.nonNull(cogsMigrationFlags, "cogsMigrationFlags");
  }

  @Override
  public CatalogModelCategory create(MenuCategory menuCategory) {
    // The flag is read on every call, so a change to it affects the next category created without
    // rebuilding this factory.
    if (cogsMigrationFlags.shouldUseConnectCategories) {
      return catalogConnectV2CategoryFactory.create(menuCategory);
    }
    return catalogItemCategoryFactory.create(menuCategory);
  }
}
