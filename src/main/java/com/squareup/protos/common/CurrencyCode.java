package com.squareup.protos.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * ISO 4217 currencies; each constant's number is its ISO 4217 numeric code. XXX stands for "no currency".
 */
public enum CurrencyCode implements WireEnum {
  USD(840),

  CAD(124),

  GBP(826),

  AUD(36),

  JPY(392),

  EUR(978),

  XXX(999);

  public static final ProtoAdapter<CurrencyCode> ADAPTER = new ProtoAdapter_CurrencyCode();

  private final int value;

  CurrencyCode(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static CurrencyCode fromValue(int value) {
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

  private static final class ProtoAdapter_CurrencyCode extends EnumAdapter<CurrencyCode> {
    ProtoAdapter_CurrencyCode() {
      super(CurrencyCode.class, Syntax.PROTO_2, null);
    }

    @Override
    protected CurrencyCode fromValue(int value) {
      return CurrencyCode.fromValue(value);
    }
  }
}
