/*
 * Seven day constants carry the wire numbers 1 through 7 for protobuf enum encoding. fromValue
 * turns a number back into its constant, and the nested EnumAdapter calls it while decoding.
 */
package com.squareup.protos.agenda;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum Weekday implements WireEnum {
  MO(1),

  TU(2),

  WE(3),

  TH(4),

  FR(5),

  SA(6),

  SU(7);

  public static final ProtoAdapter<Weekday> ADAPTER = new ProtoAdapter_Weekday();

  private final int value;

  Weekday(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static Weekday fromValue(int value) {
    // Numbers outside 1 to 7, including 0 and negative numbers, have no constant and return null.
    switch (value) {
      case 1: return MO;
      case 2: return TU;
      case 3: return WE;
      case 4: return TH;
      case 5: return FR;
      case 6: return SA;
      case 7: return SU;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Weekday extends EnumAdapter<Weekday> {
    ProtoAdapter_Weekday() {
      super(Weekday.class, Syntax.PROTO_2, null);
    }

    @Override
    protected Weekday fromValue(int value) {
      return Weekday.fromValue(value);
    }
  }
}
