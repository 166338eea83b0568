/*
 * Wraps a floor plan tile catalog record in read accessors and a builder. Getters read fields of
 * the wrapped FloorPlanTile message, using the message defaults for unset height, width, rotation
 * and z order, and RECTANGULAR for an unset shape. The builder edits copies of the wrapper and
 * tile messages, and build() stores the tile into the wrapper before creating a new instance.
 * Relations point at the tile's floor plan and at the placed object, keyed by that object's type.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.FloorPlanTile;
import com.squareup.api.items.Point;
import com.squareup.api.items.Type;
import com.squareup.shared.catalog.data.models.CatalogModelFloorPlanTile;
import com.squareup.wire.Wire;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.api.sync.ObjectWrapper;

public class CatalogFloorPlanTile extends CatalogObject<FloorPlanTile> implements
    CatalogModelFloorPlanTile<ObjectWrapper> {

  /**
   * Protected, so code outside this package and its subclasses creates tiles through Builder.
   */
  protected CatalogFloorPlanTile(ObjectWrapper wrapper) {
    super(wrapper);
  }

  public ObjectId getFloorPlan() {
    return object().floor_plan;
  }

  public ObjectId getObject() {
    return object().object;
  }

  /**
   * Reads the type nested in the placed object's id. getRelations and getReferentTypes both key on
   * this value, so the object and its type need to be set before either is called.
   */
  public Type getObjectType() {
    return object().object.type.type;
  }

  public int getHeight() {
    return Wire.get(object().height, FloorPlanTile.DEFAULT_HEIGHT);
  }

  public int getWidth() {
    return Wire.get(object().width, FloorPlanTile.DEFAULT_WIDTH);
  }

  public Point getPosition() {
    return object().position;
  }

  public int getRotationAngle() {
    return Wire.get(object().rotation_angle, FloorPlanTile.DEFAULT_ROTATION_ANGLE);
  }

  public FloorPlanTile.Shape getShape() {
    return Wire.get(object().shape, FloorPlanTile.Shape.RECTANGULAR);
  }

  /**
   * Like height, width and rotation, z_order falls back to its default when it is not set.
   */
  public int getZOrder() {
    return Wire.get(object().z_order, FloorPlanTile.DEFAULT_Z_ORDER);
  }

  public String getColor() {
    return object().color;
  }

  /**
   * LinkedHashMap keeps insertion order, so the placed object entry comes before the floor plan
   * entry. For a tile whose object has type ITEM, the first key pairs FLOOR_PLAN_TILE with ITEM.
   * Callers get a map they cannot modify.
   */
  @Override public Map<CatalogRelation, List<String>> getRelations() {
    Map<CatalogRelation, List<String>> relations = new LinkedHashMap<>();
    relations.put(new CatalogRelation(Type.FLOOR_PLAN_TILE, getObjectType()),
        Collections.singletonList(getObject().id));
    relations.put(CatalogRelation.REF_FLOOR_PLAN_TILE_FLOOR_PLAN,
        Collections.singletonList(getFloorPlan().id));
    return Collections.unmodifiableMap(relations);
  }

  /**
   * Lists FLOOR_PLAN first and then the placed object's type, matching the two relation entries.
   */
  @Override public List<Type> getReferentTypes() {
    return Arrays.asList(Type.FLOOR_PLAN, getObjectType());
  }

  @Override public Builder newBuilder() {
    return new Builder(this);
  }

  public static class Builder implements CatalogModelFloorPlanTile.Builder<CatalogFloorPlanTile> {
    private final ObjectWrapper.Builder wrapper;
    private final FloorPlanTile.Builder floorPlanTile;

    public Builder() {
      wrapper = CatalogObjectType.FLOOR_PLAN_TILE.createWrapper();
      // Copies the generated wrapper id into the tile so both ids match from the start.
      floorPlanTile = new FloorPlanTile.Builder().id(wrapper.object_id.id);
    }

    public Builder(CatalogFloorPlanTile floorPlanTile) {
      // Starts from builders of the existing wrapper and tile, so unchanged fields carry over into
      // build().
      wrapper = floorPlanTile.getBackingObject().newBuilder();
      this.floorPlanTile = wrapper.floor_plan_tile.newBuilder();
    }

    /**
     * Updates the tile id and the wrapper's object id together, keeping the wrapper id's other
     * fields.
     */
    public Builder setId(String id) {
      floorPlanTile.id(id);
      wrapper.object_id(wrapper.object_id.newBuilder().id(id).build());
      return this;
    }

    public Builder setObject(ObjectId object) {
      floorPlanTile.object(object);
      return this;
    }

    public Builder setFloorPlan(String floorPlanId) {
      // Only the id is filled in; unlike setObject, no type is set on this reference.
      floorPlanTile.floor_plan(new ObjectId.Builder().id(floorPlanId).build());
      return this;
    }

    public Builder setWidth(int width) {
      floorPlanTile.width(width);
      return this;
    }

    public Builder setHeight(int height) {
      floorPlanTile.height(height);
      return this;
    }

    public Builder setRotationAngle(int rotationAngle) {
      floorPlanTile.rotation_angle(rotationAngle);
      return this;
    }

    public Builder setShape(FloorPlanTile.Shape shape) {
      floorPlanTile.shape(shape);
      return this;
    }

    public Builder setZOrder(int zOrder) {
      floorPlanTile.z_order(zOrder);
      return this;
    }

    public Builder setColor(String color) {
      floorPlanTile.color(color);
      return this;
    }

    public Builder setPosition(Point position) {
      floorPlanTile.position(position);
      return this;
    }

    /**
     * The tile is stored into the wrapper first, and the new instance is built from that wrapper.
     * Calling build again after more setters gives a separate instance with the later values.
     */
    @Override public CatalogFloorPlanTile build() {
      wrapper.floor_plan_tile(floorPlanTile.build());
      return new CatalogFloorPlanTile(wrapper.build());
    }
  }
}
