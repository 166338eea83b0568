/*
 * Lists the three notification categories with their protobuf numbers 1 to 3 and provides the
 * adapter that maps numbers back to constants.
 */
package com.squareup.protos.agenda;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum NotificationCategory implements WireEnum {
  APPOINTMENT_ACCEPTED(1),
  APPOINTMENT_CANCELLED(2),
  APPOINTMENT_PENDING(3);

  public static final ProtoAdapter<NotificationCategory> ADAPTER = new ProtoAdapter_NotificationCategory();

  private final int value;

  NotificationCategory(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Returns null for any number outside 1 to 3, which the adapter turns into an
   * EnumConstantNotFoundException while decoding.
   */
  public static NotificationCategory fromValue(int value) {
    switch (value) {
      case 1: return APPOINTMENT_ACCEPTED;
      case 2: return APPOINTMENT_CANCELLED;
      case 3: return APPOINTMENT_PENDING;
      default: return null;
    }
  }

  /**
   * Encodes each constant by getValue and decodes through fromValue.
   */
  private static final class ProtoAdapter_NotificationCategory extends EnumAdapter<NotificationCategory> {
    ProtoAdapter_NotificationCategory() {
      super(NotificationCategory.class, Syntax.PROTO_2, null);
    }

    @Override
    protected NotificationCategory fromValue(int value) {
      return NotificationCategory.fromValue(value);
    }
  }
}
