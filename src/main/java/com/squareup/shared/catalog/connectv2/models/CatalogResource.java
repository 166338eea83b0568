/*
 * Wraps a catalog object holding resource data and reads its name and description, defaulting to
 * empty strings. The Builder either starts a new RESOURCE object with no id or copies an existing
 * one via newBuilder, can limit it to one location, and build() attaches the resource payload and
 * wraps the result so the constructor checks the payload again.
 */
package com.squareup.shared.catalog.connectv2.models;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.protos.connect.v2.merchant_catalog.resources.Resource;
import com.squareup.shared.catalog.data.models.CatalogModelResource;
import com.squareup.shared.catalog.utils.PreconditionUtils;
import com.squareup.wire.Wire;

import java.util.Collections;

/**
 * {@link CatalogResource} represents a resource. It holds a name and a description and can be
 * limited to a single location.
 */
public final class CatalogResource extends CatalogConnectV2Object implements CatalogModelResource<CatalogObject> {

  public CatalogResource(CatalogObject backingObject) {
    super(backingObject);
    // The name and description getters dereference resource_data directly and rely on this guard.
    PreconditionUtils.nonNull(backingObject.resource_data, "Resource data");
  }

  public String getResourceName() {
    return Wire.get(backingObject.resource_data.name, "");
  }

  public String getResourceDescription() {
    return Wire.get(backingObject.resource_data.description, "");
  }

  @Override public Builder newBuilder() {
    return new Builder(this);
  }

  public static class Builder implements CatalogModelResource.Builder<CatalogResource> {
    private final CatalogObject.Builder backingObject;
    private final Resource.Builder resource;

    public Builder() {
      backingObject = new CatalogObject.Builder().type(CatalogObjectType.RESOURCE);
      resource = new Resource.Builder();
    }

    private Builder(CatalogResource catalogResource) {
      backingObject = catalogResource.backingObject.newBuilder();
      // Kept apart from backingObject and written back over its payload in build(), so changes
      // here replace the copied data.
      resource = catalogResource.backingObject.resource_data.newBuilder();
    }

    public Builder setId(String id) {
      backingObject.id(id);
      return this;
    }

    /**
     * Makes the resource present only at the given location.
     */
    public Builder setLocation(String locationId) {
      // Turning off the all-locations flag, naming this one location and emptying the absent list
      // together leave the resource available only at locationId.
      backingObject.present_at_all_locations(false);
      backingObject.present_at_location_ids(Collections.singletonList(locationId));
      backingObject.absent_at_location_ids(Collections.emptyList());
      return this;
    }

    public Builder setResourceName(String resourceName) {
      resource.name(resourceName);
      return this;
    }

    public Builder setResourceDescription(String description) {
      resource.description(description);
      return this;
    }

    @Override public CatalogResource build() {
      return new CatalogResource(
          backingObject.resource_data(resource.build()).build());
    }
  }
}
