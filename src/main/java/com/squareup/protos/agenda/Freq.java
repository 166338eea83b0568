/*
 * Proto2 enum for how often a recurrence repeats, mapping DAILY through YEARLY to wire numbers 4
 * to 7 and converting through ADAPTER.
 */
package com.squareup.protos.agenda;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * How frequently a Recurrence recurs.
 */
public enum Freq implements WireEnum {
  DAILY(4),

  WEEKLY(5),

  MONTHLY(6),

  YEARLY(7);

  public static final ProtoAdapter<Freq> ADAPTER = new ProtoAdapter_Freq();

  private final int value;

  private Freq(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static Freq fromValue(int value) {
    // Numbers start at 4, so 0 through 3 and anything above 7 give null, for example fromValue(3).
    switch (value) {
      case 4: return DAILY;
      case 5: return WEEKLY;
      case 6: return MONTHLY;
      case 7: return YEARLY;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Freq extends EnumAdapter<Freq> {
    ProtoAdapter_Freq() {
      // null is given as the identity value; no constant here has number 0.
      super(Freq.class, Syntax.PROTO_2, null);
    }

    @Override
    protected Freq fromValue(int value) {
      return Freq.fromValue(value);
    }
  }
}
