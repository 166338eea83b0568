package com.squareup.shared.catalog.connectv2.models;

import com.squareup.api.items.MenuCategory;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogCategory;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.shared.catalog.utils.PreconditionUtils;
import com.squareup.shared.catalog.utils.StringUtils;
import com.squareup.shared.catalog.utils.UUID;
import com.squareup.wire.Wire;

import java.util.List;

/**
 * Wraps a CatalogObject whose category_data must be present, or the constructor throws.
 */
public final class CatalogConnectV2Category extends CatalogConnectV2Object implements CatalogModelCategory<CatalogObject> {

  public CatalogConnectV2Category(CatalogObject backingObject) {
    super(backingObject);
    PreconditionUtils.nonNull(backingObject.category_data, "Category data");
  }

  @Override
  public String getName() {
    return Wire.get(getCategory().name, "");
  }

  @Override
  public int getOrdinal() {
    return Wire.get(getCategory().ordinal, CatalogCategory.DEFAULT_ORDINAL);
  }

  @Override
  public String getAbbreviation() {
    return Wire.get(getCategory().abbreviation, "");
  }

  @Override
  public String getColor() {
    return Wire.get(getCategory().label_color, "");
  }

  @Override
  public String getAbbreviationOrAbbreviatedName() {
    // getAbbreviation never returns null, so a blank or unset abbreviation falls back to an
    // abbreviation of the name.
    String abbreviation = getAbbreviation();

    if (StringUtils.isBlank(abbreviation)) {
      return StringUtils.abbreviate(getName());
    } else {
      return abbreviation;
    }
  }

  @Override
  public CatalogConnectV2Category.Builder newBuilder() {
    return new CatalogConnectV2Category.Builder(this);
  }

  /**
   * Returns a copy of this category whose id is prefixed with "$" to mark it as temporary.
   */
  @Override
  public CatalogConnectV2Object copyWithTemporaryIdentifier() {
    // For example, id "abc" becomes "$abc". All other fields are copied unchanged.
    return new Builder(this).setId("$" + getId()).build();
  }

  private CatalogCategory getCategory() {
    return this.backingObject.category_data;
  }

  @Override
  public List<String> searchKeywords() {
    return StringUtils.normalizedKeywordsForWordPrefixSearchWithSpecialCharactersIgnored(getName());
  }

  @Override
  @Deprecated
  public MenuCategory getMenuCategory() {
    MenuCategory.Builder menuCategoryBuilder = new MenuCategory.Builder();
    // The first catalog v1 id is used when there is any. Otherwise the v2 id serves as the id.
    if (backingObject.catalog_v1_ids.isEmpty()) {
      menuCategoryBuilder.id(backingObject.id);
    } else {
      menuCategoryBuilder.id(backingObject.catalog_v1_ids.get(0).catalog_v1_id);
    }
    // Only fields that are set are copied, so unset fields stay unset in the result instead of
    // taking defaults.
    if (backingObject.category_data.abbreviation != null) {
      menuCategoryBuilder.abbreviation(backingObject.category_data.abbreviation);
    }
    if (backingObject.category_data.label_color != null) {
      menuCategoryBuilder.color(backingObject.category_data.label_color);
    }
    if (backingObject.category_data.name != null) {
      menuCategoryBuilder.name(backingObject.category_data.name);
    }
    if (backingObject.category_data.ordinal != null) {
      menuCategoryBuilder.ordinal(backingObject.category_data.ordinal);
    }
    // The v2 id is carried along even when the id came from a v1 id.
    if (backingObject.id != null) {
      menuCategoryBuilder.v2_id(backingObject.id);
    }
    return menuCategoryBuilder.build();
  }

  public static class Builder implements CatalogModelCategory.Builder<CatalogConnectV2Category> {
    private final CatalogCategory.Builder category;
    protected final CatalogObject.Builder backingObject;

    public Builder() {
      backingObject = new CatalogObject.Builder().type(CatalogObjectType.CATEGORY);
      // A fresh id is generated, so a new category always has one. The item, component and
      // composition builders do not do this.
      this.backingObject.id(UUID.generateConnectV2Id());
      category = new CatalogCategory.Builder();
    }

    public Builder(CatalogConnectV2Category category) {
      this.backingObject = category.getBackingObject().newBuilder();
      // Edits go to builders, so the source category is left unchanged.
      this.category = this.backingObject.category_data.newBuilder();
    }

    /**
     * Sets the category's name.
     *
     * @param name The category name.
     *
     * @return the Builder object for easy chaining.
     */
    @Override
    public Builder setName(String name) {
      category.name(name);
      return this;
    }

    /**
     * @return The category name.
     */
    @Override
    public String getName() {
      // Returns "" when no name is set.
      return Wire.get(category.name, "");
    }

    /**
     * Sets an ordinal for the category.
     *
     * @param ordinal The category ordinal.
     *
     * @return the Builder object for easy chaining.
     */
    @Override
    public Builder setOrdinal(int ordinal) {
      category.ordinal(ordinal);
      return this;
    }

    /**
     * @return The category ordinal.
     */
    @Override
    public int getOrdinal() {
      return Wire.get(category.ordinal, CatalogCategory.DEFAULT_ORDINAL);
    }

    /**
     * Sets the category's color.
     *
     * @param color The category label color.
     *
     * @return the Builder object for easy chaining.
     */
    @Override
    public Builder setColor(String color) {
      category.label_color(color);
      return this;
    }

    /**
     * @return The category color.
     */
    @Override
    public String getColor() {
      return Wire.get(category.label_color, "");
    }

    /**
     * @return The category abbreviation.
     */
    @Override
    public String getAbbreviation() {
      return Wire.get(category.abbreviation, "");
    }

    /**
     * Sets the category's abbreviation.
     *
     * @param abbreviation Short version of the category's name.
     *
     * @return the Builder object for easy chaining.
     */
    @Override
    public Builder setAbbreviation(String abbreviation) {
      category.abbreviation(abbreviation);
      return this;
    }

    /**
     * Sets the category's id.
     *
     * @param id The category's id.
     *
     * @return the Builder object for easy chaining.
     */
    public Builder setIdForTest(String id) {
      backingObject.id = id;
      return this;
    }

    /**
     * Sets the category's id.
     *
     * @param id The category's id.
     *
     * @return the Builder object for easy chaining.
     */
    private Builder setId(String id) {
      // Private, so outside tests only copyWithTemporaryIdentifier changes an id.
      backingObject.id = id;
      return this;
    }

    /**
     * Builds the category with the current properties of the builder object.
     *
     * @return The newly created category.
     */
    @Override
    public CatalogConnectV2Category build() {
      // Writes the current category fields into the object builder on every call, so build can be
      // repeated after further edits.
      this.backingObject.category_data(category.build());

      return new CatalogConnectV2Category(backingObject.build());
    }
  }
}
