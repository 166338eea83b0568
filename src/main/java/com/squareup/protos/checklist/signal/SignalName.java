/*
 * Maps each checklist signal kind to the fixed integer it carries on the protobuf wire, in both
 * directions. Each constant stores its number, and getValue hands that number out when a message
 * is written. fromValue turns a decoded number back into a constant, or into null when no constant
 * has that number. The nested adapter is what message adapters use for this enum: it is built as a
 * proto2 enum adapter and sends decoding through fromValue, so the constructor numbers and the
 * switch cases must agree for values to survive an encode and decode.
 */
package com.squareup.protos.checklist.signal;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * The numbers are a wire contract: 1 through 78 are each used exactly once, and renumbering a
 * constant would make already-encoded data decode as a different signal.
 */
public enum SignalName implements WireEnum {
  VIEWED_REPORTS(1),
  TOOK_A_CASH_PAYMENT(2),
  TOOK_A_CARD_PAYMENT(3),
  SENT_AN_INVOICE(4),
  CREATED_AN_ITEM(5),
  BANK_ACCOUNT_LINK_PROGRESS(6),
  TOOK_A_CNP_PAYMENT(7),
  /**
   * Deprecated constants keep their numbers and their fromValue cases, so a payload carrying 8
   * still decodes to NEXT_STEPS rather than to null.
   */
  @Deprecated
  NEXT_STEPS(8),
  ALLOWED_REACTIVATION(9),
  HAS_A_DEVICE_USAGE(10),
  PUBLISHED_MERCHANT_PROFILE(11),
  VIEWED_STAND_PAGE(12),
  @Deprecated
  ADDED_MOBILE_STAFF(13),
  @Deprecated
  ADDED_MORE_NEXT_STEPS(14),
  DISMISSED_ACTION_ITEMS(15),
  CARD_PAYMENT_SUCCESS_COUNT(16),
  PUBLISHED_ITEM(17),
  ENABLED_ITEM_FOR_SALE(18),
  VIEWED_BIZ_FULFILLMENT(19),
  @Deprecated
  REFERRAL_ACTIVATED(20),
  ENABLED_TWO_FACTOR_AUTH(21),
  SIGNUP_BUSINESS_CATEGORY(22),
  SIGNUP_BUSINESS_SUB_CATEGORY(23),
  @Deprecated
  SIGNUP_ESTIMATED_REVENUE(24),
  SIGNUP_ESTIMATED_EMPLOYEES(25),
  SIGNUP_ESTIMATED_USAGE(26),
  DISMISSED_ACTION_ITEM_TIMES(27),
  SENT_A_DEVICE_CODE(28),
  REVIEWED_BUSINESS_DETAILS(29),
  ADDED_A_LOCATION(30),
  MANAGED_EMPLOYEES(31),
  VIEWED_CUSTOMER_FEEDBACK(32),
  CUSTOMIZED_RECEIPTS(33),
  VIEWED_OTHER_SERVICES(34),
  ENGAGED_CUSTOMERS(35),
  VISITED_SELLER_COMMUNITY(36),
  VISITED_SQUARE_SHOP(37),
  @Deprecated
  RECOMMENDED_PRODUCTS(38),
  SUBSCRIBED_FEATURES(39),
  @Deprecated
  CARDLESS_FREE_TRIAL_FEATURES(40),
  @Deprecated
  COMPLETED_PRODUCT_INTERESTS(41),
  /**
   * Whether a seller has set their close of day settings.
   */
  SET_CLOSE_OF_DAY(42),
  HAS_RETAIL_APP_USAGE(43),
  HAS_PAID_FOR_FEATURES(44),
  REGISTER_ACTIVATION_STATE_HISTORY(45),
  REGISTER_ACTIVATION_STATE(46),
  @Deprecated
  SAW_SECURE_PROFILE(47),
  SET_UP_AN_RST_GRID_LAYOUT(48),
  SET_UP_A_FLOOR_PLAN(49),
  SET_UP_TAXES(50),
  SAVED_A_MENU_ITEM(51),
  COMPLETED_ACTION_ITEMS(52),
  APPS_WITH_DEVICE_CODE_USAGES(53),
  SIGNUP_VARIANT(54),
  SIGNUP_EGIFT_CARD(55),
  VIEWED_SOFTWARE_OVERVIEW(56),
  UPDATED_SECURE_PROFILE(57),
  ADDED_AUTHORIZED_REPRESENTATIVE(58),
  VIEWED_DISCOUNTS(59),
  VIEWED_VENDORS(60),
  VIEWED_WEEBLY_OST(61),
  VIEWED_ONLINE_STORE_SETUP(62),
  VIEWED_ONLINE_STORE_SELECTOR(63),
  STARTED_BIG_COMMERCE_RETAIL(64),
  VIEWED_INVOICE_SETTINGS(65),
  DOWNLOADED_THE_INVOICES_APP(66),
  IMPORTED_INVENTORY(67),
  CREATED_BAR_CODE_LABEL(68),
  ENABLE_PICKUP_AND_DELIVERY(69),
  SET_UP_KDS(70),
  DISMISSED_SETUP_GUIDE(71),
  HAS_EMAIL_VERIFICATION_REQUIREMENT(72),
  HAS_MET_EMAIL_VERIFICATION_REQUIREMENT(73),
  DOWNLOAD_THE_KDS_APP(74),
  VIEW_KITCHEN_REPORTS(75),
  HAS_COMPLETED_ONLINE_CHECKOUT_SETUP(76),
  HAS_VIEWED_BUTTON_SETTINGS(77),
  /**
   * Any constant added after this one also needs a matching case in fromValue, or incoming data
   * carrying its number decodes to null.
   */
  HAS_VIEWED_FULFILLMENT_SETTINGS(78);

