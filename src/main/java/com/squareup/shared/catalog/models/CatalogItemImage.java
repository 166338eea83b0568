/*
 * Wraps an item image payload inside a sync object wrapper and exposes its URL and merchant
 * catalog token. A nested builder produces new instances. The builder keeps two builders side by
 * side, one for the wrapper and one for the image payload. Its build() stores the finished payload
 * into the wrapper before constructing the model.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.ItemImage;
import com.squareup.shared.catalog.data.models.CatalogModelItemImage;
import com.squareup.wire.Wire;

import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.api.sync.ObjectWrapper;

public final class CatalogItemImage extends CatalogObject<ItemImage> implements
    CatalogModelItemImage<ObjectWrapper> {

  @Override public String getMerchantCatalogObjectToken() {
    // Returns null, not an empty string, when the image has no catalog object reference.
    return object().catalog_object_reference == null ? null
        : object().catalog_object_reference.catalog_object_token;
  }

  public Builder builder() {
    return new Builder(this);
  }

  @Override
  public CatalogItemImage.Builder newBuilder() {
    return new Builder(this);
  }

  protected CatalogItemImage(ObjectWrapper objectWrapperParam) {
    super(objectWrapperParam);
  }

  public String getUrl() {
    // An unset url reads as the empty string.
    return Wire.get(object().url, "");
  }

  public static final class Builder implements CatalogModelItemImage.Builder<CatalogItemImage> {
    private final ObjectWrapper.Builder wrapper;
    private final ItemImage.Builder image;

    public Builder() {
      wrapper = CatalogObjectType.ITEM_IMAGE.createWrapper();
      // The payload id is copied from the freshly generated wrapper id, so both carry the same
      // identifier.
      image = new ItemImage.Builder().id(wrapper.object_id.id);
    }

    /**
     * The image payload starts from the existing image, so build() keeps its current fields and
     * applies only the fields set on this builder.
     */
    public Builder(CatalogItemImage catalogItemImage) {
      wrapper = catalogItemImage.getBackingObject().newBuilder();
      image = catalogItemImage.object().newBuilder();
    }

    public Builder setUrl(String url) {
      image.url(url);
      return this;
    }

    public Builder setIdForTest(String id) {
      // A wrapper with no object id gets a blank one first, so the new id can be set on a copy of
      // it. The image payload gets the same id so the two stay matched.
      ObjectId oldObjectId = Wire.get(wrapper.object_id, new ObjectId.Builder().build());
      wrapper.object_id(oldObjectId.newBuilder().id(id).build());
      image.id(id);
      return this;
    }
    @Override
    public CatalogItemImage build() {
      wrapper.item_image(image.build());
      return new CatalogItemImage(wrapper.build());
    }
  }
}
