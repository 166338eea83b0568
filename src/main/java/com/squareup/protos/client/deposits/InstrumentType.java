/*
 * Maps two instrument kinds to the wire numbers 1 and 2, with a Wire EnumAdapter that converts
 * between those numbers and the constants.
 */
package com.squareup.protos.client.deposits;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum InstrumentType implements WireEnum {
  CARD(1),

  BANK_ACCOUNT(2);

  public static final ProtoAdapter<InstrumentType> ADAPTER = new ProtoAdapter_InstrumentType();

  private final int value;

  InstrumentType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static InstrumentType fromValue(int value) {
    // Any number other than 1 or 2 returns null, which the adapter reports as an unknown constant
    // so that message decoding can keep the raw number.
    switch (value) {
      case 1: return CARD;
      case 2: return BANK_ACCOUNT;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_InstrumentType extends EnumAdapter<InstrumentType> {
    ProtoAdapter_InstrumentType() {
      super(InstrumentType.class, Syntax.PROTO_2, null);
    }

    @Override
    protected InstrumentType fromValue(int value) {
      return InstrumentType.fromValue(value);
    }
  }
}
