package com.squareup.shared.catalog.data.models;

import com.squareup.api.items.MenuCategory;

/** Makes the model category for a COGS menu category; null gives null. */
public interface CatalogModelCategoryFactory {
  CatalogModelCategory create(MenuCategory menuCategory);
}
