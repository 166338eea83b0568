/*
 * Maps protobuf enum number 1 to DISABLE and gives Wire an adapter that converts between that
 * constant and its wire number.
 */
package com.squareup.api.items;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum EnablingActionType implements WireEnum {
  DISABLE(1);

  public static final ProtoAdapter<EnablingActionType> ADAPTER = new ProtoAdapter_EnablingActionType();

  private final int value;

  private EnablingActionType(int value) {
    this.value = value;
  }

  /**
   * Any number other than 1 yields null, and the enum adapter turns that null into an
   * EnumConstantNotFoundException while decoding.
   */
  public static EnablingActionType fromValue(int value) {
    switch (value) {
      case 1: return DISABLE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_EnablingActionType extends EnumAdapter<EnablingActionType> {
    ProtoAdapter_EnablingActionType() {
      super(EnablingActionType.class, Syntax.PROTO_2, null);
    }

    @Override
    protected EnablingActionType fromValue(int value) {
      return EnablingActionType.fromValue(value);
    }
  }
}
