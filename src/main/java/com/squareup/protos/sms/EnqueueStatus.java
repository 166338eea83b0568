/*
 * Maps the three enqueue outcome numbers 0 to 2 to constants, and fromValue returns null for any
 * other number. The nested Wire adapter delegates to fromValue, so decoding uses the same table.
 */
package com.squareup.protos.sms;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum EnqueueStatus implements WireEnum {
  /**
   * Indicates that the message was successfully enqueued
   */
  QUEUED(0),

  BLOCKED(1),

  INVALID_NUMBER(2);

  public static final ProtoAdapter<EnqueueStatus> ADAPTER = new ProtoAdapter_EnqueueStatus();

  private final int value;

  EnqueueStatus(int value) {
    this.value = value;
  }

  public static EnqueueStatus fromValue(int value) {
    switch (value) {
      case 0: return QUEUED;
      case 1: return BLOCKED;
      case 2: return INVALID_NUMBER;
      // For example, fromValue(3) returns null; the enum adapter then throws
      // EnumConstantNotFoundException, which the EnqueueSmsResponse decoder catches.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_EnqueueStatus extends EnumAdapter<EnqueueStatus> {
    ProtoAdapter_EnqueueStatus() {
      // QUEUED, the constant for 0, is passed to the adapter as its identity value.
      super(EnqueueStatus.class, Syntax.PROTO_2, EnqueueStatus.QUEUED);
    }

    @Override
    protected EnqueueStatus fromValue(int value) {
      return EnqueueStatus.fromValue(value);
    }
  }
}
