/*
 * Wraps a sync ObjectWrapper carrying a FloorPlan message and exposes its name, size and ordinal,
 * each falling back to a default when unset. The Builder works in two halves, a wrapper builder
 * and a floor plan builder, which are merged only when build() runs.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.FloorPlan;
import com.squareup.shared.catalog.data.models.CatalogModelFloorPlan;
import com.squareup.wire.Wire;

import shadow.com.squareup.api.sync.ObjectWrapper;

/**
 * Represents metadata for a floor plan.
 */
public class CatalogFloorPlan extends CatalogObject<FloorPlan> implements CatalogModelFloorPlan<ObjectWrapper> {

  protected CatalogFloorPlan(ObjectWrapper objectWrapper) {
    super(objectWrapper);
  }

  public String getName() {
    // An unset name reads as the empty string, not null.
    return Wire.get(object().name, "");
  }

  public int getHeight() {
    return Wire.get(object().height, FloorPlan.DEFAULT_HEIGHT);
  }

  public int getWidth() {
    return Wire.get(object().width, FloorPlan.DEFAULT_WIDTH);
  }

  public int getOrdinal() {
    return Wire.get(object().ordinal, FloorPlan.DEFAULT_ORDINAL);
  }

  @Override public Builder newBuilder() {
    return new Builder(this);
  }

  public static class Builder implements CatalogModelFloorPlan.Builder<CatalogFloorPlan> {
    private final ObjectWrapper.Builder wrapper;
    private final FloorPlan.Builder floorPlan;

    public Builder() {
      wrapper = CatalogObjectType.FLOOR_PLAN.createWrapper();
      // Seeds the message id from the generated wrapper id so both agree until setId changes them.
      floorPlan = new FloorPlan.Builder().id(wrapper.object_id.id);
    }

    public Builder(CatalogFloorPlan existingFloorPlan) {
      wrapper = existingFloorPlan.getBackingObject().newBuilder();
      floorPlan = wrapper.floor_plan.newBuilder();
    }

    public Builder setId(String id) {
      // Sets the message id and the wrapper's object id together to keep the two in step; setting
      // only one would leave them disagreeing.
      floorPlan.id(id);
      wrapper.object_id(wrapper.object_id.newBuilder().id(id).build());
      return this;
    }

    public Builder setName(String name) {
      floorPlan.name(name);
      return this;
    }

    public Builder setWidth(int width) {
      floorPlan.width(width);
      return this;
    }

    public Builder setHeight(int height) {
      floorPlan.height(height);
      return this;
    }

    public Builder setOrdinal(int ordinal) {
      floorPlan.ordinal(ordinal);
      return this;
    }

    @Override public CatalogFloorPlan build() {
      wrapper.floor_plan(floorPlan.build());
      return new CatalogFloorPlan(wrapper.build());
    }
  }
}
