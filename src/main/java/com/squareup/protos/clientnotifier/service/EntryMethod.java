/*
 * Maps the single wire number 0 to ENTRY_METHOD_DO_NOT_USE; fromValue returns null for every other
 * number. The adapter is built with that constant as its identity value and uses fromValue to turn
 * decoded numbers into constants.
 */
package com.squareup.protos.clientnotifier.service;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum EntryMethod implements WireEnum {
  ENTRY_METHOD_DO_NOT_USE(0);

  public static final ProtoAdapter<EntryMethod> ADAPTER = new ProtoAdapter_EntryMethod();

  private final int value;

  EntryMethod(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static EntryMethod fromValue(int value) {
    // Adding a constant needs a matching case here, otherwise decoding its number yields null.
    switch (value) {
      case 0: return ENTRY_METHOD_DO_NOT_USE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_EntryMethod extends EnumAdapter<EntryMethod> {
    ProtoAdapter_EntryMethod() {
      super(EntryMethod.class, Syntax.PROTO_2, ENTRY_METHOD_DO_NOT_USE);
    }

    @Override
    protected EntryMethod fromValue(int value) {
      return EntryMethod.fromValue(value);
    }
  }
}
