/*
 * Maps the wire number of a status enum to its constant and back; only 0 is known, as
 * UNKNOWN_STATUS, and the nested adapter hands each lookup to fromValue.
 */
package com.squareup.protos.contracts.v2.common.model;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum ContractStatus implements WireEnum {
  UNKNOWN_STATUS(0);

  public static final ProtoAdapter<ContractStatus> ADAPTER = new ProtoAdapter_ContractStatus();

  private final int value;

  ContractStatus(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ContractStatus fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN_STATUS;
      // Any other number yields null, for example 3 gives null, so callers must treat null as an
      // unrecognised value.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ContractStatus extends EnumAdapter<ContractStatus> {
    ProtoAdapter_ContractStatus() {
      super(ContractStatus.class, Syntax.PROTO_2, UNKNOWN_STATUS);
    }

    @Override
    protected ContractStatus fromValue(int value) {
      return ContractStatus.fromValue(value);
    }
  }
}
