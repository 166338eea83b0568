/*
 * Builds, with one flag per type, the list of Connect V2 object types to sync. Each add method
 * appends its type only when its flag is true, and build freezes a copy of the list in the order
 * the types were first added.
 */
package com.squareup.cogs;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The Connect V2 object types this client syncs into its catalog. */
public final class SupportedConnectV2ObjectTypesProvider {
  /** In the order they were added. */
  public final List<CatalogObjectType> objectTypesToSync;

  /**
   * Wraps the list as unmodifiable. The builder passes a fresh copy, so later adds on the same
   * builder don't change a provider it already built.
   */
  private SupportedConnectV2ObjectTypesProvider(List<CatalogObjectType> objectTypesToSync) {
    this.objectTypesToSync = Collections.unmodifiableList(objectTypesToSync);
  }

  public static final class Builder {
    private final List<CatalogObjectType> types = new ArrayList<>();

    public Builder addMeasurementUnit(boolean enabled) {
      return add(CatalogObjectType.MEASUREMENT_UNIT, enabled);
    }

    public Builder addSubscriptionPlans(boolean enabled) {
      return add(CatalogObjectType.SUBSCRIPTION_PLAN, enabled);
    }

    public Builder addQuickAmountsOptions(boolean enabled) {
      return add(CatalogObjectType.QUICK_AMOUNTS_SETTINGS, enabled);
    }

    public Builder addResourceOptions(boolean enabled) {
      return add(CatalogObjectType.RESOURCE, enabled);
    }

    public Builder addCategories(boolean enabled) {
      return add(CatalogObjectType.CATEGORY, enabled);
    }

    public SupportedConnectV2ObjectTypesProvider build() {
      return new SupportedConnectV2ObjectTypesProvider(new ArrayList<>(types));
    }

    /**
     * Ignores a type already present, so calling addCategories(true) twice still lists CATEGORY
     * once, in its first position. A false flag never removes a type added earlier.
     */
    private Builder add(CatalogObjectType type, boolean enabled) {
      if (enabled && !types.contains(type)) {
        types.add(type);
      }
      return this;
    }
  }
}
