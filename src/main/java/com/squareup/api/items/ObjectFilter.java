/*
 * Maps the wire integers 1 and 2 to ALL and INCLUDE for proto2 fields that are read and written
 * through ADAPTER.
 */
package com.squareup.api.items;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum ObjectFilter implements WireEnum {
  ALL(1),

  INCLUDE(2);

  public static final ProtoAdapter<ObjectFilter> ADAPTER = new ProtoAdapter_ObjectFilter();

  private final int value;

  private ObjectFilter(int value) {
    this.value = value;
  }

  public static ObjectFilter fromValue(int value) {
    switch (value) {
      case 1: return ALL;
      case 2: return INCLUDE;
      // Any other number yields null, which EnumAdapter turns into EnumConstantNotFoundException
      // so that callers can keep the raw value.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ObjectFilter extends EnumAdapter<ObjectFilter> {
    ProtoAdapter_ObjectFilter() {
      super(ObjectFilter.class, Syntax.PROTO_2, null);
    }

    @Override
    protected ObjectFilter fromValue(int value) {
      return ObjectFilter.fromValue(value);
    }
  }
}
