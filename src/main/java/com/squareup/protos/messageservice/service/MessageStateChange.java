/*
 * Protobuf enum holding one constant whose wire number is 0. fromValue turns 0 into
 * DO_NOT_USE_MESSAGE_STATE_CHANGE and everything else into null, and ADAPTER delegates its number
 * lookups to it.
 */
package com.squareup.protos.messageservice.service;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum MessageStateChange implements WireEnum {
  DO_NOT_USE_MESSAGE_STATE_CHANGE(0);

  public static final ProtoAdapter<MessageStateChange> ADAPTER = new ProtoAdapter_MessageStateChange();

  private final int value;

  MessageStateChange(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static MessageStateChange fromValue(int value) {
    switch (value) {
      case 0: return DO_NOT_USE_MESSAGE_STATE_CHANGE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_MessageStateChange extends EnumAdapter<MessageStateChange> {
    ProtoAdapter_MessageStateChange() {
      // The 0-valued constant is handed to the adapter as its identity value, matching the case 0
      // branch of fromValue.
      super(MessageStateChange.class, Syntax.PROTO_2, DO_NOT_USE_MESSAGE_STATE_CHANGE);
    }

    @Override
    protected MessageStateChange fromValue(int value) {
      return MessageStateChange.fromValue(value);
    }
  }
}
