/*
 * Proto2 enum of six reservation actions, each tied to a wire number from 0 to 5 that getValue
 * returns and fromValue maps back.
 */
package com.squareup.protos.agenda;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * Actions that can be requested on a reservation.
 */
public enum ReservationAction implements WireEnum {
  ACCEPT(0),

  DECLINE(1),

  CHANGE(2),

  CANCEL(3),

  MARK_NO_SHOW(4),

  CHARGE_AFTER_CANCEL_OR_NO_SHOW(5);

  public static final ProtoAdapter<ReservationAction> ADAPTER = new ProtoAdapter_ReservationAction();

  private final int value;

  ReservationAction(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ReservationAction fromValue(int value) {
    // Any number outside 0 to 5 returns null, which EnumAdapter reports as an unknown constant
    // when decoding.
    switch (value) {
      case 0: return ACCEPT;
      case 1: return DECLINE;
      case 2: return CHANGE;
      case 3: return CANCEL;
      case 4: return MARK_NO_SHOW;
      case 5: return CHARGE_AFTER_CANCEL_OR_NO_SHOW;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ReservationAction extends EnumAdapter<ReservationAction> {
    ProtoAdapter_ReservationAction() {
      // ACCEPT, with wire value 0, is given to EnumAdapter as this enum's default constant.
      super(ReservationAction.class, Syntax.PROTO_2, ACCEPT);
    }

    @Override
    protected ReservationAction fromValue(int value) {
      return ReservationAction.fromValue(value);
    }
  }
}
