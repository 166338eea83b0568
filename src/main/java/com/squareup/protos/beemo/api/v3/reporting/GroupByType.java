/*
 * Maps thirteen integer codes, 1 through 13, to named grouping choices and back, and supplies an
 * adapter that reads and writes them as proto2 enum values. Decoding goes through fromValue, which
 * returns null for any code outside that range.
 */
package com.squareup.protos.beemo.api.v3.reporting;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum GroupByType implements WireEnum {
  NONE(1),

  DAY(2),

  DAY_OF_WEEK(3),

  HOUR_OF_DAY(4),

  MONTH(5),

  DISCOUNT(6),

  ITEM(7),

  ITEM_CATEGORY(8),

  ITEM_VARIATION(9),

  ITEM_VARIATION_MEASUREMENT_UNIT(10),

  PAYMENT_METHOD_SEPARATED(11),

  DEVICE_TOKEN(12),

  EMPLOYEE(13);

  public static final ProtoAdapter<GroupByType> ADAPTER = new ProtoAdapter_GroupByType();

  private final int value;

  GroupByType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static GroupByType fromValue(int value) {
    // A code such as 0 or 14 falls to default and yields null, which the EnumAdapter base class
    // turns into an EnumConstantNotFoundException instead of a constant.
    switch (value) {
      case 1: return NONE;
      case 2: return DAY;
      case 3: return DAY_OF_WEEK;
      case 4: return HOUR_OF_DAY;
      case 5: return MONTH;
      case 6: return DISCOUNT;
      case 7: return ITEM;
      case 8: return ITEM_CATEGORY;
      case 9: return ITEM_VARIATION;
      case 10: return ITEM_VARIATION_MEASUREMENT_UNIT;
      case 11: return PAYMENT_METHOD_SEPARATED;
      case 12: return DEVICE_TOKEN;
      case 13: return EMPLOYEE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_GroupByType extends EnumAdapter<GroupByType> {
    ProtoAdapter_GroupByType() {
      super(GroupByType.class, Syntax.PROTO_2, null);
    }

    @Override
    protected GroupByType fromValue(int value) {
      return GroupByType.fromValue(value);
    }
  }
}
