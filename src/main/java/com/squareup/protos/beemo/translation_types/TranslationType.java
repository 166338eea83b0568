/*
 * Lists the two numbers the translation type field accepts, NO_EMPLOYEE as 1 and NO_DISCOUNT as 2,
 * and gives Wire an adapter that maps numbers to constants.
 */
package com.squareup.protos.beemo.translation_types;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum TranslationType implements WireEnum {
  NO_EMPLOYEE(1),

  NO_DISCOUNT(2);

  public static final ProtoAdapter<TranslationType> ADAPTER = new ProtoAdapter_TranslationType();

  private final int value;

  TranslationType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static TranslationType fromValue(int value) {
    // Any other number yields null; the EnumAdapter turns that into EnumConstantNotFoundException,
    // which message decoders catch to keep the raw number.
    switch (value) {
      case 1: return NO_EMPLOYEE;
      case 2: return NO_DISCOUNT;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    // The adapter writes this number rather than the ordinal.
    return value;
  }

  private static final class ProtoAdapter_TranslationType extends EnumAdapter<TranslationType> {
    ProtoAdapter_TranslationType() {
      super(TranslationType.class, Syntax.PROTO_2, null);
    }

    @Override
    protected TranslationType fromValue(int value) {
      return TranslationType.fromValue(value);
    }
  }
}
