/*
 * Models a sellable catalog item read from a wrapped Item message, with a builder that also tracks
 * whether the item has pending edits. Getters replace unset fields with defaults, mostly empty
 * strings. Most content setters raise the builder's dirty flag. toByteArray writes the flag as a
 * prefix and fromByteArray reads it back, so the edit state survives a round trip through bytes.
 * Category handling runs in two modes chosen by CogsMigrationFlags: one uses the category's id,
 * the other its v3 token. Relation maps report category and image links.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.Item;
import com.squareup.api.items.ItemOptionForItem;
import com.squareup.api.items.MerchantCatalogObjectReference;
import com.squareup.api.items.Type;
import com.squareup.api.items.Visibility;
import com.squareup.shared.catalog.CogsMigrationFlags;
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption;
import com.squareup.shared.catalog.data.models.CatalogModelItem;
import com.squareup.shared.catalog.data.models.CatalogModelObjectIds;
import com.squareup.shared.catalog.utils.StringUtils;
import com.squareup.wire.Wire;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.api.sync.ObjectWrapper;

/**
 * An item. It has a name, plus a bunch of metadata about the item. Items can be associated with
 * menu categories.
 */
public final class CatalogItem extends CatalogObject<Item> implements SupportsSearch,
    CatalogModelItem<ObjectWrapper> {

  public CatalogItem(ObjectWrapper wrapper) {
    super(wrapper);
  }

  /**
   * Returns null, not an empty string, when the item carries no catalog object reference.
   */
  @Override public String getMerchantCatalogObjectToken() {
    return object().catalog_object_reference == null
        ? null : object().catalog_object_reference.catalog_object_token;
  }

  @Override public Builder newBuilder() {
    return new Builder(this);
  }

  public static final class Builder implements CatalogModelItem.Builder<CatalogItem> {

    private final ObjectWrapper.Builder wrapper;
    private final Item.Builder item;
    /**
     * True when the builder holds changes. New items start dirty and copies of existing items
     * start clean.
     */
    private boolean dirty;

    public Builder(Item.Type itemType) {
      wrapper = CatalogObjectType.ITEM.createWrapper();
      // The item id is copied from the freshly generated wrapper id so both agree.
      item = new Item.Builder() //
          .type(itemType) //
          .id(wrapper.object_id.id);
      dirty = true;
    }

    public Builder(CatalogItem item) {
      this.wrapper = item.getBackingObject().newBuilder();
      this.item = this.wrapper.item.newBuilder();
      dirty = false;
    }

    /**
     * Used only by fromByteArray to restore a builder together with its saved dirty state.
     */
    private Builder(ObjectWrapper.Builder wrapper, Item.Builder item, boolean dirty) {
      this.wrapper = wrapper;
      this.item = item;
      this.dirty = dirty;
    }


    /**
     * Builds the current state and serializes it with the dirty flag in front, so fromByteArray
     * can restore both.
     */
    public byte[] toByteArray() {
      return CatalogObject.toByteArrayWithDirtyPrefix(build().getBackingObject(), dirty);
    }

    /**
     * Reads the dirty prefix first, then decodes the wrapper. A wrapper without an item gets an
     * empty Item.Builder, so setters still work and build() attaches the new item.
     */
    public static Builder fromByteArray(byte[] bytes) {
      boolean dirty = CatalogObject.dirtyFlag(bytes);
      final ObjectWrapper.Builder wrapper = CatalogObject.fromByteArrayWithDirtyFlag(bytes);
      final Item.Builder item = wrapper.item == null ? new Item.Builder() : wrapper.item.newBuilder();
      return new Builder(wrapper, item, dirty);
    }

    /**
     * A missing wrapper object id is replaced by an empty ObjectId before the new id is set, and
     * the item's own id is set to match. Unlike the content setters, this leaves dirty unchanged.
     */
    public Builder setId(String id) {
      ObjectId objectId = Wire.get(wrapper.object_id, new ObjectId.Builder().build());
      wrapper.object_id = objectId.newBuilder().id(id).build();
      item.id(id);
      return this;
    }

    public Builder setMerchantCatalogObjectReference(MerchantCatalogObjectReference merchantCatalogObjectReference) {
      item.catalog_object_reference(merchantCatalogObjectReference);
      return this;
    }

    public Builder setIsAvailableForPickup(boolean isAvailableForPickup) {
      dirty = true;
      item.available_for_pickup(isAvailableForPickup);
      return this;
    }

    public String getDescription() {
      return Wire.get(item.description, "");
    }

    public Builder setDescription(String description) {
      dirty = true;
      item.description(description);
      return this;
    }

    public String getName() {
      return Wire.get(item.name, "");
    }

    public Builder setName(String name) {
      dirty = true;
      item.name(name);
      return this;
    }

    /**
     * Options are stored only by id. Adding the same option twice leaves two entries, and dirty is
     * not changed.
     */
    public Builder addOption(CatalogItemOption catalogOption) {
      ItemOptionForItem configuredOption = new ItemOptionForItem(catalogOption.getId());
      item.item_options.add(configuredOption);
      return this;
    }

    /**
     * Matches by value against a newly built entry with the same id. List.remove drops only the
     * first match, so if the option was added twice one entry remains.
     */
    public Builder removeOption(CatalogItemOption catalogOption) {
      ItemOptionForItem configuredOption = new ItemOptionForItem(catalogOption.getId());
      item.item_options.remove(configuredOption);
      return this;
    }

    public Builder removeAllOptions() {
      item.item_options.clear();
      return this;
    }

    public Builder clearImageId() {
      dirty = true;
      item.image(null);
      return this;
    }

    public Builder setImageId(String imageId) {
      dirty = true;
      // The image id is wrapped as an ITEM_IMAGE reference before it is stored.
      item.image(CatalogObjectType.ITEM_IMAGE.wrapId(imageId));
      return this;
    }

    public String getAbbreviation() {
      return Wire.get(item.abbreviation, "");
    }

    public Builder setAbbreviation(String abbreviation) {
      dirty = true;
      item.abbreviation(abbreviation);
      return this;
    }

    public String getColor() {
      return Wire.get(item.color, "");
    }

    public String getId() {
      // Returns an empty string rather than null if the wrapper id or its id string is missing.
      return wrapper.object_id != null && wrapper.object_id.id != null
        ? wrapper.object_id.id : "";
    }

    public Item.Type getItemType() {
      return Wire.get(item.type, Item.DEFAULT_TYPE);
    }

    public Builder setColor(String color) {
      dirty = true;
      item.color(color);
      return this;
    }

    /**
     * A null id removes the category. Otherwise the flag picks the field: with connect categories
     * on, the value is stored as a v3 token, else as a plain id. getMenuCategoryId must be read
     * with the same flag to find it again.
     */
    public Builder setCategoryId(final @Nullable String categoryId, CogsMigrationFlags cogsMigrationFlags) {
      dirty = true;
      if (categoryId != null) {
        item.menu_category = cogsMigrationFlags.shouldUseConnectCategories
            ? CatalogObjectType.ITEM_CATEGORY.wrapV3Token(categoryId)
            : CatalogObjectType.ITEM_CATEGORY.wrapId(categoryId);
      } else {
        item.menu_category = null;
      }
      return this;
    }

    public Builder setSkipsModifierScreen(boolean skipsModifierScreen) {
      dirty = true;
      item.skips_modifier_screen(skipsModifierScreen);
      return this;
    }

    public boolean isEcomAvailable() {
      return Wire.get(item.ecom_available, Item.DEFAULT_ECOM_AVAILABLE);
    }

    public Builder setEcomAvailable(boolean ecomAvailable) {
      dirty = true;
      item.ecom_available(ecomAvailable);
      return this;
    }

    public String getSortName() { return Wire.get(item.sort_name, ""); }

    public Builder setSortName(String sort_name) {
      dirty = true;
      item.sort_name(sort_name);
      return this;
    }

    /**
     * Writes the item into the wrapper before building. The dirty flag is not part of the result.
     */
    @Override public CatalogItem build() {
      wrapper.item(item.build());
      return new CatalogItem(wrapper.build());
    }

    /**
     * Null when no reference is set, like the same getter on the built item.
     */
    public String getMerchantCatalogObjectToken() {
      return item.catalog_object_reference == null
          ? null : item.catalog_object_reference.catalog_object_token;
    }
  }

  public Item.Type getItemType() {
    return Wire.get(object().type, Item.DEFAULT_TYPE);
  }

  public boolean isGiftCard() {
    return getItemType() == Item.Type.GIFT_CARD;
  }

  public String getName() {
    return Wire.get(object().name, "");
  }

  public String getDescription() {
    return Wire.get(object().description, "");
  }

  public boolean isAvailableForPickup() {
    return Wire.get(object().available_for_pickup, Item.DEFAULT_AVAILABLE_FOR_PICKUP);
  }

  /**
   * An unset visibility falls back to Item.DEFAULT_VISIBILITY before it is compared with PUBLIC.
   */
  public boolean isPublic() {
    Visibility visibility =
        Wire.get(object().visibility, Item.DEFAULT_VISIBILITY);
    return Visibility.PUBLIC.equals(visibility);
  }

  /**
   * A reference whose id is null or empty counts as no image.
   */
  public boolean hasImage() {
    Item item = object();
    return item.image != null
        && item.image.id != null
        && !item.image.id.equals("");
  }

  public String getImageId() {
    Item item = object();
    return hasImage() ? item.image.id : "";
  }

  public String getAbbreviation() {
    return Wire.get(object().abbreviation, "");
  }

  /**
   * Uses the stored abbreviation unless it is blank, in which case one is derived from the name
   * with StringUtils.abbreviate.
   */
  public String getAbbreviationOrAbbreviatedName() {
    String abbreviation = getAbbreviation();
    if (StringUtils.isBlank(abbreviation)) {
      abbreviation = StringUtils.abbreviate(getName());
    }
    return abbreviation;
  }

  public String getColor() {
    return Wire.get(object().color, "");
  }

  /**
   * With connect categories on, returns the v3 token or an empty string; otherwise returns the
   * plain id or an empty string. A category stored in one mode reads back as empty in the other.
   */
  public String getMenuCategoryId(CogsMigrationFlags cogsMigrationFlags) {
    final Item item = object();
    if (cogsMigrationFlags.shouldUseConnectCategories) {
      return hasConnectMenuCategory() ? item.menu_category.v3_token : "";
    } else {
      return getCogsMenuCategoryId();
    }
  }

  public boolean skipsModifierScreen() {
    return Wire.get(object().skips_modifier_screen, Item.DEFAULT_SKIPS_MODIFIER_SCREEN);
  }

  /**
   * Returns a new list in stored order, duplicates included; changing it does not touch the item.
   */
  public List<String> getAllItemOptionIds() {
    List<String> itemOptionIds = new ArrayList<String>();
    for (ItemOptionForItem itemOptionForItem : object().item_options) {
      itemOptionIds.add(itemOptionForItem.item_option_id);
    }

    return itemOptionIds;
  }

  public boolean isEcomAvailable() {
    return Wire.get(this.object().ecom_available, Item.DEFAULT_ECOM_AVAILABLE);
  }

  public String getSortName() {
    return Wire.get(this.object().sort_name, "");
  }

  /**
   * Only the plain category id is reported here, so a category set only by v3 token produces no
   * category entry. LinkedHashMap keeps the category entry before the image entry.
   */
  @Override public Map<CatalogRelation, List<String>> getRelations() {
    Map<CatalogRelation, List<String>> relations =
        new LinkedHashMap<CatalogRelation, List<String>>();
    if (hasMenuCategory()) {
      relations.put(CatalogRelation.REF_ITEM_CATEGORY,
          Collections.singletonList(getCogsMenuCategoryId()));
    }
    if (hasImage()) {
      relations.put(CatalogRelation.REF_ITEM_IMAGE, Collections.singletonList(getImageId()));
    }
    return Collections.unmodifiableMap(relations);
  }

  /**
   * Reports a category when either the id or the v3 token is present, and carries both. Example:
   * id "c1" with no token gives ("c1", null); only token "t1" gives ("", "t1"), because the plain
   * id getter returns an empty string while the token getter returns null. Image entries carry no
   * token.
   */
  @Override
  public Map<CatalogModelRelation, List<CatalogModelObjectIds>> getModelRelations() {
    Map<CatalogModelRelation, List<CatalogModelObjectIds>> relations =
        new LinkedHashMap<CatalogModelRelation, List<CatalogModelObjectIds>>();
    if (hasMenuCategory() || hasConnectMenuCategory()) {
      CatalogModelObjectIds itemCategoryIds =
          new CatalogModelObjectIds(getCogsMenuCategoryId(), getConnectMenuCategoryId());
      relations.put(CatalogModelRelation.REF_MODEL_ITEM_CATEGORY,
          Collections.singletonList(itemCategoryIds));
    }
    if (hasImage()) {
      CatalogModelObjectIds imageIds = new CatalogModelObjectIds(getImageId(), null);
      relations.put(CatalogModelRelation.REF_MODEL_ITEM_IMAGE, Collections.singletonList(imageIds));
    }
    return Collections.unmodifiableMap(relations);
  }

  /**
   * Both types are listed even when the item has no category or image.
   */
  @Override public List<Type> getReferentTypes() {
    return Arrays.asList(Type.MENU_CATEGORY, Type.ITEM_IMAGE);
  }

  /**
   * Sorting uses the name, not sort_name.
   */
  @Override
  public String getSortText() {
    return Wire.get(this.object().name, "");
  }

  @Override
  public List<String> searchKeywords() {
    return StringUtils.normalizedKeywordsForWordPrefixSearchWithSpecialCharactersIgnored(getName());
  }

  /**
   * Search keywords for the item's sort name first and its name second.
   */
  public List<String> searchKeywordsForSortNameAndName() {
    List<String> itemSearchKeywords = StringUtils
        .normalizedKeywordsForWordPrefixSearchWithSpecialCharactersIgnored(getSortName());
    itemSearchKeywords.addAll(searchKeywords());
    return itemSearchKeywords;
  }

  /**
   * The flag decides which field counts as a category, mirroring setCategoryId.
   */
  public boolean hasMenuCategory(CogsMigrationFlags cogsMigrationFlags) {
    return cogsMigrationFlags.shouldUseConnectCategories
        ? hasConnectMenuCategory() : hasMenuCategory();
  }

  private boolean hasMenuCategory() {
    final Item item = object();
    return item.menu_category != null
        && item.menu_category.id != null
        && !item.menu_category.id.equals("");
  }

  private boolean hasConnectMenuCategory() {
    final Item item = object();
    return item.menu_category != null
        && item.menu_category.v3_token != null
        && !item.menu_category.v3_token.equals("");
  }

  private String getCogsMenuCategoryId() {
    final Item item = object();
    return hasMenuCategory() ? item.menu_category.id : "";
  }

  @Nullable private String getConnectMenuCategoryId() {
    final Item item = object();
    return hasConnectMenuCategory() ? item.menu_category.v3_token : null;
  }
}
