/*
 * Proto2 enum for an event's availability, mapping FREE to wire number 0 and BUSY to 1 and
 * converting through ADAPTER.
 */
package com.squareup.protos.agenda;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * An availability status of the event.
 */
public enum EventAvailabilityType implements WireEnum {
  /**
   * Employee is Free/Available (Default).
   */
  FREE(0),

  /**
   * Employee is Busy/In-Appt.
   */
  BUSY(1);

  public static final ProtoAdapter<EventAvailabilityType> ADAPTER = new ProtoAdapter_EventAvailabilityType();

  private final int value;

  private EventAvailabilityType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static EventAvailabilityType fromValue(int value) {
    // Any number other than 0 or 1, for example 2, yields null rather than an exception.
    switch (value) {
      case 0: return FREE;
      case 1: return BUSY;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_EventAvailabilityType extends EnumAdapter<EventAvailabilityType> {
    ProtoAdapter_EventAvailabilityType() {
      // FREE, the constant numbered 0, is given to EnumAdapter as its identity value.
      super(EventAvailabilityType.class, Syntax.PROTO_2, FREE);
    }

    @Override
    protected EventAvailabilityType fromValue(int value) {
      // Delegates so the adapter and direct callers share one number-to-constant mapping.
      return EventAvailabilityType.fromValue(value);
    }
  }
}
