/*
 * Enumerates four aggregation strategies, each tied to a fixed protobuf number that getValue
 * returns and fromValue maps back. The nested EnumAdapter uses that mapping to read and write the
 * enum as a varint number.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * Defines product aggregation strategy.
 */
public enum AggregationStrategy implements WireEnum {
  UNKNOWN(0),

  BASE(1),

  STACKABLE(2),

  EXCLUSIVE(3);

  public static final ProtoAdapter<AggregationStrategy> ADAPTER = new ProtoAdapter_AggregationStrategy();

  private final int value;

  AggregationStrategy(int value) {
    this.value = value;
  }

  public static AggregationStrategy fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return BASE;
      case 2: return STACKABLE;
      case 3: return EXCLUSIVE;
      // Numbers outside 0 to 3 give null rather than UNKNOWN, so a caller can tell an unrecognized
      // number apart from an explicit 0.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_AggregationStrategy extends EnumAdapter<AggregationStrategy> {
    ProtoAdapter_AggregationStrategy() {
      // UNKNOWN is handed to the base adapter as its default constant.
      super(AggregationStrategy.class, Syntax.PROTO_2, AggregationStrategy.UNKNOWN);
    }

    @Override
    protected AggregationStrategy fromValue(int value) {
      return AggregationStrategy.fromValue(value);
    }
  }
}
