/*
 * Lists seven reader kinds with wire numbers 1 to 7, plus an adapter that maps a decoded number
 * back to its constant.
 */
package com.squareup.protos.client.tarkin;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum ReaderType implements WireEnum {
  R6(1),

  R12(2),

  R12C(3),

  X2(4),

  X2B(5),

  T2(6),

  T2B(7);

  public static final ProtoAdapter<ReaderType> ADAPTER = new ProtoAdapter_ReaderType();

  private final int value;

  ReaderType(int value) {
    this.value = value;
  }

  /**
   * Returns null for any number outside 1 to 7; the EnumAdapter turns that null into
   * EnumConstantNotFoundException, which the request decoders catch to keep the raw value.
   */
  public static ReaderType fromValue(int value) {
    switch (value) {
      case 1: return R6;
      case 2: return R12;
      case 3: return R12C;
      case 4: return X2;
      case 5: return X2B;
      case 6: return T2;
      case 7: return T2B;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ReaderType extends EnumAdapter<ReaderType> {
    ProtoAdapter_ReaderType() {
      super(ReaderType.class, Syntax.PROTO_2, null);
    }

    @Override
    protected ReaderType fromValue(int value) {
      return ReaderType.fromValue(value);
    }
  }
}
