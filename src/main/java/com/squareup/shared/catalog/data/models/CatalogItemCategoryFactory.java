/*
 * Wraps a MenuCategory in a sync ObjectWrapper and returns it as a CatalogItemCategory. The
 * wrapper's ObjectId carries the category's id, its v2_id as v3_token, and the MENU_CATEGORY type.
 * A null input returns null.
 */
package com.squareup.shared.catalog.data.models;

import com.squareup.api.items.MenuCategory;
import com.squareup.api.items.Type;
import com.squareup.shared.catalog.models.CatalogItemCategory;

import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.api.sync.ObjectType;
import shadow.com.squareup.api.sync.ObjectWrapper;

public class CatalogItemCategoryFactory implements CatalogModelCategoryFactory {

  @Override
  public CatalogModelCategory create(MenuCategory categoryOption) {
    if (categoryOption == null) {
      return null;
    }
    ObjectType objectType = new ObjectType.Builder()
        .type(Type.MENU_CATEGORY)
        .build();
    // Unlike the Connect v2 factory, the primary id here is menuCategory.id, and v2_id goes into
    // v3_token.
    ObjectId objectId = new ObjectId.Builder()
        .id(categoryOption.id)
        .v3_token(categoryOption.v2_id)
        .type(objectType)
        .build();
    ObjectWrapper objectWrapper = new ObjectWrapper.Builder()
        .object_id(objectId)
        .menu_category(categoryOption)
        .build();
    return new CatalogItemCategory(objectWrapper);
  }
}