  /**
   * Shared adapter instance, created during class initialisation after all constants exist.
   */
  public static final ProtoAdapter<SignalName> ADAPTER = new ProtoAdapter_SignalName();

  /**
   * The wire number given in the constant's declaration, for example 42 for SET_CLOSE_OF_DAY.
   */
  private final int value;

  private SignalName(int value) {
    this.value = value;
  }

  /**
   * Looks up a constant by wire number with an explicit switch rather than by ordinal, because
   * ordinals start at 0 while the numbers start at 1. For example, fromValue(16) returns
   * CARD_PAYMENT_SUCCESS_COUNT and fromValue(79) returns null, so callers must handle null.
   */
  public static SignalName fromValue(int value) {
    switch (value) {
      case 1: return VIEWED_REPORTS;
      case 2: return TOOK_A_CASH_PAYMENT;
      case 3: return TOOK_A_CARD_PAYMENT;
      case 4: return SENT_AN_INVOICE;
      case 5: return CREATED_AN_ITEM;
      case 6: return BANK_ACCOUNT_LINK_PROGRESS;
      case 7: return TOOK_A_CNP_PAYMENT;
      case 8: return NEXT_STEPS;
      case 9: return ALLOWED_REACTIVATION;
      case 10: return HAS_A_DEVICE_USAGE;
      case 11: return PUBLISHED_MERCHANT_PROFILE;
      case 12: return VIEWED_STAND_PAGE;
      case 13: return ADDED_MOBILE_STAFF;
      case 14: return ADDED_MORE_NEXT_STEPS;
      case 15: return DISMISSED_ACTION_ITEMS;
      case 16: return CARD_PAYMENT_SUCCESS_COUNT;
      case 17: return PUBLISHED_ITEM;
      case 18: return ENABLED_ITEM_FOR_SALE;
      case 19: return VIEWED_BIZ_FULFILLMENT;
      case 20: return REFERRAL_ACTIVATED;
      case 21: return ENABLED_TWO_FACTOR_AUTH;
      case 22: return SIGNUP_BUSINESS_CATEGORY;
      case 23: return SIGNUP_BUSINESS_SUB_CATEGORY;
      case 24: return SIGNUP_ESTIMATED_REVENUE;
      case 25: return SIGNUP_ESTIMATED_EMPLOYEES;
      case 26: return SIGNUP_ESTIMATED_USAGE;
      case 27: return DISMISSED_ACTION_ITEM_TIMES;
      case 28: return SENT_A_DEVICE_CODE;
      case 29: return REVIEWED_BUSINESS_DETAILS;
      case 30: return ADDED_A_LOCATION;
      case 31: return MANAGED_EMPLOYEES;
      case 32: return VIEWED_CUSTOMER_FEEDBACK;
      case 33: return CUSTOMIZED_RECEIPTS;
      case 34: return VIEWED_OTHER_SERVICES;
      case 35: return ENGAGED_CUSTOMERS;
      case 36: return VISITED_SELLER_COMMUNITY;
      case 37: return VISITED_SQUARE_SHOP;
      case 38: return RECOMMENDED_PRODUCTS;
      case 39: return SUBSCRIBED_FEATURES;
      case 40: return CARDLESS_FREE_TRIAL_FEATURES;
      case 41: return COMPLETED_PRODUCT_INTERESTS;
      case 42: return SET_CLOSE_OF_DAY;
      case 43: return HAS_RETAIL_APP_USAGE;
      case 44: return HAS_PAID_FOR_FEATURES;
      case 45: return REGISTER_ACTIVATION_STATE_HISTORY;
      case 46: return REGISTER_ACTIVATION_STATE;
      case 47: return SAW_SECURE_PROFILE;
      case 48: return SET_UP_AN_RST_GRID_LAYOUT;
      case 49: return SET_UP_A_FLOOR_PLAN;
      case 50: return SET_UP_TAXES;
      case 51: return SAVED_A_MENU_ITEM;
      case 52: return COMPLETED_ACTION_ITEMS;
      case 53: return APPS_WITH_DEVICE_CODE_USAGES;
      case 54: return SIGNUP_VARIANT;
      case 55: return SIGNUP_EGIFT_CARD;
      case 56: return VIEWED_SOFTWARE_OVERVIEW;
      case 57: return UPDATED_SECURE_PROFILE;
      case 58: return ADDED_AUTHORIZED_REPRESENTATIVE;
      case 59: return VIEWED_DISCOUNTS;
      case 60: return VIEWED_VENDORS;
      case 61: return VIEWED_WEEBLY_OST;
      case 62: return VIEWED_ONLINE_STORE_SETUP;
      case 63: return VIEWED_ONLINE_STORE_SELECTOR;
      case 64: return STARTED_BIG_COMMERCE_RETAIL;
      case 65: return VIEWED_INVOICE_SETTINGS;
      case 66: return DOWNLOADED_THE_INVOICES_APP;
      case 67: return IMPORTED_INVENTORY;
      case 68: return CREATED_BAR_CODE_LABEL;
      case 69: return ENABLE_PICKUP_AND_DELIVERY;
      case 70: return SET_UP_KDS;
      case 71: return DISMISSED_SETUP_GUIDE;
      case 72: return HAS_EMAIL_VERIFICATION_REQUIREMENT;
      case 73: return HAS_MET_EMAIL_VERIFICATION_REQUIREMENT;
      case 74: return DOWNLOAD_THE_KDS_APP;
      case 75: return VIEW_KITCHEN_REPORTS;
      case 76: return HAS_COMPLETED_ONLINE_CHECKOUT_SETUP;
      case 77: return HAS_VIEWED_BUTTON_SETTINGS;
      case 78: return HAS_VIEWED_FULFILLMENT_SETTINGS;
      // Reached for 0, for negative numbers and for anything above 78.
      default: return null;
    }
  }

  /**
   * Used when encoding; VIEWED_REPORTS yields 1 and HAS_VIEWED_FULFILLMENT_SETTINGS yields 78.
   */
  @Override
  public int getValue() {
    return value;
  }

  /**
   * Enum adapter declared with proto2 syntax; it only supplies the number-to-constant lookup, and
   * the base class does the reading and writing.
   */
  private static final class ProtoAdapter_SignalName extends EnumAdapter<SignalName> {
    ProtoAdapter_SignalName() {
      super(SignalName.class, Syntax.PROTO_2, null);
    }

    /**
     * Delegates to the outer fromValue so only one mapping table has to be maintained.
     */
    @Override
    protected SignalName fromValue(int value) {
      return SignalName.fromValue(value);
    }
  }
}
