/*
 * Wraps a catalog object of composition type, whose data holds a quantity ratio and a list of
 * component objects embedded inline. Readers turn each embedded object into a CatalogComponent on
 * demand. The Builder works on the same embedded list through add and remove calls, and build
 * joins the composition data to the outer object.
 */
package com.squareup.shared.catalog.connectv2.models;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.protos.connect.v2.merchant_catalog.resources.QuantityRatio;
import com.squareup.shared.catalog.data.models.CatalogModelComposition;
import com.squareup.shared.catalog.utils.PreconditionUtils;
import com.squareup.wire.Wire;

import java.util.ArrayList;
import java.util.List;

public final class CatalogComposition extends CatalogConnectV2Object implements CatalogModelComposition<CatalogObject> {

  public CatalogComposition(CatalogObject backingObject) {
    super(backingObject);
    // Later calls read composition_data directly, so a composition object without it is refused up
    // front.
    PreconditionUtils.nonNull(backingObject.composition_data, "Composition data");
  }

  /**
   * A new list of wrappers is built on every call, so changes to the returned list do not reach
   * the composition. Each wrapper's constructor throws if an embedded object lacks component data.
   */
  public List<CatalogComponent> getAllComponents() {
    List<CatalogComponent> components = new ArrayList<>();
    for (CatalogObject object : backingObject.composition_data.components) {
      components.add(new CatalogComponent(object));
    }
    return components;
  }

  public int getQuantity() {
    // Falls back to the default both when the ratio message is absent and when it is present but
    // its quantity is unset.
    return backingObject.composition_data.quantity == null ? QuantityRatio.DEFAULT_QUANTITY
        : Wire.get(backingObject.composition_data.quantity.quantity, QuantityRatio.DEFAULT_QUANTITY);
  }

  public int getQuantityDenominator() {
    return backingObject.composition_data.quantity == null ? QuantityRatio.DEFAULT_QUANTITY_DENOMINATOR
        : Wire.get(backingObject.composition_data.quantity.quantity_denominator, QuantityRatio.DEFAULT_QUANTITY_DENOMINATOR);
  }

  @Override
  public Builder newBuilder() {
    return new Builder(this);
  }

  public static class Builder implements CatalogModelComposition.Builder<CatalogComposition> {
    private final CatalogObject.Builder backingObject;
    private final com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogComposition.Builder composition;

    public Builder() {
      backingObject = new CatalogObject.Builder().type(CatalogObjectType.COMPOSITION);
      composition = new com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogComposition.Builder();
    }

    public Builder(CatalogComposition composition) {
      backingObject = composition.backingObject.newBuilder();
      this.composition = composition.backingObject.composition_data.newBuilder();
    }

    public String getId() {
      return backingObject.id;
    }

    public int getQuantity() {
      return composition.quantity == null ? QuantityRatio.DEFAULT_QUANTITY
          : Wire.get(composition.quantity.quantity, QuantityRatio.DEFAULT_QUANTITY);
    }

    public int getQuantityDenominator() {
      return composition.quantity == null ? QuantityRatio.DEFAULT_QUANTITY_DENOMINATOR
          : Wire.get(composition.quantity.quantity_denominator, QuantityRatio.DEFAULT_QUANTITY_DENOMINATOR);
    }

    public List<CatalogComponent> getAllComponents() {
      List<CatalogComponent> components = new ArrayList<>();
      // Reads the builder's current list, so it reflects components added or removed since the
      // builder was made, even before any build.
      for (CatalogObject object : this.composition.components) {
        components.add(new CatalogComponent(object));
      }
      return components;
    }

    public Builder setId(String id) {
      backingObject.id(id);
      return this;
    }

    public Builder setQuantity(int quantity, int quantityDenominator) {
      QuantityRatio quantityRatio = new QuantityRatio(quantity, quantityDenominator);
      composition.quantity(quantityRatio);
      return this;
    }

    public Builder addComponent(CatalogComponent component) {
      // Stores the component's backing object itself. Adding the same component twice gives two
      // entries.
      composition.components.add(component.backingObject);
      return this;
    }

    public Builder removeComponent(CatalogComponent component) {
      // List removal uses object equality, so it drops only the first embedded object equal to the
      // component's backing object and does nothing if none matches.
      composition.components.remove(component.backingObject);
      return this;
    }

    @Override
    public CatalogComposition build() {
      // The composition data, with its current component list, is built anew on each call before
      // the outer object is built.
      CatalogObject catalogObject = backingObject.composition_data(composition.build())
          .build();
      return new CatalogComposition(catalogObject);
    }
  }
}
