/*
 * A Wire enum with one constant, NO_ERROR, written as wire number 1. fromValue is the reverse
 * mapping, and the nested EnumAdapter calls it when decoding. It returns null for every other
 * number, and the adapter reports that null as an unknown constant rather than as a value.
 */
package com.squareup.protos.multipass.service;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum Error implements WireEnum {
  NO_ERROR(1);

  public static final ProtoAdapter<Error> ADAPTER = new ProtoAdapter_Error();

  private final int value;

  Error(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static Error fromValue(int value) {
    switch (value) {
      case 1: return NO_ERROR;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Error extends EnumAdapter<Error> {
    ProtoAdapter_Error() {
      super(Error.class, Syntax.PROTO_2, null);
    }

    @Override
    protected Error fromValue(int value) {
      return Error.fromValue(value);
    }
  }
}
