/*
 * Lists the kinds of element an onboarding panel can contain, each tied to a fixed wire number
 * from 1 to 14. fromValue maps a number back to its constant, and the nested EnumAdapter uses it
 * to decode. Any number without a constant maps to null, which lets Component's decoder keep the
 * number as an unknown field.
 */
package com.squareup.protos.client.onboard;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * The kinds of component an onboarding panel is built from.
 */
public enum ComponentType implements WireEnum {
  PANEL_TITLE(1),

  PARAGRAPH(2),

  IMAGE(3),

  BUTTON(4),

  TEXT_FIELD(5),

  PERSON_NAME(6),

  PHONE_NUMBER(7),

  ADDRESS(8),

  DATE_PICKER(9),

  DROPDOWN_LIST(10),

  SINGLE_SELECT_LIST(11),

  MULTIPLE_SELECT_LIST(12),

  BANK_ACCOUNT(13),

  HARDWARE_LIST(14);

  public static final ProtoAdapter<ComponentType> ADAPTER = new ProtoAdapter_ComponentType();

  /**
   * The number written on the wire for this constant, which getValue returns.
   */
  private final int value;

  ComponentType(int value) {
    this.value = value;
  }

  /**
   * The constant with this wire number, or null for any other number.
   */
  public static ComponentType fromValue(int value) {
    // The switch covers exactly the numbers 1 through 14, one case per constant.
    switch (value) {
      case 1: return PANEL_TITLE;
      case 2: return PARAGRAPH;
      case 3: return IMAGE;
      case 4: return BUTTON;
      case 5: return TEXT_FIELD;
      case 6: return PERSON_NAME;
      case 7: return PHONE_NUMBER;
      case 8: return ADDRESS;
      case 9: return DATE_PICKER;
      case 10: return DROPDOWN_LIST;
      case 11: return SINGLE_SELECT_LIST;
      case 12: return MULTIPLE_SELECT_LIST;
      case 13: return BANK_ACCOUNT;
      case 14: return HARDWARE_LIST;
      // Numbers such as 0, a negative number or 15 have no constant and return null instead of
      // throwing.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ComponentType extends EnumAdapter<ComponentType> {
    ProtoAdapter_ComponentType() {
      super(ComponentType.class, Syntax.PROTO_2, null);
    }

    @Override
    protected ComponentType fromValue(int value) {
      return ComponentType.fromValue(value);
    }
  }
}
