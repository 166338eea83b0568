/*
 * Defines PushMoneyError, a protocol buffer enum with one constant, DO_NOT_USE, numbered 0. Its
 * adapter maps wire numbers back to constants through the static fromValue.
 */
package com.squareup.protos.payments.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum PushMoneyError implements WireEnum {
  DO_NOT_USE(0);

  public static final ProtoAdapter<PushMoneyError> ADAPTER = new ProtoAdapter_PushMoneyError();

  private final int value;

  PushMoneyError(int value) {
    this.value = value;
  }

  public static PushMoneyError fromValue(int value) {
    switch (value) {
      case 0: return DO_NOT_USE;
      // Any number other than 0 gives null rather than an exception, so every caller of fromValue
      // must handle null.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_PushMoneyError extends EnumAdapter<PushMoneyError> {
    ProtoAdapter_PushMoneyError() {
      super(PushMoneyError.class, Syntax.PROTO_2, PushMoneyError.DO_NOT_USE);
    }

    @Override
    protected PushMoneyError fromValue(int value) {
      return PushMoneyError.fromValue(value);
    }
  }
}
