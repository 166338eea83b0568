/*
 * Numbers the catalog object kinds for the wire, with each constant carrying one number from 1 to
 * 29. fromValue maps a number back to its constant, and the nested adapter decodes through
 * fromValue so that Type fields in other messages can be read and written.
 */
package com.squareup.api.items;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * The kind of a synced catalog object, as named by its ObjectId.
 */
public enum Type implements WireEnum {
  /**
   * The numbers run from 1 to 29 without gaps, and 0 is not assigned to any constant.
   */
  ITEM(1),

  ITEM_IMAGE(2),

  ITEM_VARIATION(3),

  MENU_CATEGORY(4),

  FEE(5),

  ITEM_FEE_MEMBERSHIP(6),

  ITEM_MODIFIER_LIST(7),

  ITEM_MODIFIER_OPTION(8),

  ITEM_ITEM_MODIFIER_LIST_MEMBERSHIP(9),

  DISCOUNT(10),

  PAGE(11),

  ITEM_PAGE_MEMBERSHIP(12),

  PLACEHOLDER(13),

  CONFIGURATION(14),

  DINING_OPTION(15),

  TICKET_GROUP(16),

  TICKET_TEMPLATE(17),

  VOID_REASON(18),

  MENU(19),

  TAG(20),

  FLOOR_PLAN(21),

  FLOOR_PLAN_TILE(22),

  FAVORITES_LIST_POSITION(23),

  TIME_PERIOD(24),

  PRICING_RULE(25),

  PRODUCT_SET(26),

  TAX_RULE(27),

  SURCHARGE(28),

  SURCHARGE_FEE_MEMBERSHIP(29);

  /**
   * Shared adapter for every message field that holds a Type.
   */
  public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

  private final int value;

  private Type(int value) {
    this.value = value;
  }

  /**
   * Returns null for any number outside 1 to 29, for example 0 or 30. Through EnumAdapter, that
   * null becomes a not-found error in the caller's decode.
   */
  public static Type fromValue(int value) {
    switch (value) {
      case 1: return ITEM;
      case 2: return ITEM_IMAGE;
      case 3: return ITEM_VARIATION;
      case 4: return MENU_CATEGORY;
      case 5: return FEE;
      case 6: return ITEM_FEE_MEMBERSHIP;
      case 7: return ITEM_MODIFIER_LIST;
      case 8: return ITEM_MODIFIER_OPTION;
      case 9: return ITEM_ITEM_MODIFIER_LIST_MEMBERSHIP;
      case 10: return DISCOUNT;
      case 11: return PAGE;
      case 12: return ITEM_PAGE_MEMBERSHIP;
      case 13: return PLACEHOLDER;
      case 14: return CONFIGURATION;
      case 15: return DINING_OPTION;
      case 16: return TICKET_GROUP;
      case 17: return TICKET_TEMPLATE;
      case 18: return VOID_REASON;
      case 19: return MENU;
      case 20: return TAG;
      case 21: return FLOOR_PLAN;
      case 22: return FLOOR_PLAN_TILE;
      case 23: return FAVORITES_LIST_POSITION;
      case 24: return TIME_PERIOD;
      case 25: return PRICING_RULE;
      case 26: return PRODUCT_SET;
      case 27: return TAX_RULE;
      case 28: return SURCHARGE;
      case 29: return SURCHARGE_FEE_MEMBERSHIP;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
    ProtoAdapter_Type() {
      super(Type.class, Syntax.PROTO_2, null);
    }

    @Override
    protected Type fromValue(int value) {
      // Delegates to Type.fromValue, so the switch there is the one place where numbers are mapped
      // to constants.
      return Type.fromValue(value);
    }
  }
}
