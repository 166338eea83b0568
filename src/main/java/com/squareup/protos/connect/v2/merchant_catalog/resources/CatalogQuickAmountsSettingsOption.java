/*
 * Defines a protobuf enum with a single constant, number 0, and an adapter that maps wire numbers
 * to it; any other number maps to null.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum CatalogQuickAmountsSettingsOption implements WireEnum {
  QUICK_AMOUNTS_SETTINGS_OPTION_DO_NOT_USE(0);

  public static final ProtoAdapter<CatalogQuickAmountsSettingsOption> ADAPTER = new ProtoAdapter_CatalogQuickAmountsSettingsOption();

  private final int value;

  CatalogQuickAmountsSettingsOption(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static CatalogQuickAmountsSettingsOption fromValue(int value) {
    // Only 0 is known. Any other number returns null, which the enum adapter reports as a missing
    // constant; CatalogQuickAmountsSettings.decode catches that and keeps the raw number.
    switch (value) {
      case 0: return QUICK_AMOUNTS_SETTINGS_OPTION_DO_NOT_USE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_CatalogQuickAmountsSettingsOption extends EnumAdapter<CatalogQuickAmountsSettingsOption> {
    ProtoAdapter_CatalogQuickAmountsSettingsOption() {
      // The constant numbered 0 is passed as the adapter's identity value.
      super(CatalogQuickAmountsSettingsOption.class, Syntax.PROTO_2, QUICK_AMOUNTS_SETTINGS_OPTION_DO_NOT_USE);
    }

    @Override
    protected CatalogQuickAmountsSettingsOption fromValue(int value) {
      return CatalogQuickAmountsSettingsOption.fromValue(value);
    }
  }
}
