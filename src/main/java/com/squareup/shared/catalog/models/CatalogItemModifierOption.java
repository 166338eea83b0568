/*
 * Models a modifier option stored in a sync wrapper: its name, price, ordinal and default-on flag,
 * plus the id of its owning modifier list. Its single relation points to that modifier list, and
 * its sort text comes from the ordinal. The nested builder pairs a wrapper builder with a payload
 * builder and joins the two in build(). Prices are converted through Dineros when set, and
 * getPrice converts them back.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.ItemModifierOption;
import com.squareup.api.items.Type;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.Queries;
import com.squareup.shared.catalog.data.models.CatalogModelItemModifierOption;
import com.squareup.shared.catalog.utils.Dineros;
import com.squareup.wire.Wire;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.api.sync.ObjectWrapper;

public final class CatalogItemModifierOption extends CatalogObject<ItemModifierOption>
    implements CatalogModelItemModifierOption<ObjectWrapper> {

  /**
   * The builder generates a new id, and the modifier list reference is stored exactly as passed.
   */
  public static CatalogItemModifierOption create(
      String name,
      Money price,
      int ordinal,
      ObjectId modifierListId
  ) {
    return new Builder()
        .setName(name)
        .setPrice(price)
        .setOrdinal(ordinal)
        .setModifierListId(modifierListId)
        .build();
  }

  public CatalogItemModifierOption(ObjectWrapper objectWrapperParam) {
    super(objectWrapperParam);
  }

  @Override
  public String getSortText() {
    return Queries.fixedLengthOrdinal(getOrdinal());
  }

  public Money getPrice() {
    // The stored price is converted back to Money by Dineros.toMoneyOrNull; an unset price is
    // handed to it as null.
    return Dineros.toMoneyOrNull(Wire.get(object().price, null));
  }

  public boolean isOnByDefault() {
    return Wire.get(object().on_by_default, ItemModifierOption.DEFAULT_ON_BY_DEFAULT);
  }

  @Override public String getMerchantCatalogObjectToken() {
    return object().catalog_object_reference == null ? null
        : object().catalog_object_reference.catalog_object_token;
  }

  @Override
  public Builder newBuilder() {
    return new Builder(this);
  }

  public String getName() {
    return Wire.get(object().name, "");
  }

  public int getOrdinal() {
    return Wire.get(object().ordinal, ItemModifierOption.DEFAULT_ORDINAL);
  }

  public String getModifierListId() {
    ItemModifierOption modifierOption = object();
    // Returns "" when either the modifier list reference or its id is null.
    return modifierOption.modifier_list == null || modifierOption.modifier_list.id == null
        ? ""
        : modifierOption.modifier_list.id;
  }

  @Override
  public Map<CatalogRelation, List<String>> getRelations() {
    // The only relation is to the owning modifier list; a missing id shows up as "" in the list.
    return Collections.singletonMap(CatalogRelation.REF_MODIFIER_OPTION_MODIFIER_LIST,
        Collections.singletonList(getModifierListId()));
  }

  @Override
  public List<Type> getReferentTypes() {
    return Collections.singletonList(Type.ITEM_MODIFIER_LIST);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "{id=" + getId() + ", name=" + getName() + "}";
  }

  public static final class Builder
      implements CatalogModelItemModifierOption.Builder<CatalogItemModifierOption> {
    private final ObjectWrapper.Builder wrapper;
    private final ItemModifierOption.Builder itemModifierOption;

    public Builder() {
      wrapper = CatalogObjectType.ITEM_MODIFIER_OPTION.createWrapper();
      // The payload id is copied from the generated wrapper id, so both match.
      itemModifierOption = new ItemModifierOption.Builder().id(wrapper.object_id.id);
    }

    public Builder(String id) {
      wrapper = CatalogObjectType.ITEM_MODIFIER_OPTION.createWrapper(id);
      itemModifierOption = new ItemModifierOption.Builder().id(wrapper.object_id.id);
    }

    public Builder(CatalogItemModifierOption modifierOption) {
      wrapper = modifierOption.getBackingObject().newBuilder();
      // The payload is read from the wrapper builder's item_modifier_option, so the wrapped object
      // must already hold one.
      itemModifierOption = wrapper.item_modifier_option.newBuilder();
    }

    public Builder setId(String id) {
      itemModifierOption.id(id);
      // Sets the payload id and the wrapper object id together so they stay equal, keeping the
      // other object id fields.
      wrapper.object_id(wrapper.object_id.newBuilder().id(id).build());
      return this;
    }

    public Builder setName(String name) {
      itemModifierOption.name(name);
      return this;
    }

    public Builder setPrice(Money price) {
      // The price is converted with Dineros.toDineroOrNull before it is stored in the payload.
      itemModifierOption.price(Dineros.toDineroOrNull(price));
      return this;
    }

    public Builder setOrdinal(int ordinal) {
      itemModifierOption.ordinal(ordinal);
      return this;
    }

    public Builder setModifierListId(ObjectId modifierListId) {
      itemModifierOption.modifier_list(modifierListId);
      return this;
    }

    public Builder setOnByDefault(boolean isOnByDefault) {
      itemModifierOption.on_by_default(isOnByDefault);
      return this;
    }

    @Override
    public CatalogItemModifierOption build() {
      // The payload is placed into the wrapper before the wrapper is built, so the new instance
      // reflects every setter call.
      return new CatalogItemModifierOption(
          wrapper.item_modifier_option(itemModifierOption.build()).build());
    }
  }
}
