/*
 * Defines the wire numbers 0 to 20 for product intents and converts between numbers and constants.
 * Encoding reads a constant's number through getValue, while decoding goes through ADAPTER, whose
 * fromValue hands off to the static fromValue switch. Each constructor argument and its switch
 * case must name the same number, or a value written by one path reads back as another.
 */
package com.squareup.protos.precog;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum ProductIntent implements WireEnum {
  /**
   * Number 0 is also passed to the adapter below as its identity value.
   */
  PRODUCT_INTENT_UNKNOWN(0),

  /**
   * Appointments
   */
  PRODUCT_INTENT_APPOINTMENTS(1),

  /**
   * Ecommerce
   */
  PRODUCT_INTENT_ECOMMERCE(2),

  /**
   * Employees/Payroll
   */
  PRODUCT_INTENT_EMPLOYEES(3),

  /**
   * Invoices
   */
  PRODUCT_INTENT_INVOICES(4),

  /**
   * POS - Mobile
   */
  PRODUCT_INTENT_MOBILE_POS(5),

  /**
   * POS - Partner Integration
   */
  PRODUCT_INTENT_PARTNER_POS(6),

  /**
   * Payroll
   */
  PRODUCT_INTENT_PAYROLL(7),

  /**
   * POS - Invetory (Dashboard)
   */
  PRODUCT_INTENT_POS(8),

  /**
   * POS - Restaurant
   */
  @Deprecated
  PRODUCT_INTENT_RESTAURANT_POS(9),

  /**
   * POS - Retail
   */
  @Deprecated
  PRODUCT_INTENT_RETAIL_POS(10),

  /**
   * POS - Services
   */
  PRODUCT_INTENT_SERVICES_POS(11),

  /**
   * Terminal
   */
  PRODUCT_INTENT_TERMINAL(12),

  /**
   * Virtual Terminal
   */
  PRODUCT_INTENT_VIRTUAL_TERMINAL(13),

  /**
   * Capital
   */
  PRODUCT_INTENT_CAPITAL(14),

  /**
   * Developer/API/SDK
   */
  PRODUCT_INTENT_DEVELOPERS(15),

  /**
   * Restaurants
   */
  PRODUCT_INTENT_RESTAURANTS(16),

  /**
   * Retail
   */
  PRODUCT_INTENT_RETAIL(17),

  /**
   * Gift Cards
   * Dashboard Site -> More Services
   */
  PRODUCT_INTENT_GIFT_CARDS(18),

  /**
   * Capital, PPP program
   */
  PRODUCT_INTENT_CAPITAL_PPP_LOAN(19),

  /**
   * Online Checkout
   */
  PRODUCT_INTENT_ONLINE_CHECKOUT(20);

  /**
   * Built after every constant exists, since Java initialises enum constants before other static
   * fields.
   */
  public static final ProtoAdapter<ProductIntent> ADAPTER = new ProtoAdapter_ProductIntent();

  private final int value;

  ProductIntent(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ProductIntent fromValue(int value) {
    // Lookup uses explicit cases, not ordinals, so it holds only while each case matches the
    // number in the constant's declaration; for example 9 still yields the deprecated
    // PRODUCT_INTENT_RESTAURANT_POS.
    switch(value) {
      case 0: return PRODUCT_INTENT_UNKNOWN;
      case 1: return PRODUCT_INTENT_APPOINTMENTS;
      case 2: return PRODUCT_INTENT_ECOMMERCE;
      case 3: return PRODUCT_INTENT_EMPLOYEES;
      case 4: return PRODUCT_INTENT_INVOICES;
      case 5: return PRODUCT_INTENT_MOBILE_POS;
      case 6: return PRODUCT_INTENT_PARTNER_POS;
      case 7: return PRODUCT_INTENT_PAYROLL;
      case 8: return PRODUCT_INTENT_POS;
      case 9: return PRODUCT_INTENT_RESTAURANT_POS;
      case 10: return PRODUCT_INTENT_RETAIL_POS;
      case 11: return PRODUCT_INTENT_SERVICES_POS;
      case 12: return PRODUCT_INTENT_TERMINAL;
      case 13: return PRODUCT_INTENT_VIRTUAL_TERMINAL;
      case 14: return PRODUCT_INTENT_CAPITAL;
      case 15: return PRODUCT_INTENT_DEVELOPERS;
      case 16: return PRODUCT_INTENT_RESTAURANTS;
      case 17: return PRODUCT_INTENT_RETAIL;
      case 18: return PRODUCT_INTENT_GIFT_CARDS;
      case 19: return PRODUCT_INTENT_CAPITAL_PPP_LOAN;
      case 20: return PRODUCT_INTENT_ONLINE_CHECKOUT;
      // Any number outside 0 to 20, negatives included, yields null, so callers must check before
      // using the result.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ProductIntent extends EnumAdapter<ProductIntent> {
    ProtoAdapter_ProductIntent() {
      // Registers the class, proto2 syntax and PRODUCT_INTENT_UNKNOWN as the identity value with
      // Wire's enum adapter.
      super(ProductIntent.class, Syntax.PROTO_2, PRODUCT_INTENT_UNKNOWN);
    }

    @Override
    protected ProductIntent fromValue(int value) {
      // Reuses the same switch, so an unlisted number gives the adapter no constant to return.
      return ProductIntent.fromValue(value);
    }
  }
}
