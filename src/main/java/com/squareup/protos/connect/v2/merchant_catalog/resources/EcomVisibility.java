/*
 * Maps wire number 1 to HIDDEN and back again, with ADAPTER resolving numbers read from the wire
 * through the static fromValue.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum EcomVisibility implements WireEnum {
  HIDDEN(1);

  public static final ProtoAdapter<EcomVisibility> ADAPTER = new ProtoAdapter_EcomVisibility();

  private final int value;

  EcomVisibility(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static EcomVisibility fromValue(int value) {
    switch (value) {
      case 1: return HIDDEN;
      // Every number except 1 gives null, including 0. A caller of fromValue must handle that null
      // itself.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_EcomVisibility extends EnumAdapter<EcomVisibility> {
    ProtoAdapter_EcomVisibility() {
      // Passes null as the identity value; CheckoutLinkType passes its constant instead.
      super(EcomVisibility.class, Syntax.PROTO_2, null);
    }

    @Override
    protected EcomVisibility fromValue(int value) {
      return EcomVisibility.fromValue(value);
    }
  }
}
