package com.squareup.protos.connect.v2.resources;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * Countries by ISO 3166-1 alpha-2 code, numbered as the common Country (the ISO 3166-1 numeric
 * code). ZZ is an unknown country.
 */
public enum Country implements WireEnum {
  ZZ(0),

  US(840),

  CA(124),

  GB(826),

  AU(36),

  JP(392),

  IE(372),

  FR(250),

  ES(724);

  public static final ProtoAdapter<Country> ADAPTER = new ProtoAdapter_Country();

  private final int value;

  Country(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static Country fromValue(int value) {
    switch (value) {
      case 0: return ZZ;
      case 36: return AU;
      case 124: return CA;
      case 250: return FR;
      case 372: return IE;
      case 392: return JP;
      case 724: return ES;
      case 826: return GB;
      case 840: return US;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Country extends EnumAdapter<Country> {
    ProtoAdapter_Country() {
      super(Country.class, Syntax.PROTO_2, ZZ);
    }

    @Override
    protected Country fromValue(int value) {
      return Country.fromValue(value);
    }
  }
}
