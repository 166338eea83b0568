/*
 * Wraps an item-page-membership proto held inside a sync ObjectWrapper, exposing where a tile sits
 * on a page (row, column, linear position, width, height) and which page and tile object it points
 * to. Getters read object() and fall back to Wire defaults. The relation methods build their keys
 * from the tile's proto type. The nested Builder either starts a fresh wrapper with page and tile
 * set, or edits a copy of an existing one. CogsMigrationFlags decides whether the tile is
 * identified by its id or by its v3_token, both when building and when reading.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.ItemPageMembership;
import com.squareup.api.items.Type;
import com.squareup.shared.catalog.CogsMigrationFlags;
import com.squareup.shared.catalog.data.models.CatalogModelItemPageMembership;
import com.squareup.shared.catalog.data.models.CatalogModelObjectIds;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.wire.Wire;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.api.sync.ObjectType;
import shadow.com.squareup.api.sync.ObjectWrapper;

@SuppressWarnings("WeakerAccess")
public final class CatalogItemPageMembership extends CatalogObject<ItemPageMembership>
    implements CatalogModelItemPageMembership<ObjectWrapper> {

  public static CatalogRelation buildTileRelation(Type tileObjectType) {
    return CatalogRelation.catalogRelation(Type.ITEM_PAGE_MEMBERSHIP, tileObjectType);
  }

  public static CatalogModelRelation buildModelTileRelation(CatalogModelObjectType
      tileObjectType) {
    return CatalogModelRelation
        .catalogModelRelation(CatalogModelObjectType.ITEM_PAGE_MEMBERSHIP, tileObjectType);
  }

  public CatalogItemPageMembership(ObjectWrapper backingObject) {
    super(backingObject);
  }

  public Integer getRow() {
    return object().row;
  }

  public Integer getColumn() {
    return object().column;
  }

  /**
   * The column is the remainder of position by columns. For example, position 7 with 3 columns
   * gives column 1. Since this is integer arithmetic, columns must be nonzero.
   */
  public int getColumnIndex(int columns) {
    return getPosition() % columns;
  }

  /**
   * The row is position divided by columns, so position 7 with 3 columns gives row 2. This is the
   * inverse of coordinatesToPosition.
   */
  public int getRowIndex(int columns) {
    return getPosition() / columns;
  }

  /**
   * An unset position falls back to ItemPageMembership.DEFAULT_POSITION, so the index methods
   * always have a number to work with.
   */
  public int getPosition() {
    return Wire.get(object().position, ItemPageMembership.DEFAULT_POSITION);
  }

  public int getHeight() {
    return Wire.get(object().height, ItemPageMembership.DEFAULT_HEIGHT);
  }

  public int getWidth() {
    return Wire.get(object().width, ItemPageMembership.DEFAULT_WIDTH);
  }

  /**
   * Returns an empty string when either the page reference or its id is absent.
   */
  public String getPageId() {
    return object().page == null ? "" : Wire.get(object().page.id, "");
  }

  /**
   * Returns null when there is no tile reference or it has no type. Otherwise the proto type is
   * mapped to its model type through CatalogObjectType.Adapter.
   */
  public CatalogModelObjectType getTileObjectType() {
    if (object().item == null || object().item.type == null) {
      return null;
    }
    return CatalogObjectType.Adapter.typeFromProtoType(object().item.type.type)
        .modelObjectType;
  }


  public String getTileObjectStringId(CogsMigrationFlags migrationFlags) {
    if (object().item == null) {
      return "";
    }
    // Reads the same field that Builder.setTileObject wrote for this tile type under the same
    // flags. Passing different flags can return an empty string even though the other field is
    // set.
    return migrationFlags.shouldUseConnectObject(getTileObjectType()) ?
        getTileObjectStringV3_token()
        : getTileObjectStringId();
  }

  private String getTileObjectStringId() {
    return object().item == null ? "" : Wire.get(object().item.id, "");
  }

  private String getTileObjectStringV3_token() {
    return object().item == null ? "" : Wire.get(object().item.v3_token, "");
  }

  @Override
  public Map<CatalogRelation, List<String>> getRelations() {
    // Dereferences page.id and item.type directly, so the page and a typed item must both be
    // present. The returned map cannot be modified.
    Map <CatalogRelation, List <String>> relations = new HashMap<>();
    relations.put(CatalogRelation.REF_PAGE_MEMBERSHIP_PAGE,
        Collections.singletonList(object().page.id));
    relations.put(refTile(), Collections.singletonList(object().item.id));
    return Collections.unmodifiableMap(relations);
  }

  @Override public Map<CatalogModelRelation, List<CatalogModelObjectIds>> getModelRelations() {
    // A LinkedHashMap keeps the page relation ahead of the tile relation when iterating. The page
    // entry carries no v3 token, while the tile entry carries both the id and the v3_token.
    Map <CatalogModelRelation, List <CatalogModelObjectIds>> relations = new LinkedHashMap<>();

    CatalogModelObjectIds pageIds = new CatalogModelObjectIds(getPageId(), null);
    relations.put(CatalogModelRelation.REF_MODEL_PAGE_MEMBERSHIP_PAGE,
        Collections.singletonList(pageIds));

    CatalogModelObjectIds tileIds = new CatalogModelObjectIds(getTileObjectStringId(),
        getTileObjectStringV3_token());
    relations.put(modelRefTile(), Collections.singletonList(tileIds));
    return Collections.unmodifiableMap(relations);
  }

  @Override
  public List<Type> getReferentTypes() {
    // Needs item.type to be set, because it is read without a null check.
    return Arrays.asList(Type.PAGE, object().item.type.type);
  }

  private CatalogRelation refTile() {
    return buildTileRelation(object().item.type.type);
  }

  private CatalogModelRelation modelRefTile() {
    return buildModelTileRelation(getTileObjectType());
  }

  @Override public Builder newBuilder() {
    return new Builder(this);
  }

  public static final class Builder
      implements CatalogModelItemPageMembership.Builder<CatalogItemPageMembership> {
    private final ObjectWrapper.Builder wrapper;
    private final ItemPageMembership.Builder itemPageMembership;

    public Builder(String pageId, String tileObjectId, CatalogModelObjectType tileObjectType,
        CogsMigrationFlags cogsMigrationFlags) {
      wrapper = CatalogObjectType.ITEM_PAGE_MEMBERSHIP.createWrapper();
      // The membership's own id is copied from the object id that createWrapper assigned, so the
      // wrapper and the membership share a single id.
      itemPageMembership = new ItemPageMembership
          .Builder().id(wrapper.object_id.id);
      setPageId(pageId);
      // The tile is set only here, because setTileObject is private. A Builder copied from a
      // source keeps that source's tile.
      setTileObject(tileObjectId, tileObjectType, cogsMigrationFlags);
    }

    public Builder(CatalogItemPageMembership source) {
      wrapper = source.getBackingObject().newBuilder();
      // Edits start from the source's existing membership proto, so any field that is not set
      // again is kept.
      itemPageMembership = wrapper.item_page_membership.newBuilder();
    }

    public Builder setRow(int row) {
      itemPageMembership.row(row);
      return this;
    }

    public Builder setColumn(int column) {
      itemPageMembership.column(column);
      return this;
    }

    public Builder setPosition(int position) {
      itemPageMembership.position(position);
      return this;
    }

    public Builder setWidth(int width) {
      itemPageMembership.width(width);
      return this;
    }

    public Builder setHeight(int height) {
      itemPageMembership.height(height);
      return this;
    }

    public Builder setPageId(String pageId) {
      itemPageMembership.page(CatalogObjectType.PAGE.wrapId(pageId));
      return this;
    }

    public Builder setIdForTest(String id) {
      itemPageMembership.id(id);
      return this;
    }

    @Override public CatalogItemPageMembership build() {
      // The membership must be stored into the wrapper before the wrapper is built, otherwise the
      // setter changes would be lost.
      wrapper.item_page_membership(itemPageMembership.build());
      return new CatalogItemPageMembership(wrapper.build());
    }

    private Builder setTileObject(String id, CatalogModelObjectType type,
        CogsMigrationFlags cogsMigrationFlags) {
      Type tileObjectType = CatalogObjectType.Adapter.typeFromModelType(type).getProtoObjectType();
      ObjectType objectType = new ObjectType.Builder()
          .type(tileObjectType)
          .build();

      ObjectId.Builder builder = new ObjectId.Builder()
          .type(objectType);
      // Only one of v3_token or id is filled in, chosen by the flag for this tile's model type.
      // The other field stays unset.
      if (cogsMigrationFlags.shouldUseConnectObject(type)) {
        builder.v3_token(id);
      } else {
        builder.id(id);
      }

      ObjectId objectId = builder.build();
      itemPageMembership.item(objectId);
      return this;
    }
  }

  // Row-major position of the cell at column x, row y.
  public static int coordinatesToPosition(int x, int y, int columns) {
    // For example, x=1, y=2 with 3 columns gives 2*3+1 = 7, which getColumnIndex and getRowIndex
    // map back to 1 and 2.
    return y * columns + x;
  }
}
