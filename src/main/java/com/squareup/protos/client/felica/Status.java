/*
 * Enum of the two status values carried in tag 4 of the transaction-status request, with an
 * adapter that maps wire numbers to constants.
 */
package com.squareup.protos.client.felica;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum Status implements WireEnum {
  FAILURE(1),

  FAILURE_MIRYO(2);

  public static final ProtoAdapter<Status> ADAPTER = new ProtoAdapter_Status();

  private final int value;

  Status(int value) {
    this.value = value;
  }

  /**
   * Returns null for any other number, for example 0 or 3. The enum adapter then treats that
   * number as unknown rather than as a constant.
   */
  public static Status fromValue(int value) {
    switch (value) {
      case 1: return FAILURE;
      case 2: return FAILURE_MIRYO;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Status extends EnumAdapter<Status> {
    ProtoAdapter_Status() {
      super(Status.class, Syntax.PROTO_2, null);
    }

    @Override
    protected Status fromValue(int value) {
      return Status.fromValue(value);
    }
  }
}
