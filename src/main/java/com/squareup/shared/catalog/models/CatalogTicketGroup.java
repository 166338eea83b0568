/*
 * Wraps a TicketGroup message inside an ObjectWrapper so the catalog can store, sort and rebuild
 * it. The nested Builder keeps two builders side by side, one for the wrapper and one for the
 * inner group, and joins them only in build(). Both create helpers and newBuilder end in that path
 * or in the wrapping constructor. Getters read the inner message and fall back to defaults when a
 * field is unset.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.ItemModifierList;
import com.squareup.api.items.TicketGroup;
import com.squareup.shared.catalog.Queries;
import com.squareup.shared.catalog.data.models.CatalogModelTicketGroup;
import com.squareup.wire.Wire;

import shadow.com.squareup.api.sync.ObjectWrapper;

/**
 * Represents a TicketGroup object.
 */
public final class CatalogTicketGroup extends CatalogObject<TicketGroup> implements
    CatalogModelTicketGroup<ObjectWrapper> {
  public static final class Builder
      implements CatalogModelTicketGroup.Builder<CatalogTicketGroup> {

    private final ObjectWrapper.Builder wrapper;
    private final TicketGroup.Builder ticketGroup;

    public Builder() {
      // The wrapper is created first so that the group's id can be copied from the wrapper's
      // object id, which keeps the two ids equal from the start.
      this.wrapper = CatalogObjectType.TICKET_GROUP.createWrapper();
      this.ticketGroup = new TicketGroup.Builder().id(wrapper.object_id.id);
    }

    public Builder(CatalogTicketGroup catalogObject) {
      // Starts from a builder of the existing wrapper so unchanged fields carry over; the group
      // builder comes from the wrapper's ticket_group, which must therefore be set.
      this.wrapper = catalogObject.getBackingObject().newBuilder();
      this.ticketGroup = wrapper.ticket_group.newBuilder();
    }

    public Builder setId(String id) {
      this.ticketGroup.id(id);
      // Both ids are updated; changing only the group id would leave the wrapper keyed by a
      // different object id.
      this.wrapper.object_id(wrapper.object_id.newBuilder().id(id).build());
      return this;
    }

    public Builder setName(String name) {
      this.ticketGroup.name(name);
      return this;
    }

    public Builder setOrdinal(int ordinal) {
      this.ticketGroup.ordinal(ordinal);
      return this;
    }

    public Builder setNamingMethod(TicketGroup.NamingMethod namingMethod) {
      this.ticketGroup.naming_method(namingMethod);
      return this;
    }

    public Builder setLabel(String label) {
      this.ticketGroup.label(label);
      return this;
    }

    @Override public CatalogTicketGroup build() {
      // Edits to the group builder are not seen by the wrapper until this line copies the built
      // group in, so each build() captures the state at that moment.
      wrapper.ticket_group(ticketGroup.build());
      return new CatalogTicketGroup(wrapper.build());
    }
  }

  public static CatalogTicketGroup create(String name, TicketGroup.NamingMethod namingMethod,
      int ordinal) {
    return new Builder()
        .setName(name)
        .setNamingMethod(namingMethod)
        .setOrdinal(ordinal)
        .build();
  }

  public static CatalogTicketGroup create(TicketGroup group) {
    // The message's own id becomes the wrapper's object id, so no Builder is involved.
    return new CatalogTicketGroup(CatalogObjectType.TICKET_GROUP.wrapObjectMessage(group.id, group));
  }

  public CatalogTicketGroup(ObjectWrapper wrapper) {
    super(wrapper);
  }

  @Override public String getSortText() {
    // The ordinal text comes first so that it dominates the sort, and the name decides between
    // groups that share an ordinal.
    return Queries.fixedLengthOrdinal(getOrdinal()) + getName();
  }

  public String getName() {
    return Wire.get(object().name, "");
  }

  public TicketGroup.NamingMethod getNamingMethod() {
    return Wire.get(object().naming_method, TicketGroup.DEFAULT_NAMING_METHOD);
  }

  public int getOrdinal() {
    return Wire.get(object().ordinal, ItemModifierList.DEFAULT_ORDINAL);
  }

  @Override public String toString() {
    return String.format("%s{id=%s, name=%s, naming_method=%s, ordinal=%d}",
        getClass().getSimpleName(),
        getId(),
        getName(),
        getNamingMethod().toString(),
        getOrdinal());
  }

  @Override
  public Builder newBuilder() {
    return new Builder(this);
  }
}
