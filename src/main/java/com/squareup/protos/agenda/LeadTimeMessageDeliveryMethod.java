/*
 * Enum of the two delivery methods with their proto2 numbers, SMS as 0 and EMAIL as 1. fromValue()
 * maps a number to its constant, and ADAPTER uses it to decode.
 */
package com.squareup.protos.agenda;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum LeadTimeMessageDeliveryMethod implements WireEnum {
  SMS(0),

  EMAIL(1);

  public static final ProtoAdapter<LeadTimeMessageDeliveryMethod> ADAPTER = new ProtoAdapter_LeadTimeMessageDeliveryMethod();

  private final int value;

  private LeadTimeMessageDeliveryMethod(int value) {
    this.value = value;
  }

  public static LeadTimeMessageDeliveryMethod fromValue(int value) {
    switch (value) {
      case 0: return SMS;
      case 1: return EMAIL;
      // Any other number yields null rather than throwing, so callers of fromValue() must handle
      // null.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_LeadTimeMessageDeliveryMethod extends EnumAdapter<LeadTimeMessageDeliveryMethod> {
    ProtoAdapter_LeadTimeMessageDeliveryMethod() {
      // SMS, the constant for 0, is given to EnumAdapter as the enum's default value.
      super(LeadTimeMessageDeliveryMethod.class, Syntax.PROTO_2, SMS);
    }

    @Override
    protected LeadTimeMessageDeliveryMethod fromValue(int value) {
      return LeadTimeMessageDeliveryMethod.fromValue(value);
    }
  }
}
