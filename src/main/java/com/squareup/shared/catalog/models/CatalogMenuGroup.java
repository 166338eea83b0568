/*
 * Exposes a Tag message held in an ObjectWrapper as a menu group, reading name, type and color
 * with defaults. The Builder either creates a MENU_GROUP wrapper and copies its id into the tag,
 * or copies an existing wrapper. The tag is written into the wrapper only in build().
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.Tag;
import com.squareup.shared.catalog.data.models.CatalogModelMenuGroup;
import com.squareup.wire.Wire;

import java.util.List;

import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.api.sync.ObjectWrapper;

public final class CatalogMenuGroup extends CatalogObject<Tag> implements CatalogModelMenuGroup<ObjectWrapper> {

    protected CatalogMenuGroup(ObjectWrapper object) {
        super(object);
    }

    public String getName() {
        return Wire.get(object().name, "");
    }

    public Tag.Type getTagType() {
        return Wire.get(object().type, Tag.DEFAULT_TYPE);
    }

    public List<ObjectId> getTagMemberships() {
        // Returns the stored membership list with no default applied.
        return object().tag_membership;
    }

    public String getColor() {
        return Wire.get(object().color, "");
    }

    @Override public Builder newBuilder() {
        return new Builder(this);
    }

    public static final class Builder implements CatalogModelMenuGroup.Builder<CatalogMenuGroup> {

        private final ObjectWrapper.Builder wrapper;
        private final Tag.Builder tag;

        public Builder() {
            this.wrapper = CatalogObjectType.MENU_GROUP.createWrapper();
            this.tag = new Tag.Builder()
                    .id(wrapper.object_id.id);
        }

        public Builder(CatalogMenuGroup original) {
            this.wrapper = original.getBackingObject().newBuilder();
            // Expects the copied wrapper to hold a tag.
            this.tag = wrapper.tag.newBuilder();
        }

        public Builder setId(String id) {
            // Changes only the tag's id, while the wrapper's object_id keeps the id it was created
            // with.
            tag.id(id);
            return this;
        }

        public Builder setName(String name) {
            tag.name(name);
            return this;
        }

        public Builder setTagType(Tag.Type type) {
            tag.type(type);
            return this;
        }

        public Builder setTagMemberships(List<ObjectId> tagMemberships) {
            tag.tag_membership(tagMemberships);
            return this;
        }

        public Builder setColor(String color) {
            tag.color(color);
            return this;
        }

        @Override
        public CatalogMenuGroup build() {
            // Copies the current tag into the wrapper, and each call returns a new
            // CatalogMenuGroup.
            wrapper.tag(tag.build());
            return new CatalogMenuGroup(wrapper.build());
        }
    }
}
