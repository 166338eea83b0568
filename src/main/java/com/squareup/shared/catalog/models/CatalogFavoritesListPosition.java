/*
 * Wraps a sync ObjectWrapper carrying a FavoritesListPosition message, which points at one
 * favorited catalog object and holds its ordinal in the list. The referenced object id drives both
 * the relation map and the referent type list, and the ordinal drives sorting. The Builder edits
 * the wrapper and the inner message separately and joins them only in build().
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.FavoritesListPosition;
import com.squareup.api.items.Type;
import com.squareup.shared.catalog.Queries;
import com.squareup.shared.catalog.data.models.CatalogModelFavoritesListPosition;
import com.squareup.wire.Wire;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.api.sync.ObjectWrapper;

/** A position in a Favorites List. */
public final class CatalogFavoritesListPosition extends CatalogObject<FavoritesListPosition>
    implements CatalogModelFavoritesListPosition<ObjectWrapper> {

  protected CatalogFavoritesListPosition(ObjectWrapper wrapper) {super(wrapper);}

  public ObjectId getFavoriteObject() {
    // Null when no favorite object was set; getRelations and getReferentTypes then throw
    // NullPointerException, since they dereference it.
    return object().favorite_object;
  }

  public int getOrdinal() {
    return Wire.get(object().ordinal, FavoritesListPosition.DEFAULT_ORDINAL);
  }

  @Override public Map<CatalogRelation, List<String>> getRelations() {
    // Holds a single entry keyed by the relation from this position's type to the referenced
    // object's type, mapped to a one-element list of the referenced id.
    final Map<CatalogRelation, List<String>> relations = new LinkedHashMap<>();
    relations.put(new CatalogRelation(Type.FAVORITES_LIST_POSITION, getFavoriteObject().type.type),
        Collections.singletonList(getFavoriteObject().id));
    return relations;
  }

  @Override public List<Type> getReferentTypes() {
    // Lists only the referenced object's type, the same type used as the relation target in
    // getRelations.
    return Collections.singletonList(getFavoriteObject().type.type);
  }

  @Override public Builder newBuilder() {
    return new Builder(this);
  }

  @Override public String getSortText() {
    // Append leading zeros to make sorting function give us the expected result.
    return Queries.fixedLengthOrdinal(getOrdinal());
  }

  public static final class Builder
      implements CatalogModelFavoritesListPosition.Builder<CatalogFavoritesListPosition> {
    private final ObjectWrapper.Builder wrapper;
    private final FavoritesListPosition.Builder position;

    public Builder() {
      wrapper = CatalogObjectType.FAVORITES_LIST_POSITION.createWrapper();
      // Seeds the message id from the generated wrapper id; no setter in this Builder changes
      // either id afterwards.
      position = new FavoritesListPosition.Builder().id(wrapper.object_id.id);
    }

    public Builder(CatalogFavoritesListPosition existingPosition) {
      wrapper = existingPosition.getBackingObject().newBuilder();
      position = wrapper.favorites_list_position.newBuilder();
    }

    public Builder setOrdinal(int ordinal) {
      position.ordinal(ordinal);
      return this;
    }

    public Builder setFavoriteObject(ObjectId favoriteObject) {
      position.favorite_object(favoriteObject);
      return this;
    }

    @Override public CatalogFavoritesListPosition build() {
      wrapper.favorites_list_position(position.build());
      return new CatalogFavoritesListPosition(wrapper.build());
    }
  }
}
