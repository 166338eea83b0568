/*
 * Maps wire number 1 to LEAST_EXPENSIVE and back again. ADAPTER resolves each number it reads
 * through the static fromValue below.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum ExcludeStrategy implements WireEnum {
  LEAST_EXPENSIVE(1);

  public static final ProtoAdapter<ExcludeStrategy> ADAPTER = new ProtoAdapter_ExcludeStrategy();

  private final int value;

  ExcludeStrategy(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ExcludeStrategy fromValue(int value) {
    switch (value) {
      case 1: return LEAST_EXPENSIVE;
      // Only 1 resolves; 0, 2 and negative numbers all give null, which the adapter treats as an
      // unknown constant.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ExcludeStrategy extends EnumAdapter<ExcludeStrategy> {
    ProtoAdapter_ExcludeStrategy() {
      // Passes null as the identity value, as the other single-constant enum here does.
      super(ExcludeStrategy.class, Syntax.PROTO_2, null);
    }

    @Override
    protected ExcludeStrategy fromValue(int value) {
      return ExcludeStrategy.fromValue(value);
    }
  }
}
