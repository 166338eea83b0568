package com.squareup.shared.catalog.connectv2.models;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.shared.catalog.data.models.CatalogModelItemOption;
import com.squareup.shared.catalog.utils.PreconditionUtils;
import com.squareup.shared.catalog.utils.StringUtils;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * {@link CatalogItemOption} represents an item option.
 *
 * Note: backingObject is an {@link CatalogObject}
 */
public final class CatalogItemOption extends CatalogConnectV2Object
    implements CatalogModelItemOption<CatalogObject> {
  /**
   * Fails at construction when the object has no item option data, so every getter below can read
   * item_option_data without a null check.
   */
  public CatalogItemOption(CatalogObject backingObject) {
    super(backingObject);

    PreconditionUtils.nonNull(backingObject.item_option_data, "Item Option data");
  }

  /**
   * Get the name of this ItemOption.
   */
  public String getName() {
    // Wire.get returns the fallback when the field is unset, so an unset name reads as "" and
    // never as null.
    return Wire.get(backingObject.item_option_data.name, "");
  }

  /**
   * Get the display name of this ItemOption.
   */
  public String getDisplayName() {
    return Wire.get(backingObject.item_option_data.display_name, "");
  }

  /**
   * Get whether colors should be displayed for this ItemOption.
   */
  public boolean getShowColors() {
    // An unset flag reads as the proto default, not as false.
    return Wire.get(
        backingObject.item_option_data.show_colors,
        com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOption.DEFAULT_SHOW_COLORS);
  }

  /**
   * Get the {@link CatalogItemOptionValue}s for this ItemOption
   */
  public List<CatalogItemOptionValue> getAllValues() {
    List<CatalogItemOptionValue> values = new ArrayList<>();
    // The loop variable shadows the field. Each nested CatalogObject is wrapped as a value. The
    // result is a new list on every call, empty when there are no values, so changing it does not
    // change this option.
    for (CatalogObject backingObject : backingObject.item_option_data.values) {
      values.add(new CatalogItemOptionValue(backingObject));
    }
    return values;
  }

  @Override
  public Builder newBuilder() {
    return new Builder(this);
  }

  public static class Builder implements CatalogModelItemOption.Builder<CatalogItemOption> {
    /**
     * CatalogObject builder.
     */
    private final CatalogObject.Builder backingObject;
    /**
     * CatalogItemOption builder.
     */
    private final com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOption.Builder itemOption;

    /** Initialize the builder with an empty CatalogObject and an empty CatalogItemOption. */
    public Builder() {
      this.backingObject = new CatalogObject.Builder().type(CatalogObjectType.ITEM_OPTION);
      this.itemOption =
          new com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOption.Builder();
    }

    /**
     *  Initialize the builder with an already existing CatalogItemOption.
     */
    public Builder(CatalogItemOption itemOption) {
      // Both builders start from this option's current state. build() sets item_option_data again
      // from itemOption, so the copy held inside backingObject is replaced at that point.
      this.backingObject = itemOption.backingObject.newBuilder();
      this.itemOption = itemOption.backingObject.item_option_data.newBuilder();
    }

    public String getName() {
      return Wire.get(itemOption.name, "");
    }

    public String getDisplayName() {
      return Wire.get(itemOption.display_name, "");
    }

    public boolean getShowColors() {
      return Wire.get(itemOption.show_colors,
          com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOption.DEFAULT_SHOW_COLORS);
    }

    public String getId() {
      return backingObject.id;
    }

    public Builder setId(String id) {
      backingObject.id(id);
      return this;
    }

    /**
     * Set the name of the ItemOption.
     */
    public Builder setName(String name) {
      itemOption.name(name);
      return this;
    }

    /**
     * Set the display name of the ItemOption.
     */
    public Builder setDisplayName(String displayName) {
      // A display name that StringUtils.isBlank accepts is stored as unset, so getDisplayName()
      // then returns "".
      itemOption.display_name(StringUtils.isBlank(displayName) ? null : displayName);
      return this;
    }

    /**
     * Sets whether the ItemOption should show colors.
     */
    public Builder setShowColors(boolean showColors) {
      itemOption.show_colors(showColors);
      return this;
    }

    /**
     * Gets list of CatalogItemOptionValue.
     */
    public List<CatalogItemOptionValue> getAllValues() {
      List<CatalogItemOptionValue> values = new ArrayList<>();
      for (CatalogObject value : itemOption.values) {
        values.add(new CatalogItemOptionValue(value));
      }
      return values;
    }

    /**
     * Adds a CatalogItemOptionValue to this ItemOption.
     */
    public Builder addValue(CatalogItemOptionValue value) {
      // Values are appended in call order with no duplicate check. Adding the same value twice
      // stores it twice.
      itemOption.values.add(value.backingObject);
      return this;
    }

    /**
     * Removes a CatalogItemOptionValue from this ItemOption.
     */
    public Builder removeValue(CatalogItemOptionValue value) {
      // Matches by equality of the backing CatalogObject and removes only the first match.
      itemOption.values.remove(value.backingObject);
      return this;
    }

    /**
     * Removes all CatalogItemOptionValue from this ItemOption.
     */
    public Builder removeAllValues() {
      itemOption.values.clear();
      return this;
    }

    @Override
    public CatalogItemOption build() {
      // Edits made through the setters reach the CatalogObject only here, when item_option_data is
      // set from itemOption.
      final CatalogObject catalogObject =
          backingObject.item_option_data(itemOption.build()).build();
      return new CatalogItemOption(catalogObject);
    }

    public byte[] toByteArray() {
      return build().toByteArray();
    }

    public static Builder fromByteArray(byte[] bytes) throws IOException {
      // This throws ClassCastException when the bytes decode to some other catalog
      // type.
      return new Builder(
        CatalogModelObjectRegistry.INSTANCE.<CatalogItemOption>parse(bytes));
    }

  }
}
