package com.squareup.protos.precog;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * The set of onboarding entry points
 */
public enum OnboardingEntryPoint implements WireEnum {
  /**
   * Each constant's number is what is encoded, so a number must never be changed or reused. A new
   * constant needs an unused number and a matching case in fromValue. Zero is the unknown value
   * the adapter below is built with.
   */
  OEP_UNKNOWN(0),

  /**
   * From Apple Pay email
   */
  OEP_APPLE_PAY_PROMO(1),

  /**
   * From appointments page or product
   */
  OEP_APPOINTMENTS(2),

  /**
   * From App Marketplace product page
   */
  OEP_APP_MARKETPLACE(3),

  /**
   * Saved the Date 'Contact Sales' form
   */
  OEP_CONTACT_SALES(4),

  /**
   * From customer directory from homepage
   */
  OEP_CUSTOMER_DIRECTORY(5),

  /**
   * From customer engagement from homepage
   */
  OEP_CUSTOMER_ENGAGEMENT(6),

  /**
   * From deposits
   */
  OEP_DEPOSITS(7),

  /**
   * From ecommerce webpage
   */
  OEP_ECOMMERCE(8),

  /**
   * From employees product NITRO
   */
  OEP_EMPLOYEES(9),

  /**
   * From link on gift cards product NITRO
   */
  OEP_GIFT_CARDS(10),

  /**
   * From blog post link on Apple Pay guide
   */
  OEP_GUIDES_APPLE_PAY(11),

  /**
   * From blog post on credit card processing
   */
  OEP_GUIDES_CREDIT_CARDS_PROCESSING(12),

  /**
   * From blog post link on gift cards guide
   */
  OEP_GUIDES_GIFT_CARDS(13),

  /**
   * From blog post link on Invoices guide
   */
  OEP_GUIDES_INVOICES(14),

  /**
   * From liability shift blog post
   */
  OEP_GUIDES_LIABILITY_SHIFT(15),

  /**
   * From blog post link potential credit card processing rate
   */
  OEP_GUIDES_MOBILE_PAYMENTS(16),

  /**
   * From blog post link on NFC guide
   */
  OEP_GUIDES_NFC(17),

  /**
   * From blog post link from accept credit cards guide
   */
  OEP_GUIDES_PAYMENTS(18),

  /**
   * From blog post link to Payment Gateway guide
   */
  OEP_GUIDES_PAYMENT_GATEWAY(19),

  /**
   * From blog post link from PCI guide
   */
  OEP_GUIDES_PCI(20),

  /**
   * From blog post link from what is a point of sale guide
   */
  OEP_GUIDES_POS(21),

  /**
   * From blog post link from What Restaurant owners need to know guide
   */
  OEP_GUIDES_RESTAURANT(22),

  /**
   * From blog post link from how to start business guide
   */
  OEP_GUIDES_RUN_BUSINESS(23),

  /**
   * From blog post link from salon guide
   */
  OEP_GUIDES_SALON(24),

  /**
   * From blog post link from Scheduling Software Guide
   */
  OEP_GUIDES_SCHEDULING_SOFTWARE(25),

  /**
   * From blog post link from How to start a business guide
   */
  OEP_GUIDES_START_BUSINESS(26),

  /**
   * From homepage
   */
  OEP_HOMEPAGE(27),

  /**
   * From invoices - no product
   */
  OEP_INVOICES(28),

  /**
   * From login
   */
  OEP_LOGIN(29),

  /**
   * From online store product NITRO
   */
  OEP_ONLINE_STORE(30),

  /**
   * From analytics - size > 250 employees
   */
  @Deprecated
  OEP_OVER_250(31),

  /**
   * From payroll product
   */
  OEP_PAYROLL(32),

  /**
   * From POS
   */
  OEP_POS(33),

  /**
   * From analytics
   */
  OEP_POS_ANALYTICS(34),

  /**
   * [NEARLY DEPRECATED/LEGACY] From apparel
   */
  @Deprecated
  OEP_POS_APPAREL(35),

  /**
   * [NEARLY DEPRROECATED/LEGACY] From bakery
   */
  @Deprecated
  OEP_POS_BAKERY(36),

  /**
   * From beauty
   */
  OEP_POS_BEAUTY(37),

  /**
   * From coffee POS
   */
  OEP_POS_COFFEE(38),

  /**
   * [NEARLY DEPRECATED/LEGACY] The POS Dashboard
   */
  OEP_POS_DASHBOARD(39),

