/*
 * Maps the two price kinds to their protobuf numbers 0 and 1, and supplies the adapter that
 * converts between those numbers and the constants.
 */
package com.squareup.protos.agenda;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum PriceType implements WireEnum {
  FIXED(0),

  VARIABLE(1);

  public static final ProtoAdapter<PriceType> ADAPTER = new ProtoAdapter_PriceType();

  private final int value;

  PriceType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static PriceType fromValue(int value) {
    // Any number other than 0 or 1 yields null, which the EnumAdapter reports as an unrecognised
    // constant.
    switch (value) {
      case 0: return FIXED;
      case 1: return VARIABLE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_PriceType extends EnumAdapter<PriceType> {
    ProtoAdapter_PriceType() {
      // FIXED, number 0, is given to the adapter as the enum's default constant.
      super(PriceType.class, Syntax.PROTO_2, PriceType.FIXED);
    }

    @Override
    protected PriceType fromValue(int value) {
      return PriceType.fromValue(value);
    }
  }
}
