package com.squareup;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * The countries a merchant can be in, by ISO 3166-1 alpha-2 code; each number is the ISO 3166-1 numeric code.
 */
public enum CountryCode implements WireEnum {
  US(840),

  CA(124),

  GB(826),

  AU(36),

  JP(392),

  IE(372),

  FR(250),

  ES(724);

  public static final ProtoAdapter<CountryCode> ADAPTER = new ProtoAdapter_CountryCode();

  private final int value;

  CountryCode(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static CountryCode fromValue(int value) {
    switch (value) {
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

  /**
   * The country for an ISO 3166-1 alpha-2 code in either case ("us" or "US"), or null when the code
   * is null, blank or not one of these countries.
   */
  public static CountryCode parseCountryCode(String code) {
    if (code == null) return null;
    String name = code.trim().toUpperCase(java.util.Locale.US);
    for (CountryCode countryCode : values()) {
      if (countryCode.name().equals(name)) return countryCode;
    }
    return null;
  }

  private static final class ProtoAdapter_CountryCode extends EnumAdapter<CountryCode> {
    ProtoAdapter_CountryCode() {
      super(CountryCode.class, Syntax.PROTO_2, null);
    }

    @Override
    protected CountryCode fromValue(int value) {
      return CountryCode.fromValue(value);
    }
  }
}