  /**
   * [NEARLY DEPRECATED/LEGACY] From entertainment
   */
  @Deprecated
  OEP_POS_ENTERTAINMENT(40),

  /**
   * [NEARLY DEPRECATED/LEGACY] From food
   */
  @Deprecated
  OEP_POS_FOOD(41),

  /**
   * [NEARLY DEPRECATED/LEGACY] From food truck
   */
  @Deprecated
  OEP_POS_FOOD_TRUCK(42),

  /**
   * [NEARLY DEPRECATED/LEGACY] From grocery
   */
  @Deprecated
  OEP_POS_GROCERY(43),

  /**
   * From health and fitness
   */
  OEP_POS_HEALTH_AND_FITNESS(44),

  /**
   * [NEARLY DEPRECATED/LEGACY] From organizations (Payments)
   */
  @Deprecated
  OEP_POS_ORGANIZATIONS(45),

  /**
   * [NEARLY DEPRECATED/LEGACY] Below the Login (Under POS)
   */
  @Deprecated
  OEP_POS_PAYMENTS(46),

  /**
   * [NEARLY DEPRECATED/LEGACY] From Professional services
   */
  OEP_POS_PROFESSIONAL_SERVICES(47),

  /**
   * [NEARLY DEPRECATED/LEGACY] From Restaurant POS
   */
  OEP_POS_RESTAURANT(48),

  /**
   * From Retail POS
   */
  OEP_POS_RETAIL(49),

  /**
   * [NEARLY DEPRECATED/LEGACY] From "salon" content on POS tile that is expanded
   */
  @Deprecated
  OEP_POS_SALON(50),

  /**
   * [NEARLY DEPRECATED/LEGACY] From "spa" content on POS tile that is expanded
   */
  @Deprecated
  OEP_POS_SPA(51),

  /**
   * [NEARLY DEPRECATED/LEGACY] Fom "taxi" content
   */
  @Deprecated
  OEP_POS_TAXI(52),

  /**
   * [NEARLY DEPRECATED/LEGACY] From the TouchBistro on the restaurant landing page
   */
  OEP_POS_TOUCH_BISTRO(53),

  /**
   * [NEARLY DEPRECATED/LEGACY] From "coffee" content on POS tile that is expanded
   */
  OEP_POS_VEND(54),

  /**
   * From pricing
   */
  OEP_PRICING(55),

  /**
   * From R12 reader
   */
  OEP_R12(56),

  /**
   * From R4 reader
   */
  OEP_R4(57),

  /**
   * From Gift Cards and Redeem
   */
  OEP_REDEMPTION(58),

  /**
   * From secure registration standalone
   */
  OEP_SECURE(59),

  /**
   * From homepage clicking town square
   */
  OEP_TOWN_SQUARE(60),

  /**
   * From analtyics - size < 250 employees
   */
  @Deprecated
  OEP_UNDER_250(61),

  /**
   * From terminal
   */
  OEP_VIRTUAL_TERMINAL(62),

  /**
   * From Capital product page and CTA
   */
  OEP_CAPITAL(63),

  /**
   * From link on Developer (Api) page
   */
  OEP_DEVELOPERS(64),

  /**
   * [NEARLY DEPRROECATED/LEGACY] From entertainment
   */
  @Deprecated
  OEP_PAYMENTS_ENTERTAINMENT(65),

  /**
   * From organizations (Payments)
   */
  OEP_PAYMENTS_ORGANIZATIONS(66),

  /**
   * [NEARLY DEPRECATED/LEGACY] From the bar on the restaurant landing page
   */
  OEP_POS_BARS(67),

  /**
   * From the health and fitness landing page and POS dashboard.
   */
  OEP_POS_HEALTH_AND_FITNESS_APOS(68),

  /**
   * From the POS intent on health and fitness vertical page.
   */
  OEP_POS_HEALTH_AND_FITNESS_POS(69),

  /**
   * From the inventory management page.
   */
  OEP_POS_INVENTORY_MANAGEMENT(70),

  /**
   * [NEARLY DEPRECATED/LEGACY] From location management.
   */
  @Deprecated
  OEP_POS_LOCATION_MANAGEMENT(71),

  /**
   * From quick service landing page
   */
  OEP_POS_QUICK_SERVICE(72),

  /**
   * From POS intent on quick service landing page
   */
  OEP_POS_QUICK_SERVICE_POS(73),

