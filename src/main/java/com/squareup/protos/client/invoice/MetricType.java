/*
 * Defines five constants, each tied to a fixed wire number from 1 to 5, and a Wire adapter that
 * turns a constant into its number when encoding and a number back into a constant when decoding.
 * Decoding goes through fromValue, so a number outside 1 to 5 yields no constant.
 */
package com.squareup.protos.client.invoice;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum MetricType implements WireEnum {
  PAID_MONEY(1),

  OUTSTANDING_MONEY(2),

  DRAFT_MONEY(3),

  PENDING_ESTIMATE_MONEY(4),

  ACCEPTED_ESTIMATE_MONEY(5);

  public static final ProtoAdapter<MetricType> ADAPTER = new ProtoAdapter_MetricType();

  private final int value;

  MetricType(int value) {
    this.value = value;
  }

  /**
   * The constant with this wire number, or null for any other number.
   */
  public static MetricType fromValue(int value) {
    switch (value) {
      case 1: return PAID_MONEY;
      case 2: return OUTSTANDING_MONEY;
      case 3: return DRAFT_MONEY;
      case 4: return PENDING_ESTIMATE_MONEY;
      case 5: return ACCEPTED_ESTIMATE_MONEY;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_MetricType extends EnumAdapter<MetricType> {
    ProtoAdapter_MetricType() {
      // Declared as proto2 with a null identity value, and number lookup is left to fromValue
      // below.
      super(MetricType.class, Syntax.PROTO_2, null);
    }

    @Override
    protected MetricType fromValue(int value) {
      return MetricType.fromValue(value);
    }
  }
}
