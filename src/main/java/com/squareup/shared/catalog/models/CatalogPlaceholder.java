/*
 * Wraps the placeholder message inside an ObjectWrapper and reads its name and type, using an
 * empty name or the default type when a field is unset. The builder starts from copies of an
 * existing placeholder's wrapper and nested message, and build() puts the rebuilt message back
 * into the wrapper copy to create a new instance.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.Placeholder;
import com.squareup.shared.catalog.data.models.CatalogModelPlaceholder;
import com.squareup.wire.Wire;

import shadow.com.squareup.api.sync.ObjectWrapper;

public final class CatalogPlaceholder extends CatalogObject<Placeholder>
    implements CatalogModelPlaceholder<ObjectWrapper> {

  public CatalogPlaceholder(ObjectWrapper object) {
    super(object);
  }

  public String getName() {
    return Wire.get(object().name, "");
  }

  public Placeholder.PlaceholderType getPlaceholderType() {
    return Wire.get(object().placeholder_type, Placeholder.DEFAULT_PLACEHOLDER_TYPE);
  }

  @Override public Builder newBuilder() {
    return new Builder(this);
  }

  public static final class Builder implements CatalogModelPlaceholder.Builder<CatalogPlaceholder> {
    private final ObjectWrapper.Builder wrapper;
    private final Placeholder.Builder placeholder;

    public Builder(CatalogPlaceholder placeholder) {
      this.wrapper = placeholder.getBackingObject().newBuilder();
      // Reads wrapper.placeholder, so the source wrapper must carry a placeholder message.
      this.placeholder = wrapper.placeholder.newBuilder();
    }

    @Override public CatalogPlaceholder build() {
      wrapper.placeholder(placeholder.build());
      return new CatalogPlaceholder(wrapper.build());
    }
  }
}
