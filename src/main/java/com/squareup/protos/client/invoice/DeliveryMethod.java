/*
 * Maps the delivery-method enum to and from its protobuf wire numbers, 0 and 1, through fromValue
 * and an EnumAdapter.
 */
package com.squareup.protos.client.invoice;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum DeliveryMethod implements WireEnum {
  UNKNOWN_DELIVERY_METHOD(0),

  EMAIL(1);

  public static final ProtoAdapter<DeliveryMethod> ADAPTER = new ProtoAdapter_DeliveryMethod();

  private final int value;

  DeliveryMethod(int value) {
    this.value = value;
  }

  /**
   * The constant with this wire number, or null for any other number.
   */
  public static DeliveryMethod fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN_DELIVERY_METHOD;
      case 1: return EMAIL;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_DeliveryMethod extends EnumAdapter<DeliveryMethod> {
    ProtoAdapter_DeliveryMethod() {
      // UNKNOWN_DELIVERY_METHOD is handed to the adapter as its identity constant. A number
      // fromValue does not know makes the EnumAdapter throw EnumConstantNotFoundException while
      // decoding.
      super(DeliveryMethod.class, Syntax.PROTO_2, DeliveryMethod.UNKNOWN_DELIVERY_METHOD);
    }

    @Override
    protected DeliveryMethod fromValue(int value) {
      return DeliveryMethod.fromValue(value);
    }
  }
}
