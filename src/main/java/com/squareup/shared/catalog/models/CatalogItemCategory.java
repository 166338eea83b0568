/*
 * Models a menu category read from a wrapped MenuCategory message. It exposes name, ordinal, color
 * and abbreviation, with empty-string or message defaults for unset fields. The builder edits
 * copies of the wrapper and category messages and offers getters with the same defaults, so
 * callers can inspect pending values. build() writes the category into the wrapper and creates a
 * new instance, and both search and sorting use the name.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.MenuCategory;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.shared.catalog.utils.StringUtils;
import com.squareup.wire.Wire;

import java.util.List;

import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.api.sync.ObjectWrapper;

/**
 * A menu category. It has a name and an order, and is associated with items.
 */
public class CatalogItemCategory extends CatalogObject<MenuCategory>
    implements CatalogModelCategory<ObjectWrapper> {

  public CatalogItemCategory(ObjectWrapper wrapper) {
    super(wrapper);
  }

  /**
   * Null when no catalog object reference is set.
   */
  @Override public String getMerchantCatalogObjectToken() {
    return object().catalog_object_reference == null
        ? null
        : object().catalog_object_reference.catalog_object_token;
  }

  @Override public Builder newBuilder() {
    return new Builder(this);
  }

  public static final class Builder implements CatalogModelCategory.Builder<CatalogItemCategory> {

    private final ObjectWrapper.Builder wrapper;
    private final MenuCategory.Builder category;

    public Builder() {
      wrapper = CatalogObjectType.ITEM_CATEGORY.createWrapper();
      // Copies the generated wrapper id into the category so both ids match.
      category = new MenuCategory.Builder().id(wrapper.object_id.id);
    }

    public Builder(CatalogItemCategory category) {
      wrapper = category.getBackingObject().newBuilder();
      this.category = wrapper.menu_category.newBuilder();
    }

    @Override public Builder setName(String name) {
      category.name(name);
      return this;
    }

    @Override public Builder setOrdinal(int ordinal) {
      category.ordinal(ordinal);
      return this;
    }

    @Override public Builder setColor(String color) {
      category.color(color);
      return this;
    }

    @Override public Builder setAbbreviation(String abbreviation) {
      category.abbreviation(abbreviation);
      return this;
    }

    @Override public String getName() {
      return Wire.get(category.name, "");
    }

    @Override public int getOrdinal() {
      // An unset ordinal reads as MenuCategory.DEFAULT_ORDINAL, matching the getter on the built
      // object.
      return Wire.get(category.ordinal, MenuCategory.DEFAULT_ORDINAL);
    }

    @Override public String getAbbreviation() {
      return Wire.get(category.abbreviation, "");
    }

    @Override public String getColor() {
      return Wire.get(category.color, "");
    }

    /**
     * Replaces a missing wrapper object id with an empty one before setting the id, and keeps the
     * category id in step with it.
     */
    public Builder setIdForTest(String id) {
      ObjectId objectId = Wire.get(wrapper.object_id, new ObjectId.Builder().build());
      wrapper.object_id = objectId.newBuilder().id(id).build();
      category.id(id);
      return this;
    }

    @Override public CatalogItemCategory build() {
      wrapper.menu_category(category.build());
      return new CatalogItemCategory(wrapper.build());
    }
  }

  @Override public String getName() {
    return Wire.get(object().name, "");
  }

  @Override public int getOrdinal() {
    return Wire.get(object().ordinal, MenuCategory.DEFAULT_ORDINAL);
  }

  @Override public String getAbbreviation() {
    return Wire.get(object().abbreviation, "");
  }

  /**
   * Falls back to StringUtils.abbreviate of the name when the stored abbreviation is blank.
   */
  @Override public String getAbbreviationOrAbbreviatedName() {
    String abbreviation = getAbbreviation();
    if (StringUtils.isBlank(abbreviation)) {
      abbreviation = StringUtils.abbreviate(getName());
    }
    return abbreviation;
  }

  @Override public String getColor() {
    return Wire.get(object().color, "");
  }

  @Override public String getSortText() {
    return getName();
  }

  @Override public List<String> searchKeywords() {
    return StringUtils.normalizedKeywordsForWordPrefixSearchWithSpecialCharactersIgnored(getName());
  }

  /**
   * Returns the message straight from the backing wrapper rather than through object().
   */
  @Override public MenuCategory getMenuCategory() {
    return getBackingObject().menu_category;
  }
}