  /**
   * From POS intent (RNOS) on quick service landing page
   */
  OEP_POS_QUICK_SERVICE_RPOS(74),

  /**
   * From signing up for a free Weebly account
   */
  OEP_WEEBLY(75),

  /**
   * From signing up for a free Payments account
   */
  OEP_PAYMENTS(76),

  /**
   * From signing up for a Gift Cards account
   */
  OEP_POS_GIFT_CARDS(77),

  /**
   * From signing up for a Loyalty account
   */
  OEP_POS_LOYALTY(78),

  /**
   * From signing up for a free Marketing account
   */
  OEP_POS_MARKETING(79),

  /**
   * From signing up for a POS account
   */
  OEP_POS_SPOS(80),

  /**
   * From signing up for a Business Management Square One account
   */
  OEP_SQUARE_ONE_BUSINESS_MANAGEMENT(81),

  /**
   * From signing up for a Quick Service Square One account
   */
  OEP_SQUARE_ONE_QUICK_SERVICE(82),

  /**
   * From signing up for a Retail Square One account
   */
  OEP_SQUARE_ONE_RETAIL(83),

  /**
   * From signing up for a Routing Square One account
   */
  OEP_SQUARE_ONE_ROUTING(84),

  /**
   * From signing up for a Services Square One account
   */
  OEP_SQUARE_ONE_SERVICES(85),

  /**
   * From inquiring about Square Online store on ecommerce_web
   */
  OEP_ECOM_ONLINE_STORE(86),

  /**
   * From the entry point of the Paycheck Protection Program (PPP) Website from the smart wizard
   */
  OEP_CAPITAL_PPP_LOAN(87),

  /**
   * From inquiring about Square Online checkout on ecommerce_web
   */
  OEP_ECOM_ONLINE_CHECKOUT(88);

  /**
   * This is declared after the constants, and its constructor reads OEP_UNKNOWN. Enum constants
   * are initialised before other static fields, so that constant is already set when this runs.
   */
  public static final ProtoAdapter<OnboardingEntryPoint> ADAPTER = new ProtoAdapter_OnboardingEntryPoint();

  /**
   * This is the encoded number, separate from ordinal(). The two are equal for 0 to 88 only
   * because the constants are listed in numeric order. Reordering the list would change ordinal()
   * but not this value, so stored or encoded data must use getValue().
   */
  private final int value;

