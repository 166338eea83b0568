/*
 * Maps the two wire numbers for a client's external source, 0 and 1, to constants and supplies the
 * adapter Client uses to read and write them; any other number maps to null.
 */
package com.squareup.protos.agenda;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum ClientExternalSourceType implements WireEnum {
  NOT_IMPORTED(0),

  IOS(1);

  public static final ProtoAdapter<ClientExternalSourceType> ADAPTER = new ProtoAdapter_ClientExternalSourceType();

  private final int value;

  ClientExternalSourceType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ClientExternalSourceType fromValue(int value) {
    // Unlisted numbers, for example 2, return null rather than throwing.
    switch (value) {
      case 0: return NOT_IMPORTED;
      case 1: return IOS;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ClientExternalSourceType extends EnumAdapter<ClientExternalSourceType> {
    ProtoAdapter_ClientExternalSourceType() {
      super(ClientExternalSourceType.class, Syntax.PROTO_2, ClientExternalSourceType.NOT_IMPORTED);
    }

    @Override
    protected ClientExternalSourceType fromValue(int value) {
      return ClientExternalSourceType.fromValue(value);
    }
  }
}
