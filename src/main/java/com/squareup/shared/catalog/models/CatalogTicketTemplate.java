/*
 * Wraps a TicketTemplate message in an ObjectWrapper and records which ticket group the template
 * belongs to. A Builder holds the wrapper and template builders separately and merges them only in
 * build(). The create and test helpers go through it, while create(TicketTemplate) wraps an
 * existing message directly. The group reference is exposed both as a catalog relation and as the
 * only referent type, which lets the catalog link each template to a ticket group.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.TicketTemplate;
import com.squareup.api.items.Type;
import com.squareup.shared.catalog.Queries;
import com.squareup.shared.catalog.data.models.CatalogModelTicketTemplate;
import com.squareup.wire.Wire;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.api.sync.ObjectWrapper;

/**
 * Represents a TicketTemplate object.
 */
public final class CatalogTicketTemplate extends CatalogObject<TicketTemplate> implements
    CatalogModelTicketTemplate<ObjectWrapper> {

  public static class Builder
      implements CatalogModelTicketTemplate.Builder<CatalogTicketTemplate> {

    private final ObjectWrapper.Builder wrapper;
    private final TicketTemplate.Builder ticketTemplate;

    public Builder() {
      this.wrapper = CatalogObjectType.TICKET_TEMPLATE.createWrapper();
      this.ticketTemplate = new TicketTemplate.Builder().id(wrapper.object_id.id);
    }

    public Builder(CatalogTicketTemplate catalogObject) {
      this.wrapper = catalogObject.getBackingObject().newBuilder();
      this.ticketTemplate = wrapper.ticket_template.newBuilder();
    }

    public Builder(TicketTemplate ticketTemplate) {
      // A fresh wrapper is keyed by the message's own id, so the wrapper and template ids match
      // without a separate setter.
      this.wrapper = CatalogObjectType.TICKET_TEMPLATE.createWrapper(ticketTemplate.id);
      this.ticketTemplate = ticketTemplate.newBuilder();
    }

    public Builder setIdForTesting(String id) {
      this.ticketTemplate.id(id);
      // The wrapper's object id is kept in step with the template id; otherwise the two would name
      // different objects.
      this.wrapper.object_id(wrapper.object_id.newBuilder().id(id).build());
      return this;
    }

    public Builder setName(String name) {
      this.ticketTemplate.name(name);
      return this;
    }

    public Builder setOrdinal(int ordinal) {
      this.ticketTemplate.ordinal(ordinal);
      return this;
    }

    public Builder setTicketGroup(String id) {
      // The plain id string is wrapped in an ObjectId that holds only the id. The other overload
      // stores a given ObjectId as it is.
      ObjectId objectId = new ObjectId.Builder().id(id).build();
      this.ticketTemplate.ticket_group(objectId);
      return this;
    }

    public Builder setTicketGroup(ObjectId objectId) {
      this.ticketTemplate.ticket_group(objectId);
      return this;
    }

    @Override public CatalogTicketTemplate build() {
      // Template edits reach the wrapper only here, so each build() captures the current builder
      // state.
      wrapper.ticket_template(ticketTemplate.build());
      return new CatalogTicketTemplate(wrapper.build());
    }
  }

  public static CatalogTicketTemplate create(String name, int ordinal, ObjectId ticketGroupId) {
    return new Builder()
        .setName(name)
        .setOrdinal(ordinal)
        .setTicketGroup(ticketGroupId)
        .build();
  }

  public static CatalogTicketTemplate create(TicketTemplate ticketTemplate) {
    return new CatalogTicketTemplate(
        CatalogObjectType.TICKET_TEMPLATE.wrapObjectMessage(ticketTemplate.id, ticketTemplate));
  }

  public static CatalogTicketTemplate createForTest(String id, String name, int ordinal,
      String ticketGroupId) {
    return new Builder()
        .setIdForTesting(id)
        .setName(name)
        .setOrdinal(ordinal)
        .setTicketGroup(ticketGroupId)
        .build();
  }

  public CatalogTicketTemplate(ObjectWrapper ticketTemplate) {
    super(ticketTemplate);
  }

  @Override public String getSortText() {
    // Only the ordinal feeds the sort text, so templates with equal ordinals get equal sort text
    // and the name plays no part.
    return Queries.fixedLengthOrdinal(getOrdinal());
  }

  public String getName() {
    return Wire.get(object().name, "");
  }

  public int getOrdinal() {
    return Wire.get(object().ordinal, TicketTemplate.DEFAULT_ORDINAL);
  }

  public String getTicketGroupId() {
    TicketTemplate ticketTemplate = object();
    // The reference and its id may each be unset; either case yields "" rather than null.
    if (ticketTemplate.ticket_group != null && ticketTemplate.ticket_group.id != null) {
      return ticketTemplate.ticket_group.id;
    }
    return "";
  }

  @Override public Map<CatalogRelation, List<String>> getRelations() {
    // The relation always holds exactly one id, and that id is "" when no group is set, so callers
    // get an entry even for an unlinked template.
    return Collections.singletonMap(
        CatalogRelation.REF_TICKET_TEMPLATE_TICKET_GROUP,
        Collections.singletonList(getTicketGroupId()));
  }

  @Override public List<Type> getReferentTypes() {
    // Declares ticket groups as the single type this object refers to, which matches the single
    // relation above.
    return Collections.singletonList(Type.TICKET_GROUP);
  }

  @Override public String toString() {
    return String.format("%s{id=%s, name=%s, ordinal=%d, ticket_group_id=%s}",
        getClass().getSimpleName(),
        getId(),
        getName(),
        getOrdinal(),
        getTicketGroupId());
  }

  @Override public Builder newBuilder() {
    return new Builder(this);
  }
}
