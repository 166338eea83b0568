/*
 * Maps each booking source to its protobuf number and back, and supplies the varint adapter.
 * fromValue gives null for any number outside 0 to 8, for example 9, and the adapter turns that
 * null into an unknown-constant error.
 */
package com.squareup.protos.agenda;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * Represents the source of the appointment or booking.
 */
public enum AppointmentSource implements WireEnum {
  UNKNOWN(0),

  FACEBOOK(1),

  INSTAGRAM(2),

  OBS(3),

  RESERVE_WITH_GOOGLE(4),

  YELP(5),

  API(6),

  IMPORT(7),

  ROBOT(8);

  public static final ProtoAdapter<AppointmentSource> ADAPTER = new ProtoAdapter_AppointmentSource();

  private final int value;

  private AppointmentSource(int value) {
    this.value = value;
  }

  /**
   * The switch maps by number, not by position, so it stays correct if constants are reordered.
   */
  public static AppointmentSource fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return FACEBOOK;
      case 2: return INSTAGRAM;
      case 3: return OBS;
      case 4: return RESERVE_WITH_GOOGLE;
      case 5: return YELP;
      case 6: return API;
      case 7: return IMPORT;
      case 8: return ROBOT;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_AppointmentSource extends EnumAdapter<AppointmentSource> {
    ProtoAdapter_AppointmentSource() {
      // UNKNOWN, number 0, is passed as the adapter's identity value.
      super(AppointmentSource.class, Syntax.PROTO_2, UNKNOWN);
    }

    @Override
    protected AppointmentSource fromValue(int value) {
      return AppointmentSource.fromValue(value);
    }
  }
}
