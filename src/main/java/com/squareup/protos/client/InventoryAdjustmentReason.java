/*
 * Maps the wire integer of an inventory adjustment reason to an enum constant and back. It also
 * supplies the EnumAdapter that message adapters use to read and write the value. The only
 * constant is DO_NOT_USE_REASON, with value 0.
 */
package com.squareup.protos.client;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum InventoryAdjustmentReason implements WireEnum {
  DO_NOT_USE_REASON(0);

  public static final ProtoAdapter<InventoryAdjustmentReason> ADAPTER = new ProtoAdapter_InventoryAdjustmentReason();

  private final int value;

  InventoryAdjustmentReason(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static InventoryAdjustmentReason fromValue(int value) {
    // Any value other than 0, such as 3, falls to the default branch and yields null.
    switch (value) {
      case 0: return DO_NOT_USE_REASON;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_InventoryAdjustmentReason extends EnumAdapter<InventoryAdjustmentReason> {
    ProtoAdapter_InventoryAdjustmentReason() {
      super(InventoryAdjustmentReason.class, Syntax.PROTO_2, DO_NOT_USE_REASON);
    }

    @Override
    protected InventoryAdjustmentReason fromValue(int value) {
      return InventoryAdjustmentReason.fromValue(value);
    }
  }
}
