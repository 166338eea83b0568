/*
 * Models a modifier list, with its name, ordinal and selection type, read from a sync wrapper. It
 * feeds search through keywords from the name and sorting through a fixed-length string from the
 * ordinal. Static factories and the nested builder create new instances, and updateOrSame builds a
 * copy only when the name or ordinal changes. The builder keeps separate wrapper and payload
 * builders, and build() places the payload into the wrapper.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.ItemModifierList;
import com.squareup.shared.catalog.Queries;
import com.squareup.shared.catalog.data.models.CatalogModelItemModifierList;
import com.squareup.shared.catalog.utils.StringUtils;
import com.squareup.wire.Wire;

import java.util.List;

import shadow.com.squareup.api.sync.ObjectWrapper;

public class CatalogItemModifierList extends CatalogObject<ItemModifierList>
    implements SupportsSearch, CatalogModelItemModifierList<ObjectWrapper> {

  public static boolean isMultipleSelection(ItemModifierList.SelectionType selectionType) {
    // A null selection type falls back to the protocol default before being compared with
    // MULTIPLE.
    return Wire.get(selectionType, ItemModifierList.DEFAULT_SELECTION_TYPE)
        == ItemModifierList.SelectionType.MULTIPLE;
  }

  public static String name(String name) {
    // Maps a null name to the empty string.
    return Wire.get(name, "");
  }

  public static CatalogItemModifierList create(
      int ordinal,
      String name,
      String id
  ) {
    // The given id is used for the wrapper and, through the builder, for the payload as well.
    return new CatalogItemModifierList.Builder(id)
        .setOrdinal(ordinal)
        .setName(name)
        .build();
  }

  public static CatalogItemModifierList createForTesting(
      String id,
      String name,
      boolean isMultipleSelection
  ) {
    return new Builder(id)
            .setName(name)
            .setSelectionType(isMultipleSelection
                ? ItemModifierList.SelectionType.MULTIPLE
                : ItemModifierList.SelectionType.SINGLE)
        .build();
  }

  public static CatalogItemModifierList create(String name) {
    // The builder generates a new id for this list.
    return new CatalogItemModifierList.Builder().setName(name).build();
  }

  public CatalogItemModifierList(ObjectWrapper objectWrapperParam) {
    super(objectWrapperParam);
  }

  public CatalogItemModifierList updateOrSame(String name, int ordinal) {
    // The name argument must not be null because equals is called on it. Calling
    // updateOrSame("Sauces", 2) on a list already named "Sauces" at ordinal 2 returns this same
    // instance; any difference produces a new copy.
    boolean dirty =
        !(name.equals(getName()) && ordinal == getOrdinal());

    if (!dirty) {
      return this;
    }

    return newBuilder()
        .setName(name)
        .setOrdinal(ordinal)
        .build();
  }

  @Override
  public String getSortText() {
    // Sort text is derived only from the ordinal, through Queries.fixedLengthOrdinal.
    return Queries.fixedLengthOrdinal(getOrdinal());
  }

  @Override public String getMerchantCatalogObjectToken() {
    // Returns null when the list has no catalog object reference.
    return object().catalog_object_reference == null ? null
        : object().catalog_object_reference.catalog_object_token;
  }

  @Override
  public CatalogItemModifierList.Builder newBuilder() {
    return new CatalogItemModifierList.Builder(this);
  }

  public String getName() {
    return name(object().name);
  }

  public int getOrdinal() {
    return Wire.get(object().ordinal, ItemModifierList.DEFAULT_ORDINAL);
  }

  public boolean isMultipleSelection() {
    return isMultipleSelection(object().selection_type);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "{id=" + getId() + ", name=" + getName() + "}";
  }

  @Override
  public List<String> searchKeywords() {
    // Keywords come only from the name, normalized for word-prefix search with special characters
    // ignored.
    return StringUtils.normalizedKeywordsForWordPrefixSearchWithSpecialCharactersIgnored(getName());
  }

  public static final class Builder
      implements CatalogModelItemModifierList.Builder<CatalogItemModifierList> {
    private final ObjectWrapper.Builder wrapper;
    private final ItemModifierList.Builder itemModifierList;

    public Builder() {
      wrapper = CatalogObjectType.ITEM_MODIFIER_LIST.createWrapper();
      // The payload id is copied from the wrapper id, so both carry the same identifier.
      itemModifierList = new ItemModifierList.Builder().id(wrapper.object_id.id);
    }

    public Builder(String id) {
      wrapper = CatalogObjectType.ITEM_MODIFIER_LIST.createWrapper(id);
      itemModifierList = new ItemModifierList.Builder().id(wrapper.object_id.id);
    }

    public Builder(CatalogItemModifierList modifierList) {
      wrapper = modifierList.getBackingObject().newBuilder();
      // The payload is read from the wrapper builder's item_modifier_list, so the wrapped object
      // must already hold one.
      itemModifierList = wrapper.item_modifier_list.newBuilder();
    }

    public Builder setId(String id) {
      itemModifierList.id(id);
      // Updates the payload id and the wrapper object id together so they stay equal, keeping the
      // other object id fields.
      wrapper.object_id(wrapper.object_id.newBuilder().id(id).build());
      return this;
    }

    public Builder setName(String name) {
      itemModifierList.name(name);
      return this;
    }

    public Builder setOrdinal(int ordinal) {
      itemModifierList.ordinal(ordinal);
      return this;
    }

    public Builder setIsConversational(boolean isConversational) {
      itemModifierList.is_conversational(isConversational);
      return this;
    }

    public Builder setSelectionType(ItemModifierList.SelectionType selectionType) {
      itemModifierList.selection_type(selectionType);
      return this;
    }

    @Override
    public CatalogItemModifierList build() {
      return new CatalogItemModifierList(wrapper.item_modifier_list(itemModifierList.build()).build());
    }
  }
}
