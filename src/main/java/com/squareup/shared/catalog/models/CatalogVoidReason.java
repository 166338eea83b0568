/*
 * Wraps a VoidReason message, which holds a name and an ordinal, in an ObjectWrapper. The Builder
 * keeps the wrapper and void reason builders apart until build() merges them. newBuilder starts
 * from a builder of the current wrapper.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.VoidReason;
import com.squareup.shared.catalog.data.models.CatalogModelVoidReason;
import com.squareup.wire.Wire;

import shadow.com.squareup.api.sync.ObjectWrapper;

/**
 * Represents a catalog void reason object.
 */
public final class CatalogVoidReason extends CatalogObject<VoidReason> implements
    CatalogModelVoidReason<ObjectWrapper> {
  public static final class Builder
      implements CatalogModelVoidReason.Builder<CatalogVoidReason> {

    private final ObjectWrapper.Builder wrapper;
    private final VoidReason.Builder voidReason;

    public Builder() {
      this.wrapper = CatalogObjectType.VOID_REASON.createWrapper();
      // The wrapper's object id is copied in so that both ids are equal from the start.
      this.voidReason = new VoidReason.Builder().id(wrapper.object_id.id);
    }

    public Builder(CatalogVoidReason catalogObject) {
      this.wrapper = catalogObject.getBackingObject().newBuilder();
      this.voidReason = wrapper.void_reason.newBuilder();
    }

    public Builder setIdForTest(String id) {
      // A null id is ignored, which keeps the id the constructor generated for both the wrapper
      // and the reason.
      if (id != null) {
        this.voidReason.id(id);
        this.wrapper.object_id(wrapper.object_id.newBuilder().id(id).build());
      }
      return this;
    }

    public Builder setName(String name) {
      this.voidReason.name(name);
      return this;
    }

    public Builder setOrdinal(int ordinal) {
      this.voidReason.ordinal(ordinal);
      return this;
    }

    @Override public CatalogVoidReason build() {
      // Edits reach the wrapper only here, when the built reason is copied in.
      wrapper.void_reason(voidReason.build());
      return new CatalogVoidReason(wrapper.build());
    }
  }

  public static CatalogVoidReason createForTest(String id, String name, int ordinal) {
    return new Builder()
        .setIdForTest(id)
        .setName(name)
        .setOrdinal(ordinal)
        .build();
  }

  public CatalogVoidReason(ObjectWrapper catalogObject) {
    super(catalogObject);
  }

  public String getName() {
    return Wire.get(object().name, "");
  }

  public int getOrdinal() {
    return Wire.get(object().ordinal, VoidReason.DEFAULT_ORDINAL);
  }

  @Override public Builder newBuilder() {
    return new Builder(this);
  }
}
