/*
 * Turns a MenuCategory into a CatalogConnectV2Category by building Connect v2 protos from its
 * fields. The category data takes the name, ordinal, abbreviation and color. The object uses v2_id
 * as its own id and keeps the old id in a one-element v1 id list. A null input returns null.
 */
package com.squareup.shared.catalog.data.models;

import com.squareup.api.items.MenuCategory;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogCategory;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogV1Id;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Category;

import java.util.Arrays;

public class CatalogConnectV2CategoryFactory implements CatalogModelCategoryFactory {

  @Override
  public CatalogModelCategory create(MenuCategory menuCategory) {
    if (menuCategory == null) {
      return null;
    }

    CatalogCategory catalogCategory = new CatalogCategory.Builder()
        .name(menuCategory.name)
        .ordinal(menuCategory.ordinal)
        .abbreviation(menuCategory.abbreviation)
        .label_color(menuCategory.color)
        .build();

    // Keeps menuCategory.id as the v1 id, so both ids survive in the built object.
    CatalogV1Id catalogV1Id = new CatalogV1Id.Builder()
        .catalog_v1_id(menuCategory.id)
        .build();

    CatalogObject catalogCategoryObject = new CatalogObject.Builder()
        .id(menuCategory.v2_id)
        .catalog_v1_ids(Arrays.asList(catalogV1Id))
        .type(CatalogObjectType.CATEGORY)
        .category_data(catalogCategory)
        .build();

    return new CatalogConnectV2Category(catalogCategoryObject);
  }
}
