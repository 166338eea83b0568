package com.squareup.protos.messageservice.service;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum State implements WireEnum {
  UNREAD(1);

  public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();

  private final int value;

  State(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static State fromValue(int value) {
    switch (value) {
      case 1: return UNREAD;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_State extends EnumAdapter<State> {
    ProtoAdapter_State() {
      super(State.class, Syntax.PROTO_2, null);
    }

    @Override
    protected State fromValue(int value) {
      return State.fromValue(value);
    }
  }
}
