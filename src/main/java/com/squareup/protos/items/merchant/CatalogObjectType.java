/*
 * Maps wire number 1 to ITEM and every other number to null; the nested EnumAdapter decodes
 * through that lookup, so CatalogObject's decode meets any other number as an unrecognized
 * constant.
 */
package com.squareup.protos.items.merchant;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum CatalogObjectType implements WireEnum {
  ITEM(1);

  public static final ProtoAdapter<CatalogObjectType> ADAPTER = new ProtoAdapter_CatalogObjectType();

  private final int value;

  CatalogObjectType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static CatalogObjectType fromValue(int value) {
    switch (value) {
      case 1: return ITEM;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    // ITEM returns 1, encoded as a single varint byte after its field key.
    return value;
  }

  private static final class ProtoAdapter_CatalogObjectType extends EnumAdapter<CatalogObjectType> {
    ProtoAdapter_CatalogObjectType() {
      super(CatalogObjectType.class, Syntax.PROTO_2, null);
    }

    @Override
    protected CatalogObjectType fromValue(int value) {
      return CatalogObjectType.fromValue(value);
    }
  }
}
