/*
 * Enum of the three message statuses with their proto2 numbers, 0 to 2. fromValue() turns a wire
 * number into a constant, and ADAPTER uses it to decode.
 */
package com.squareup.protos.agenda;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum LeadTimeMessageStatus implements WireEnum {
  QUEUED(0),

  DELIVERED(1),

  FAILED(2);

  public static final ProtoAdapter<LeadTimeMessageStatus> ADAPTER = new ProtoAdapter_LeadTimeMessageStatus();

  private final int value;

  private LeadTimeMessageStatus(int value) {
    this.value = value;
  }

  public static LeadTimeMessageStatus fromValue(int value) {
    switch (value) {
      case 0: return QUEUED;
      case 1: return DELIVERED;
      case 2: return FAILED;
      // A number outside 0 to 2 gives null, so callers of fromValue() must check for it.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_LeadTimeMessageStatus extends EnumAdapter<LeadTimeMessageStatus> {
    ProtoAdapter_LeadTimeMessageStatus() {
      // QUEUED, the constant for 0, is given to EnumAdapter as the enum's default value.
      super(LeadTimeMessageStatus.class, Syntax.PROTO_2, QUEUED);
    }

    @Override
    protected LeadTimeMessageStatus fromValue(int value) {
      return LeadTimeMessageStatus.fromValue(value);
    }
  }
}
