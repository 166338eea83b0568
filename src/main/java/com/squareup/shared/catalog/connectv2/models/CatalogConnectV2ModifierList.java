/*
 * Wraps a catalog object that must hold modifier_list_data. Its Builder copies the object and the
 * modifier list into separate proto builders and recombines them in build().
 */
package com.squareup.shared.catalog.connectv2.models;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogModifierList;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.shared.catalog.data.models.CatalogModelItemModifierList;

import static com.squareup.shared.catalog.utils.PreconditionUtils.nonNull;

/**
 * For CONNECT V2: an immutable CatalogModelItemModifierList that wraps a CatalogObject holding a CatalogModifierList.
 */

public final class CatalogConnectV2ModifierList extends CatalogConnectV2Object implements
    CatalogModelItemModifierList<CatalogObject> {

  public CatalogConnectV2ModifierList(CatalogObject modifierListObject) {
    super(modifierListObject);
    nonNull(modifierListObject.modifier_list_data, "Modifier list data");
  }

  @Override
  public Builder newBuilder() {
    return new Builder(this);
  }

  public static class Builder implements CatalogModelItemModifierList.Builder<CatalogConnectV2ModifierList> {
    private final CatalogObject.Builder backingObject;
    private final CatalogModifierList.Builder modifierList;

    public Builder(CatalogConnectV2ModifierList modifierList) {
      this.backingObject = modifierList.backingObject.newBuilder();
      // Reads modifier_list_data from the object builder assigned on the line above, so this
      // assignment must come second.
      this.modifierList = backingObject.modifier_list_data.newBuilder();
    }

    @Override
    public CatalogConnectV2ModifierList build() {
      // The rebuilt modifier list is written back first so the new wrapper's modifier-list-data
      // check finds it.
      backingObject.modifier_list_data(modifierList.build());
      return new CatalogConnectV2ModifierList(backingObject.build());
    }
  }
}