  OnboardingEntryPoint(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static OnboardingEntryPoint fromValue(int value) {
    // Every number from 0 to 88 has a case, including the deprecated ones. Messages that still
    // carry those numbers therefore decode to a constant rather than to null.
    switch(value) {
      case 0: return OEP_UNKNOWN;
      case 1: return OEP_APPLE_PAY_PROMO;
      case 2: return OEP_APPOINTMENTS;
      case 3: return OEP_APP_MARKETPLACE;
      case 4: return OEP_CONTACT_SALES;
      case 5: return OEP_CUSTOMER_DIRECTORY;
      case 6: return OEP_CUSTOMER_ENGAGEMENT;
      case 7: return OEP_DEPOSITS;
      case 8: return OEP_ECOMMERCE;
      case 9: return OEP_EMPLOYEES;
      case 10: return OEP_GIFT_CARDS;
      case 11: return OEP_GUIDES_APPLE_PAY;
      case 12: return OEP_GUIDES_CREDIT_CARDS_PROCESSING;
      case 13: return OEP_GUIDES_GIFT_CARDS;
      case 14: return OEP_GUIDES_INVOICES;
      case 15: return OEP_GUIDES_LIABILITY_SHIFT;
      case 16: return OEP_GUIDES_MOBILE_PAYMENTS;
      case 17: return OEP_GUIDES_NFC;
      case 18: return OEP_GUIDES_PAYMENTS;
      case 19: return OEP_GUIDES_PAYMENT_GATEWAY;
      case 20: return OEP_GUIDES_PCI;
      case 21: return OEP_GUIDES_POS;
      case 22: return OEP_GUIDES_RESTAURANT;
      case 23: return OEP_GUIDES_RUN_BUSINESS;
      case 24: return OEP_GUIDES_SALON;
      case 25: return OEP_GUIDES_SCHEDULING_SOFTWARE;
      case 26: return OEP_GUIDES_START_BUSINESS;
      case 27: return OEP_HOMEPAGE;
      case 28: return OEP_INVOICES;
      case 29: return OEP_LOGIN;
      case 30: return OEP_ONLINE_STORE;
      case 31: return OEP_OVER_250;
      case 32: return OEP_PAYROLL;
      case 33: return OEP_POS;
      case 34: return OEP_POS_ANALYTICS;
      case 35: return OEP_POS_APPAREL;
      case 36: return OEP_POS_BAKERY;
      case 37: return OEP_POS_BEAUTY;
      case 38: return OEP_POS_COFFEE;
      case 39: return OEP_POS_DASHBOARD;
      case 40: return OEP_POS_ENTERTAINMENT;
      case 41: return OEP_POS_FOOD;
      case 42: return OEP_POS_FOOD_TRUCK;
      case 43: return OEP_POS_GROCERY;
      case 44: return OEP_POS_HEALTH_AND_FITNESS;
      case 45: return OEP_POS_ORGANIZATIONS;
      case 46: return OEP_POS_PAYMENTS;
      case 47: return OEP_POS_PROFESSIONAL_SERVICES;
      case 48: return OEP_POS_RESTAURANT;
      case 49: return OEP_POS_RETAIL;
      case 50: return OEP_POS_SALON;
      case 51: return OEP_POS_SPA;
      case 52: return OEP_POS_TAXI;
      case 53: return OEP_POS_TOUCH_BISTRO;
      case 54: return OEP_POS_VEND;
      case 55: return OEP_PRICING;
      case 56: return OEP_R12;
      case 57: return OEP_R4;
      case 58: return OEP_REDEMPTION;
      case 59: return OEP_SECURE;
      case 60: return OEP_TOWN_SQUARE;
      case 61: return OEP_UNDER_250;
      case 62: return OEP_VIRTUAL_TERMINAL;
      case 63: return OEP_CAPITAL;
      case 64: return OEP_DEVELOPERS;
      case 65: return OEP_PAYMENTS_ENTERTAINMENT;
      case 66: return OEP_PAYMENTS_ORGANIZATIONS;
      case 67: return OEP_POS_BARS;
      case 68: return OEP_POS_HEALTH_AND_FITNESS_APOS;
      case 69: return OEP_POS_HEALTH_AND_FITNESS_POS;
      case 70: return OEP_POS_INVENTORY_MANAGEMENT;
      case 71: return OEP_POS_LOCATION_MANAGEMENT;
      case 72: return OEP_POS_QUICK_SERVICE;
      case 73: return OEP_POS_QUICK_SERVICE_POS;
      case 74: return OEP_POS_QUICK_SERVICE_RPOS;
      case 75: return OEP_WEEBLY;
      case 76: return OEP_PAYMENTS;
      case 77: return OEP_POS_GIFT_CARDS;
      case 78: return OEP_POS_LOYALTY;
      case 79: return OEP_POS_MARKETING;
      case 80: return OEP_POS_SPOS;
      case 81: return OEP_SQUARE_ONE_BUSINESS_MANAGEMENT;
      case 82: return OEP_SQUARE_ONE_QUICK_SERVICE;
      case 83: return OEP_SQUARE_ONE_RETAIL;
      case 84: return OEP_SQUARE_ONE_ROUTING;
      case 85: return OEP_SQUARE_ONE_SERVICES;
      case 86: return OEP_ECOM_ONLINE_STORE;
      case 87: return OEP_CAPITAL_PPP_LOAN;
      case 88: return OEP_ECOM_ONLINE_CHECKOUT;
      // Any number with no constant, such as 89 or -1, gives null rather than OEP_UNKNOWN, so
      // callers must check for null.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    // The adapter encodes this number, so it has to stay the same as the one given in the
    // constant's declaration.
    return value;
  }

  private static final class ProtoAdapter_OnboardingEntryPoint extends EnumAdapter<OnboardingEntryPoint> {
    ProtoAdapter_OnboardingEntryPoint() {
      // The enum is read with proto2 rules, and OEP_UNKNOWN (0) is the identity constant the
      // adapter is given.
      super(OnboardingEntryPoint.class, Syntax.PROTO_2, OEP_UNKNOWN);
    }

    @Override
    protected OnboardingEntryPoint fromValue(int value) {
      // Both callers and the adapter use the same switch, so a number added there is recognised
      // everywhere at once. A null result tells the adapter the number has no constant.
      return OnboardingEntryPoint.fromValue(value);
    }
  }
}
