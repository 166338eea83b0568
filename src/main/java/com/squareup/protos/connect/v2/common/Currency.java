package com.squareup.protos.connect.v2.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * ISO 4217 currencies; each number is the ISO 4217 numeric code, the same as the v1 CurrencyCode.
 */
public enum Currency implements WireEnum {
  USD(840),

  CAD(124),

  GBP(826),

  AUD(36),

  JPY(392),

  EUR(978),

  XXX(999);

  public static final ProtoAdapter<Currency> ADAPTER = new ProtoAdapter_Currency();

  private final int value;

  Currency(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static Currency fromValue(int value) {
    switch (value) {
      case 36: return AUD;
      case 124: return CAD;
      case 392: return JPY;
      case 826: return GBP;
      case 840: return USD;
      case 978: return EUR;
      case 999: return XXX;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Currency extends EnumAdapter<Currency> {
    ProtoAdapter_Currency() {
      super(Currency.class, Syntax.PROTO_2, null);
    }

    @Override
    protected Currency fromValue(int value) {
      return Currency.fromValue(value);
    }
  }
}
