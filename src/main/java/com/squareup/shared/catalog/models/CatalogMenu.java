/*
 * Reads a Menu message held in an ObjectWrapper, using its name as the sort text and its optional
 * root tag as the only relation, to a menu group. The Builder either makes a new MENU wrapper or
 * copies an existing one, and it writes the Menu back into the wrapper only in build().
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.Menu;
import com.squareup.api.items.Type;
import com.squareup.shared.catalog.data.models.CatalogModelMenu;
import com.squareup.wire.Wire;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.api.sync.ObjectWrapper;

public final class CatalogMenu extends CatalogObject<Menu> implements CatalogModelMenu<ObjectWrapper> {

    protected CatalogMenu(ObjectWrapper object) {
        super(object);
    }

    @Override public String getMerchantCatalogObjectToken() {
        return object().catalog_object_reference == null ? null : object().catalog_object_reference.catalog_object_token;
    }

    public String getName() {
        return Wire.get(object().name, "");
    }

    public ObjectId getRootTag() {
        return object().root_tag;
    }

    @Override public Map<CatalogRelation, List<String>> getRelations() {
        Map<CatalogRelation, List<String>> relations = new LinkedHashMap<>();
        if (getRootTag() != null) {
            // The relation is added only when a root tag exists; otherwise the returned map is
            // empty.
            relations.put(CatalogRelation.REF_MENU_MENU_GROUP, Collections.singletonList(getRootTag().id));
        }

        return relations;
    }

    @Override public String getSortText() {
        return getName();
    }

    @Override public List<Type> getReferentTypes() {
        // TAG is the type that the root-tag relation points at.
        return Collections.singletonList(Type.TAG);
    }

    @Override  public Builder newBuilder() {
        return new Builder(this);
    }

    public static final class Builder implements CatalogModelMenu.Builder<CatalogMenu> {
        private final ObjectWrapper.Builder wrapper;
        private final Menu.Builder menu;

        public Builder() {
            // The object id comes from the fresh wrapper and is copied into the menu so that both
            // match.
            this.wrapper = CatalogObjectType.MENU.createWrapper();
            this.menu = new Menu.Builder()
                    .id(wrapper.object_id.id);
        }

        public Builder(CatalogMenu original) {
            this.wrapper = original.getBackingObject().newBuilder();
            // Expects the copied wrapper to hold a menu.
            this.menu = wrapper.menu.newBuilder();
        }

        public Builder setName(String name) {
            menu.name(name);
            return this;
        }

        public Builder setRootTag(ObjectId tag) {
            menu.root_tag(tag);
            return this;
        }

        @Override
        public CatalogMenu build() {
            wrapper.menu(menu.build());
            return new CatalogMenu(wrapper.build());
        }
    }
}
