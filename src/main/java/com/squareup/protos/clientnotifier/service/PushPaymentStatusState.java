/*
 * Declares one constant, DO_NOT_USE, with wire number 0; fromValue maps 0 to it and every other
 * number to null. The adapter is given DO_NOT_USE as its identity value and relies on fromValue
 * when decoding.
 */
package com.squareup.protos.clientnotifier.service;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum PushPaymentStatusState implements WireEnum {
  DO_NOT_USE(0);

  public static final ProtoAdapter<PushPaymentStatusState> ADAPTER = new ProtoAdapter_PushPaymentStatusState();

  private final int value;

  PushPaymentStatusState(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static PushPaymentStatusState fromValue(int value) {
    // Each new constant needs a case here, otherwise its number decodes to null.
    switch (value) {
      case 0: return DO_NOT_USE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_PushPaymentStatusState extends EnumAdapter<PushPaymentStatusState> {
    ProtoAdapter_PushPaymentStatusState() {
      super(PushPaymentStatusState.class, Syntax.PROTO_2, DO_NOT_USE);
    }

    @Override
    protected PushPaymentStatusState fromValue(int value) {
      return PushPaymentStatusState.fromValue(value);
    }
  }
}
