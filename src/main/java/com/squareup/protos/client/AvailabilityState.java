/*
 * Proto2 enum with a single constant numbered 0, plus an ADAPTER that looks wire numbers up
 * through fromValue.
 */
package com.squareup.protos.client;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum AvailabilityState implements WireEnum {
  DO_NOT_USE_AVAILABILITY_STATE(0);

  public static final ProtoAdapter<AvailabilityState> ADAPTER = new ProtoAdapter_AvailabilityState();

  private final int value;

  AvailabilityState(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static AvailabilityState fromValue(int value) {
    switch (value) {
      // Only 0 maps to a constant; any other number, negative or positive, returns null.
      case 0: return DO_NOT_USE_AVAILABILITY_STATE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_AvailabilityState extends EnumAdapter<AvailabilityState> {
    ProtoAdapter_AvailabilityState() {
      // The one constant, number 0, is handed to the adapter as its identity value.
      super(AvailabilityState.class, Syntax.PROTO_2, DO_NOT_USE_AVAILABILITY_STATE);
    }

    @Override
    protected AvailabilityState fromValue(int value) {
      return AvailabilityState.fromValue(value);
    }
  }
}
