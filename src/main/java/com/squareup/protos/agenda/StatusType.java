/*
 * Maps three status outcomes to fixed protobuf integer codes and back, and gives Wire an enum
 * adapter that resolves codes through the same static lookup.
 */
package com.squareup.protos.agenda;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum StatusType implements WireEnum {
  SUCCESS(0),
  VALIDATION_ERROR(1),
  APPLICATION_ERROR(2);

  public static final ProtoAdapter<StatusType> ADAPTER = new ProtoAdapter_StatusType();

  private final int value;

  StatusType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static StatusType fromValue(int value) {
    // Codes outside 0 to 2 return null instead of throwing, so callers must check; fromValue(3)
    // gives null.
    switch (value) {
      case 0: return SUCCESS;
      case 1: return VALIDATION_ERROR;
      case 2: return APPLICATION_ERROR;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_StatusType extends EnumAdapter<StatusType> {
    ProtoAdapter_StatusType() {
      super(StatusType.class, Syntax.PROTO_2, SUCCESS);
    }

    @Override
    protected StatusType fromValue(int value) {
      return StatusType.fromValue(value);
    }
  }
}
