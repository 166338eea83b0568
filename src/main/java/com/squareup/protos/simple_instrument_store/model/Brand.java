/*
 * Maps integer wire numbers to card brand constants so a Wire proto2 adapter can encode and decode
 * them. fromValue turns a number into its constant and returns null for any number outside 0 to
 * 16. The nested adapter delegates to fromValue, so decoding uses the same table. getValue returns
 * the number fixed at construction, which is the reverse of that mapping.
 */
package com.squareup.protos.simple_instrument_store.model;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum Brand implements WireEnum {
  INVALID(0),
  UNKNOWN(1),
  VISA(2),
  MASTERCARD(3),
  AMEX(4),
  DISCOVER(5),
  DISCOVER_DINERS(6),
  JCB(7),
  UNION_PAY(8),
  SQUARE_GIFT_CARD_V2(9),
  INTERAC(10),
  SQUARE_CAPITAL_CARD(11),
  EFTPOS(12),
  FELICA(13),
  ALIPAY(14),
  CASH_APP(15),
  EBT(16);

  public static final ProtoAdapter<Brand> ADAPTER = new ProtoAdapter_Brand();

  private final int value;

  Brand(int value) {
    this.value = value;
  }

  public static Brand fromValue(int value) {
    switch (value) {
      case 0: return INVALID;
      case 1: return UNKNOWN;
      case 2: return VISA;
      case 3: return MASTERCARD;
      case 4: return AMEX;
      case 5: return DISCOVER;
      case 6: return DISCOVER_DINERS;
      case 7: return JCB;
      case 8: return UNION_PAY;
      case 9: return SQUARE_GIFT_CARD_V2;
      case 10: return INTERAC;
      case 11: return SQUARE_CAPITAL_CARD;
      case 12: return EFTPOS;
      case 13: return FELICA;
      case 14: return ALIPAY;
      case 15: return CASH_APP;
      case 16: return EBT;
      // An unlisted number gives null, not an exception; for example fromValue(17) returns null,
      // so callers must handle null.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Brand extends EnumAdapter<Brand> {
    ProtoAdapter_Brand() {
      // Brand.INVALID, the constant for 0, is passed to the adapter as its identity value.
      super(Brand.class, Syntax.PROTO_2, Brand.INVALID);
    }

    @Override
    protected Brand fromValue(int value) {
      return Brand.fromValue(value);
    }
  }
}
