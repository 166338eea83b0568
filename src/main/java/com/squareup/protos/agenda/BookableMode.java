/*
 * Maps the two booking modes ALL and CUSTOM to their wire integers 0 and 1 and back, with an
 * EnumAdapter for reading and writing them.
 */
package com.squareup.protos.agenda;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum BookableMode implements WireEnum {
  ALL(0),
  CUSTOM(1);

  public static final ProtoAdapter<BookableMode> ADAPTER = new ProtoAdapter_BookableMode();

  private final int value;

  BookableMode(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }

  /**
   * Any number other than 0 or 1 yields null, which the adapter reports as an unknown constant
   * instead of a value.
   */
  public static BookableMode fromValue(int value) {
    switch (value) {
      case 0: return ALL;
      case 1: return CUSTOM;
      default: return null;
    }
  }

  private static final class ProtoAdapter_BookableMode extends EnumAdapter<BookableMode> {
    ProtoAdapter_BookableMode() {
      super(BookableMode.class, Syntax.PROTO_2, BookableMode.ALL);
    }

    @Override protected BookableMode fromValue(int value) {
      return BookableMode.fromValue(value);
    }
  }
}
