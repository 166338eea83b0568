/*
 * Wraps a catalog object that carries item option value data, exposing its ordinal, name, color,
 * owning option id and variation count, and declaring its reference to the item option it belongs
 * to. Reads fall back to empty strings or the proto defaults when a field is unset. The nested
 * Builder keeps the outer CatalogObject builder and the value payload builder apart and joins them
 * only in build(), which wraps the result in a new instance so the constructor's payload check
 * runs again.
 */
package com.squareup.shared.catalog.connectv2.models;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.shared.catalog.data.models.CatalogModelItemOptionValue;
import com.squareup.shared.catalog.data.models.CatalogModelObjectIds;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.catalog.models.CatalogModelRelation;
import com.squareup.shared.catalog.utils.PreconditionUtils;
import com.squareup.wire.Wire;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CatalogItemOptionValue extends CatalogConnectV2Object
    implements CatalogModelItemOptionValue<CatalogObject> {
  public CatalogItemOptionValue(CatalogObject backingObject) {
    super(backingObject);

    // Every getter below dereferences item_option_value_data directly, so this check is what keeps
    // them from meeting a missing payload.
    PreconditionUtils.nonNull(backingObject.item_option_value_data, "Item Option Value data");
  }

  public String getUid() {
    // No default is applied here, so an object whose id was never set yields null rather than an
    // empty string.
    return backingObject.id;
  }

  public int getOrdinal() {
    return Wire.get(
        backingObject.item_option_value_data.ordinal,
        com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOptionValue.DEFAULT_ORDINAL);
  }

  public String getName() {
    return Wire.get(backingObject.item_option_value_data.name, "");
  }

  public String getColor() {
    return Wire.get(backingObject.item_option_value_data.color, "");
  }

  public String getItemOptionID() {
    return Wire.get(backingObject.item_option_value_data.item_option_id, "");
  }

  public Long getItemVariationCount() {
    return Wire.get(
        backingObject.item_option_value_data.item_variation_count,
        com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOptionValue.DEFAULT_ITEM_VARIATION_COUNT);
  }

  @Override
  public Map<CatalogModelRelation, List<CatalogModelObjectIds>> getModelRelations() {
    // The first argument is passed as null; the second is the option id, which is an empty string
    // when item_option_id is unset, so the relation is still produced.
    final CatalogModelObjectIds modelObjectIds = new CatalogModelObjectIds(null, getItemOptionID());
    // The result is a one-entry map holding a one-element list; both are Collections singletons
    // and reject modification.
    return Collections.singletonMap(
        CatalogModelRelation.REF_MODEL_ITEM_OPTION_VALUE_ITEM_OPTION,
        Collections.singletonList(modelObjectIds));
  }

  @Override
  public List<CatalogModelObjectType> getReferentModelObjectTypes() {
    return Collections.singletonList(CatalogModelObjectType.ITEM_OPTION);
  }

  @Override
  public Builder newBuilder() {
    return new Builder(this);
  }

  public static class Builder implements CatalogModelItemOptionValue.Builder<CatalogItemOptionValue> {
    /**
     * CatalogObject builder.
     */
    private final CatalogObject.Builder backingObject;
    /**
     * CatalogItemOptionValue builder.
     */
    private final com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOptionValue.Builder itemOptionValue;

    /**
     * Initialize the builder with an empty CatalogObject and an empty
     * CatalogItemOptionValue.
     */
    public Builder() {
      // New values are tagged ITEM_OPTION_VAL up front; the id stays unset until setId is called.
      this.backingObject = new CatalogObject.Builder().type(CatalogObjectType.ITEM_OPTION_VAL);
      this.itemOptionValue =
          new com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOptionValue.Builder();
    }

    /**
     * Initialize the builder with an already existing CatalogItemOptionValue.
     */
    public Builder(CatalogItemOptionValue itemOptionValue) {
      this.backingObject = itemOptionValue.backingObject.newBuilder();
      // Copies the existing payload into its own builder; build() writes it back over the payload
      // held by the copied object builder, so edits made here replace the old data.
      this.itemOptionValue = itemOptionValue.backingObject.item_option_value_data.newBuilder();
    }

    public String getName() {
      return Wire.get(itemOptionValue.name, "");
    }

    public String getColor() {
      return Wire.get(itemOptionValue.color, "");
    }

    public String getUid() {
      return backingObject.id;
    }

    public String getItemOptionID() {
      return Wire.get(itemOptionValue.item_option_id, "");
    }

    public int getOrdinal() {
      return Wire.get(itemOptionValue.ordinal,
          com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOptionValue.DEFAULT_ORDINAL);
    }

    /**
     * Returns a primitive, unlike the outer getter's Long, so the proto field or its default is
     * unboxed here.
     */
    public long getItemVariationCount() {
      return Wire.get(
          itemOptionValue.item_variation_count,
          com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOptionValue.DEFAULT_ITEM_VARIATION_COUNT);
    }

    public Builder setOrdinal(int ordinal) {
      itemOptionValue.ordinal(ordinal);
      return this;
    }

    public Builder setName(String name) {
      itemOptionValue.name(name);
      return this;
    }

    public Builder setColor(String color) {
      itemOptionValue.color(color);
      return this;
    }

    public Builder setItemOptionID(String itemOptionID) {
      itemOptionValue.item_option_id(itemOptionID);
      return this;
    }

    public Builder setItemVariationCount(Long itemVariationCount) {
      itemOptionValue.item_variation_count(itemVariationCount);
      return this;
    }

    public Builder setId(String id) {
      backingObject.id(id);
      return this;
    }

    @Override
    public CatalogItemOptionValue build() {
      // The payload is built first and attached to the object builder, then the whole object is
      // built; the same builder can be built again after further changes.
      final CatalogObject catalogObject =
          backingObject.item_option_value_data(itemOptionValue.build()).build();
      return new CatalogItemOptionValue(catalogObject);
    }
  }
}
