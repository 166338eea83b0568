/*
 * Maps the wire integers 1 to 5 to five constants and back. The nested adapter encodes a constant
 * through getValue and decodes an integer through fromValue.
 */
package com.squareup.protos.client.instantdeposits;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum EligibilityBlocker implements WireEnum {
  /**
   * Numbering starts at 1, so 0 matches no constant.
   */
  UNKNOWN(1),

  NO_LINKED_BANK_ACCOUNT(2),

  NO_FUNDING_SOURCE(3),

  UNVERIFIED_FUNDING_SOURCE(4),

  OVER_DAILY_DEPOSIT_LIMIT(5);

  public static final ProtoAdapter<EligibilityBlocker> ADAPTER = new ProtoAdapter_EligibilityBlocker();

  private final int value;

  EligibilityBlocker(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static EligibilityBlocker fromValue(int value) {
    // Any value outside 1 to 5 returns null. During decoding, Wire's EnumAdapter turns that null
    // into an EnumConstantNotFoundException.
    switch (value) {
      case 1: return UNKNOWN;
      case 2: return NO_LINKED_BANK_ACCOUNT;
      case 3: return NO_FUNDING_SOURCE;
      case 4: return UNVERIFIED_FUNDING_SOURCE;
      case 5: return OVER_DAILY_DEPOSIT_LIMIT;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_EligibilityBlocker extends EnumAdapter<EligibilityBlocker> {
    ProtoAdapter_EligibilityBlocker() {
      super(EligibilityBlocker.class, Syntax.PROTO_2, null);
    }

    @Override
    protected EligibilityBlocker fromValue(int value) {
      return EligibilityBlocker.fromValue(value);
    }
  }
}
