/*
 * Encodes whether something is PRIVATE (0) or PUBLIC (1) as a Wire enum, with an adapter that maps
 * numbers back through fromValue.
 */
package com.squareup.api.items;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * Whether an item is shown outside the point of sale.
 */
public enum Visibility implements WireEnum {
  PRIVATE(0),

  PUBLIC(1);

  public static final ProtoAdapter<Visibility> ADAPTER = new ProtoAdapter_Visibility();

  private final int value;

  private Visibility(int value) {
    this.value = value;
  }

  /**
   * Any number other than 0 or 1 returns null, which the adapter reports as a constant that was
   * not found.
   */
  public static Visibility fromValue(int value) {
    switch (value) {
      case 0: return PRIVATE;
      case 1: return PUBLIC;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Visibility extends EnumAdapter<Visibility> {
    ProtoAdapter_Visibility() {
      // PRIVATE, the constant numbered 0, is passed as this adapter's identity value.
      super(Visibility.class, Syntax.PROTO_2, Visibility.PRIVATE);
    }

    @Override
    protected Visibility fromValue(int value) {
      return Visibility.fromValue(value);
    }
  }
}
