/*
 * Maps each appointment status to its protobuf number and back, and supplies the varint adapter.
 * TEMPORARY is the identity value, and fromValue returns null for unknown numbers.
 */
package com.squareup.protos.agenda;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * Represents an Appointment's status
 */
public enum AppointmentStatus implements WireEnum {
  TEMPORARY(0),

  PENDING(1),

  /**
   * Declaration order differs from wire numbers: CANCELLED_BY_BUYER has ordinal 2 but value 4, and
   * DECLINED has ordinal 4 but value 2. So ordinal() and compareTo must not stand in for
   * getValue().
   */
  CANCELLED_BY_BUYER(4),

  CANCELLED_BY_SELLER(5),

  DECLINED(2),

  ACCEPTED(3),

  NO_SHOW(6);

  public static final ProtoAdapter<AppointmentStatus> ADAPTER = new ProtoAdapter_AppointmentStatus();

  private final int value;

  private AppointmentStatus(int value) {
    this.value = value;
  }

  public static AppointmentStatus fromValue(int value) {
    // Lookup goes by wire number, so the mismatched declaration order above does not affect
    // decoding.
    switch (value) {
      case 0: return TEMPORARY;
      case 1: return PENDING;
      case 2: return DECLINED;
      case 3: return ACCEPTED;
      case 4: return CANCELLED_BY_BUYER;
      case 5: return CANCELLED_BY_SELLER;
      case 6: return NO_SHOW;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_AppointmentStatus extends EnumAdapter<AppointmentStatus> {
    ProtoAdapter_AppointmentStatus() {
      super(AppointmentStatus.class, Syntax.PROTO_2, TEMPORARY);
    }

    @Override
    protected AppointmentStatus fromValue(int value) {
      return AppointmentStatus.fromValue(value);
    }
  }
}
