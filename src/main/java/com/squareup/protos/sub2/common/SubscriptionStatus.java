/*
 * Declares a Wire protocol-buffer enum with no constants, together with the adapter that maps wire
 * integers to it.
 */
package com.squareup.protos.sub2.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum SubscriptionStatus implements WireEnum {
;

  public static final ProtoAdapter<SubscriptionStatus> ADAPTER = new ProtoAdapter_SubscriptionStatus();

  private final int value;

  SubscriptionStatus(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static SubscriptionStatus fromValue(int value) {
    // With no case labels, every int, 0 included, falls to default, so any value read from the
    // wire finds no constant.
    switch (value) {
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_SubscriptionStatus extends EnumAdapter<SubscriptionStatus> {
    ProtoAdapter_SubscriptionStatus() {
      super(SubscriptionStatus.class, Syntax.PROTO_2, null);
    }

    @Override
    protected SubscriptionStatus fromValue(int value) {
      // Delegates to the static lookup, so the adapter also gets null for every value.
      return SubscriptionStatus.fromValue(value);
    }
  }
}
