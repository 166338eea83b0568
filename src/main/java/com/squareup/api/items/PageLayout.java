/*
 * Maps the wire numbers 1 and 2 to IMAGE_TILES_5X5 and TEXT_TILES_3X9 for proto2 fields that are
 * read and written through ADAPTER.
 */
package com.squareup.api.items;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum PageLayout implements WireEnum {
  IMAGE_TILES_5X5(1),

  TEXT_TILES_3X9(2);

  public static final ProtoAdapter<PageLayout> ADAPTER = new ProtoAdapter_PageLayout();

  private final int value;

  private PageLayout(int value) {
    this.value = value;
  }

  public static PageLayout fromValue(int value) {
    switch (value) {
      case 1: return IMAGE_TILES_5X5;
      case 2: return TEXT_TILES_3X9;
      // Other numbers give null, which EnumAdapter reports as EnumConstantNotFoundException.
      // Page.decode then keeps the raw number as an unknown field.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_PageLayout extends EnumAdapter<PageLayout> {
    ProtoAdapter_PageLayout() {
      super(PageLayout.class, Syntax.PROTO_2, null);
    }

    @Override
    protected PageLayout fromValue(int value) {
      return PageLayout.fromValue(value);
    }
  }
}
