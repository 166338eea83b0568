/*
 * A protobuf enum type with no constants, connected to a Wire EnumAdapter so that messages can
 * declare fields of this type. Because there are no constants, fromValue returns null for every
 * number, and the adapter's lookup goes through fromValue.
 */
package com.squareup.protos.bankc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum BalanceChangeAttemptResult implements WireEnum {
;

  public static final ProtoAdapter<BalanceChangeAttemptResult> ADAPTER = new ProtoAdapter_BalanceChangeAttemptResult();

  private final int value;

  BalanceChangeAttemptResult(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static BalanceChangeAttemptResult fromValue(int value) {
    // Only the default branch exists, so no integer maps to a constant.
    switch (value) {
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_BalanceChangeAttemptResult extends EnumAdapter<BalanceChangeAttemptResult> {
    ProtoAdapter_BalanceChangeAttemptResult() {
      super(BalanceChangeAttemptResult.class, Syntax.PROTO_2, null);
    }

    @Override
    protected BalanceChangeAttemptResult fromValue(int value) {
      return BalanceChangeAttemptResult.fromValue(value);
    }
  }
}
