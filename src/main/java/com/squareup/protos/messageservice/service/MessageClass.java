/*
 * Protobuf enum with a single constant, numbered 0; fromValue maps that number to it and any other
 * number to null, and the nested EnumAdapter delegates its lookups to fromValue.
 */
package com.squareup.protos.messageservice.service;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum MessageClass implements WireEnum {
  DO_NOT_USE_MESSAGE_CLASS(0);

  public static final ProtoAdapter<MessageClass> ADAPTER = new ProtoAdapter_MessageClass();

  private final int value;

  MessageClass(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static MessageClass fromValue(int value) {
    switch (value) {
      case 0: return DO_NOT_USE_MESSAGE_CLASS;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_MessageClass extends EnumAdapter<MessageClass> {
    ProtoAdapter_MessageClass() {
      // DO_NOT_USE_MESSAGE_CLASS is passed as the adapter's identity value, the constant that
      // stands for 0.
      super(MessageClass.class, Syntax.PROTO_2, DO_NOT_USE_MESSAGE_CLASS);
    }

    @Override
    protected MessageClass fromValue(int value) {
      return MessageClass.fromValue(value);
    }
  }
}
