/*
 * Wraps a sync ObjectWrapper carrying a DiningOption message and exposes its name, ordinal and
 * merchant catalog token, with defaults for unset fields. Changes go through the Builder, which
 * keeps one builder for the wrapper and one for the inner message and writes the message into the
 * wrapper only in build().
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.DiningOption;
import com.squareup.shared.catalog.data.models.CatalogModelDiningOption;
import com.squareup.shared.catalog.utils.ObjectUtils;
import com.squareup.wire.Wire;

import shadow.com.squareup.api.sync.ObjectWrapper;

/**
 * Catalog model for a dining option.
 */
public final class CatalogDiningOption extends CatalogObject<DiningOption>
    implements CatalogModelDiningOption<ObjectWrapper> {

  public static CatalogDiningOption createForTest(String id, String name, int ordinal) {
    return new Builder()
        .setId(id)
        .setName(name)
        .setOrdinal(ordinal)
        .build();
  }

  public CatalogDiningOption(ObjectWrapper objectWrapper) {
    super(objectWrapper);
  }

  public String getName() {
    // An unset name reads as the empty string, which equals() and hashCode() then compare like any
    // other name.
    return Wire.get(object().name, "");
  }

  public int getOrdinal() {
    return Wire.get(object().ordinal, DiningOption.DEFAULT_ORDINAL);
  }

  @Override public boolean equals(Object other) {
    if (!(other instanceof CatalogDiningOption)) {
      return false;
    }
    CatalogDiningOption otherDiningOption = (CatalogDiningOption) other;
    // Equality covers id, name and ordinal together, matching the three values hashed in hashCode.
    return getId().equals(otherDiningOption.getId())
        && getName().equals(otherDiningOption.getName())
        && getOrdinal() == otherDiningOption.getOrdinal();
  }

  @Override public int hashCode() {
    return ObjectUtils.hashCode(getId(), getName(), getOrdinal());
  }

  @Override public Builder newBuilder() {
    return new Builder(this);
  }

  @Override public String getMerchantCatalogObjectToken() {
    // Returns null when the option has no catalog object reference, instead of dereferencing the
    // missing reference.
    return object().catalog_object_reference == null ? null : object()
        .catalog_object_reference.catalog_object_token;
  }

  public static final class Builder implements CatalogModelDiningOption.Builder<CatalogDiningOption> {
    private final ObjectWrapper.Builder wrapper;
    private final DiningOption.Builder diningOption;

    public Builder() {
      wrapper = CatalogObjectType.DINING_OPTION.createWrapper();
      // Seeds the message id from the freshly generated wrapper id so both ids agree until setId
      // overwrites them together.
      diningOption = new DiningOption.Builder().id(wrapper.object_id.id);
    }

    public Builder(CatalogDiningOption existingDiningOption) {
      wrapper = existingDiningOption.getBackingObject().newBuilder();
      diningOption = wrapper.dining_option.newBuilder();
    }

    public Builder setId(String id) {
      wrapper.object_id = wrapper.object_id.newBuilder().id(id).build();
      diningOption.id(id);
      return this;
    }

    public Builder setName(String name) {
      diningOption.name(name);
      return this;
    }

    public Builder setOrdinal(int ordinal) {
      diningOption.ordinal(ordinal);
      return this;
    }

    @Override public CatalogDiningOption build() {
      wrapper.dining_option(diningOption.build());
      return new CatalogDiningOption(wrapper.build());
    }
  }
}
