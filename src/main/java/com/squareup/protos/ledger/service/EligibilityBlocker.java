/*
 * Declares a wire enum with no constants, so fromValue returns null for every number and the
 * nested EnumAdapter can map no wire value to a constant. Decoding through ADAPTER therefore
 * raises EnumConstantNotFoundException, the exception CatalogObject's decode catches for its own
 * enum.
 */
package com.squareup.protos.ledger.service;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum EligibilityBlocker implements WireEnum {
;

  public static final ProtoAdapter<EligibilityBlocker> ADAPTER = new ProtoAdapter_EligibilityBlocker();

  private final int value;

  EligibilityBlocker(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static EligibilityBlocker fromValue(int value) {
    switch (value) {
      // With no case labels, every input, including 0 and negative numbers, takes this branch.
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
