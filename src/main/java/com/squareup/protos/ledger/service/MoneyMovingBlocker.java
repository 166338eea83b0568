/*
 * Declares a wire enum without constants: fromValue answers null for any number, so the nested
 * EnumAdapter resolves nothing. Decoding through ADAPTER ends in EnumConstantNotFoundException,
 * which CatalogObject's decode handles for its own enum.
 */
package com.squareup.protos.ledger.service;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum MoneyMovingBlocker implements WireEnum {
;

  public static final ProtoAdapter<MoneyMovingBlocker> ADAPTER = new ProtoAdapter_MoneyMovingBlocker();

  private final int value;

  MoneyMovingBlocker(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static MoneyMovingBlocker fromValue(int value) {
    switch (value) {
      // There are no cases, so 0, 1 and every other input return null here.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_MoneyMovingBlocker extends EnumAdapter<MoneyMovingBlocker> {
    ProtoAdapter_MoneyMovingBlocker() {
      super(MoneyMovingBlocker.class, Syntax.PROTO_2, null);
    }

    @Override
    protected MoneyMovingBlocker fromValue(int value) {
      return MoneyMovingBlocker.fromValue(value);
    }
  }
}
