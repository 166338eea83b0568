/*
 * Wraps a catalog object carrying quick amounts settings: the settings option, the list of quick
 * amounts and whether the location is eligible for automatic amounts. The Builder starts either
 * from scratch, with a freshly generated id, or from an existing instance through newBuilder, and
 * can restrict the object to one location; build() attaches the settings payload and wraps the
 * result, rerunning the constructor's payload check.
 */
package com.squareup.shared.catalog.connectv2.models;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogQuickAmount;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogQuickAmountsSettings;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogQuickAmountsSettingsOption;
import com.squareup.shared.catalog.data.models.CatalogModelQuickAmountsSettings;
import com.squareup.shared.catalog.utils.PreconditionUtils;
import com.squareup.shared.catalog.utils.UUID;
import com.squareup.wire.Wire;

import java.util.Collections;
import java.util.List;

/**
 * {@link CatalogQuickAmounts} holds the content (quick amounts settings) associated with the quick
 * amount catalog object presented to the client.
 */
public final class CatalogQuickAmounts extends CatalogConnectV2Object
    implements CatalogModelQuickAmountsSettings<CatalogObject> {

  public CatalogQuickAmounts(CatalogObject backingObject) {
    super(backingObject);
    // The getters read quick_amounts_settings_data without their own null checks and rely on this
    // guard.
    PreconditionUtils.nonNull(backingObject.quick_amounts_settings_data, "Quick Amounts settings data");
  }

  /**
   * @return the quick amounts settings option.
   */
  public CatalogQuickAmountsSettingsOption getQuickAmountsOption() {
    return Wire.get(backingObject.quick_amounts_settings_data.option,
        CatalogQuickAmountsSettings.DEFAULT_OPTION);
  }

  /**
   * @return list of the quick amounts.
   */
  public List<CatalogQuickAmount> getQuickAmounts() {
    // Returns the message's list itself rather than a copy, and applies no default.
    return backingObject.quick_amounts_settings_data.amounts;
  }

  /**
   * @return true if the location is eligible for automatic quick amounts.
   */
  public boolean isEligibleForAutoAmounts() {
    return Wire.get(backingObject.quick_amounts_settings_data.eligible_for_auto_amounts,
        CatalogQuickAmountsSettings.DEFAULT_ELIGIBLE_FOR_AUTO_AMOUNTS);
  }

  @Override public Builder newBuilder() {
    return new Builder(this);
  }

  public static class Builder implements CatalogModelQuickAmountsSettings.Builder<CatalogQuickAmounts> {

    private final CatalogObject.Builder backingObject;
    private final CatalogQuickAmountsSettings.Builder quickAmountsSettings;

    /**
     * Initialize the builder.
     */
    public Builder() {
      // Each new builder calls UUID.generateId for its id and prefixes it with "#"; copies made
      // through newBuilder keep the existing id instead.
      backingObject = new CatalogObject.Builder()
          .type(CatalogObjectType.QUICK_AMOUNTS_SETTINGS)
          .id("#" + UUID.generateId());
      quickAmountsSettings = new CatalogQuickAmountsSettings.Builder();
    }

    /**
     * Private, so copies are made only through newBuilder on an existing instance.
     */
    private Builder(CatalogQuickAmounts catalogQuickAmounts) {

      backingObject = catalogQuickAmounts.backingObject.newBuilder();
      // Held separately from backingObject and written back over its payload in build(), so edits
      // made here take precedence.
      quickAmountsSettings =
          catalogQuickAmounts.backingObject.quick_amounts_settings_data.newBuilder();
    }

    public Builder setCatalogQuickAmountsSettingsOption(CatalogQuickAmountsSettingsOption option) {
      quickAmountsSettings.option(option);
      return this;
    }

    public Builder setAmounts(List<CatalogQuickAmount> quickAmounts) {
      quickAmountsSettings.amounts(quickAmounts);
      return this;
    }

    public Builder setEligibleForAutoAmounts(boolean eligibleForAutoAmounts) {
      quickAmountsSettings.eligible_for_auto_amounts(eligibleForAutoAmounts);
      return this;
    }

    public Builder enableOnlyAtLocation(String locationID) {
      // Together these three steps leave the object present at exactly this location: the location
      // list becomes a one-element list, any absences are dropped and the all-locations flag is
      // turned off.
      backingObject.present_at_location_ids(Collections.singletonList(locationID));
      backingObject.absent_at_location_ids.clear();
      backingObject.present_at_all_locations = false;
      return this;
    }

    @Override public CatalogQuickAmounts build() {
      final CatalogObject catalogObject =
          backingObject.quick_amounts_settings_data(quickAmountsSettings.build()).build();
      return new CatalogQuickAmounts(catalogObject);
    }
  }
}
