/*
 * Wraps a sync ObjectWrapper carrying a Configuration message whose only field read here is the
 * page layout. Factories either build a fresh object with a generated wrapper or copy an existing
 * one. In both cases the Builder edits the wrapper and the inner Configuration separately and
 * joins them only in build(), so every setter must be called before build() to take effect.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.Configuration;
import com.squareup.api.items.PageLayout;
import com.squareup.shared.catalog.data.models.CatalogModelConfiguration;
import com.squareup.wire.Wire;

import shadow.com.squareup.api.sync.ObjectWrapper;

public final class CatalogConfiguration extends CatalogObject<Configuration>
    implements CatalogModelConfiguration<ObjectWrapper> {

  /**
   * The cast throws ClassCastException if the bytes decode to another catalog object type.
   */
  public static CatalogConfiguration fromByteArray(byte[] objectByte) {
    return (CatalogConfiguration) CatalogObjectType.Adapter.objectFromByteArray(objectByte);
  }

  public static CatalogConfiguration from(String configurationId, boolean isTextTile3x9) {
    return new Builder()
        .setId(configurationId)
        .setTileType(isTextTile3x9)
        .build();
  }

  public static CatalogConfiguration from(
      CatalogConfiguration configuration, boolean isTextTile3x9) {
    return new Builder(configuration)
        .setTileType(isTextTile3x9)
        .build();
  }

  public CatalogConfiguration(ObjectWrapper objectWrapper) {
    super(objectWrapper);
  }

  public PageLayout getPageLayout() {
    // An unset layout reads as IMAGE_TILES_5X5, so an object with no layout and one explicitly set
    // to 5x5 compare equal.
    return Wire.get(object().page_layout, PageLayout.IMAGE_TILES_5X5);
  }

  /**
   * Equality and hashCode look only at the page layout, so two configurations with different ids
   * but the same layout are equal.
   */
  @Override public boolean equals(Object other) {
    if (!(other instanceof CatalogConfiguration)) {
      return false;
    }
    CatalogConfiguration otherConfiguration = (CatalogConfiguration) other;
    return otherConfiguration.getPageLayout().equals(getPageLayout());
  }

  @Override public int hashCode() {
    return getPageLayout().hashCode();
  }

  @Override public Builder newBuilder() {
    return new Builder(this);
  }

  public static final class Builder implements CatalogModelConfiguration.Builder<CatalogConfiguration> {
    private final ObjectWrapper.Builder wrapper;
    private final Configuration.Builder configuration;

    public Builder() {
      wrapper = CatalogObjectType.TILE_APPEARANCE.createWrapper();
      // Reuses the id generated for the wrapper so the outer object id and the inner configuration
      // id start out the same; setId later changes both together.
      configuration = new Configuration.Builder().id(wrapper.object_id.id);
    }

    public Builder(CatalogConfiguration existingConfiguration) {
      wrapper = existingConfiguration.getBackingObject().newBuilder();
      configuration = wrapper.configuration.newBuilder();
    }

    public Builder setId(String id) {
      wrapper.object_id = wrapper.object_id.newBuilder().id(id).build();
      configuration.id(id);
      return this;
    }

    /**
     * @param isTextTile3x9 true if we are displaying 3x9 text tiles
     *                      false if we are displaying 5x5 image tiles
     */
    public Builder setTileType(boolean isTextTile3x9) {
      configuration.page_layout(isTextTile3x9 ? PageLayout.TEXT_TILES_3X9 : PageLayout.IMAGE_TILES_5X5);
      return this;
    }

    @Override public CatalogConfiguration build() {
      wrapper.configuration(configuration.build());
      return new CatalogConfiguration(wrapper.build());
    }
  }
}
