/*
 * Declares a Wire protocol-buffer enum with no constants, and the EnumAdapter that resolves wire
 * integers through fromValue().
 */
package com.squareup.protos.teller;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum FailureReason implements WireEnum {
;

  public static final ProtoAdapter<FailureReason> ADAPTER = new ProtoAdapter_FailureReason();

  private final int value;

  FailureReason(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static FailureReason fromValue(int value) {
    // There are no case labels, so every input, including 0, returns null.
    switch (value) {
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_FailureReason extends EnumAdapter<FailureReason> {
    ProtoAdapter_FailureReason() {
      super(FailureReason.class, Syntax.PROTO_2, null);
    }

    @Override
    protected FailureReason fromValue(int value) {
      // The adapter uses the same static lookup, so it never resolves a value to a constant.
      return FailureReason.fromValue(value);
    }
  }
}
