/*
 * Wraps a catalog object of component type and exposes the variation id, composition id and
 * quantity ratio from its component data. Unset strings read as empty and unset ratio fields read
 * as the ratio defaults. Its Builder edits two separate proto builders, one for the outer object
 * and one for the component data. They are joined only in build, which wraps the result again and
 * so reruns the non-null check on the component data.
 */
package com.squareup.shared.catalog.connectv2.models;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.protos.connect.v2.merchant_catalog.resources.QuantityRatio;
import com.squareup.shared.catalog.data.models.CatalogModelComponent;
import com.squareup.shared.catalog.utils.PreconditionUtils;
import com.squareup.wire.Wire;

public final class CatalogComponent extends CatalogConnectV2Object implements CatalogModelComponent<CatalogObject> {

  public CatalogComponent(CatalogObject backingObject) {
    super(backingObject);
    // Every getter reads component_data without its own check, so an object missing that payload
    // is rejected here instead of failing later.
    PreconditionUtils.nonNull(backingObject.component_data, "Component data");
  }

  public String getVariationToken() {
    return Wire.get(backingObject.component_data.variation_id, "");
  }

  public String getCompositionId() {
    return Wire.get(backingObject.component_data.composition_id, "");
  }

  public int getQuantity() {
    // The ratio is a nested message that may be absent, and reading its field without this guard
    // would throw. A missing ratio and an unset numerator both give the default.
    if (backingObject.component_data.quantity == null) return QuantityRatio.DEFAULT_QUANTITY;
    return Wire.get(backingObject.component_data.quantity.quantity, QuantityRatio.DEFAULT_QUANTITY);
  }

  public int getQuantityDenominator() {
    if (backingObject.component_data.quantity == null) return QuantityRatio.DEFAULT_QUANTITY_DENOMINATOR;
    return Wire.get(backingObject.component_data.quantity.quantity_denominator, QuantityRatio.DEFAULT_QUANTITY_DENOMINATOR);
  }

  @Override
  public Builder newBuilder() {
    return new Builder(this);
  }

  public static class Builder implements CatalogModelComponent.Builder<CatalogComponent> {
    private final CatalogObject.Builder backingObject;
    private final com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogComponent.Builder component;

    public Builder() {
      backingObject = new CatalogObject.Builder().type(CatalogObjectType.COMPONENT);
      component = new com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogComponent.Builder();
    }

    /**
     * Starts from builders of the existing object and its component data, so fields that are not
     * changed, such as the id and type, carry over into build.
     */
    public Builder(CatalogComponent component) {
      backingObject = component.backingObject.newBuilder();
      this.component = component.backingObject.component_data.newBuilder();
    }

    public String getId() {
      return backingObject.id;
    }

    public String getVariationId() {
      return Wire.get(component.variation_id, "");
    }

    public String getCompositionId() {
      return Wire.get(component.composition_id, "");
    }

    public int getQuantity() {
      if (component.quantity == null) return QuantityRatio.DEFAULT_QUANTITY;
      return Wire.get(component.quantity.quantity, QuantityRatio.DEFAULT_QUANTITY);
    }

    public int getQuantityDenominator() {
      if (component.quantity == null) return QuantityRatio.DEFAULT_QUANTITY_DENOMINATOR;
      return Wire.get(component.quantity.quantity_denominator, QuantityRatio.DEFAULT_QUANTITY_DENOMINATOR);
    }

    public Builder setId(String id) {
      backingObject.id(id);
      return this;
    }

    public Builder setVariationId(String variationId) {
      component.variation_id(variationId);
      return this;
    }

    public Builder setCompositionId(String compositionId) {
      component.composition_id(compositionId);
      return this;
    }

    /**
     * Replaces the whole ratio message, so the numerator and denominator are always set as a pair.
     */
    public Builder setQuantity(int quantity, int quantityDenominator) {
      QuantityRatio quantityRatio = new QuantityRatio(quantity, quantityDenominator);
      component.quantity(quantityRatio);
      return this;
    }

    @Override
    public CatalogComponent build() {
      // The component data is built anew on each call and attached to the outer builder, so edits
      // made afterwards appear only after another build.
      CatalogObject catalogObject = backingObject.component_data(component.build())
          .build();
      return new CatalogComponent(catalogObject);
    }
  }
}
