/*
 * Enumerates the wire values for an action. Its only constant maps to 0, and the nested
 * EnumAdapter turns decoded integers into constants through fromValue.
 */
package com.squareup.protos.messageservice.service;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum Action implements WireEnum {
  DO_NOT_USE_ACTION(0);

  public static final ProtoAdapter<Action> ADAPTER = new ProtoAdapter_Action();

  private final int value;

  Action(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static Action fromValue(int value) {
    // Any value other than 0 returns null, which the adapter reports as
    // EnumConstantNotFoundException when decoding.
    switch (value) {
      case 0: return DO_NOT_USE_ACTION;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Action extends EnumAdapter<Action> {
    ProtoAdapter_Action() {
      super(Action.class, Syntax.PROTO_2, DO_NOT_USE_ACTION);
    }

    @Override
    protected Action fromValue(int value) {
      return Action.fromValue(value);
    }
  }
}
