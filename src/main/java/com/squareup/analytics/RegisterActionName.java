/*
 * Each constant pairs a name used in code with the literal text that analytics records, and
 * getName hands that text out through EventNamedAction, so code that accepts any EventNamedAction
 * can log these constants alongside other named actions. ToggleEvent passes one of these constants
 * to its ActionEvent superclass together with the new on or off state. The code name and the
 * logged text are independent: renaming a constant leaves the logged text unchanged, while editing
 * a string changes the name the action is recorded under from then on.
 */
package com.squareup.analytics;

/**
 * Names of the actions a seller takes, logged to the ACTION event stream by
 * {@link Analytics#logAction} and by action events. Each carries the text logged for it.
 */
public enum RegisterActionName implements EventNamedAction {
  /**
   * The text is mostly the constant name in title case with spaces for underscores, for example
   * ACTIVITY_SEARCH gives "Activity Search", but it is written out rather than computed, so each
   * new constant needs its own string.
   */
  ACTIVITY_SEARCH("Activity Search"),
  APPOINTMENT_CREATE_CUSTOMER("Appointment Create Customer"),
  CASH_MANAGEMENT_DRAWER_CLOSED_FROM_ENDED("Cash Management Drawer Closed From Ended"),
  CASH_MANAGEMENT_DRAWER_CLOSED_FROM_STARTED("Cash Management Drawer Closed From Started"),
  CASH_MANAGEMENT_DRAWER_ENDED("Cash Management Drawer Ended"),
  CASH_MANAGEMENT_DRAWER_OPENED("Cash Management Drawer Opened"),
  CHECKOUT_ADD_GIFT_CARD("Checkout Add Gift Card"),
  COMP_ITEMIZATION_STARTED("Comp Itemization Started"),
  COMP_ITEMIZATION_UNCOMPED("Comp Itemization Uncomped"),
  /**
   * Acronyms such as CRM keep their capitals in the logged text instead of being title-cased, as
   * in "CRM Create Contact".
   */
  CRM_CREATE_CONTACT("CRM Create Contact"),
  CRM_CUSTOMER_MANAGEMENT_AFTER_CHECKOUT_TOGGLE("CRM Customer Management After Checkout Toggle"),
  CRM_CUSTOMER_MANAGEMENT_BEFORE_CHECKOUT_TOGGLE("CRM Customer Management Before Checkout Toggle"),
  CRM_CUSTOMER_MANAGEMENT_CARD_ON_FILE_POST_TRANSACTION_TOGGLE("CRM Customer Management Card On File Post Transaction Toggle"),
  CRM_CUSTOMER_MANAGEMENT_CARD_ON_FILE_TOGGLE("CRM Customer Management Card On File Toggle"),
  CRM_EDIT_CONTACT_SAVED("CRM Edit Contact Saved"),
  CRM_EMAIL_COLLECTION_TOGGLE("CRM Email Collection Toggle"),
  CRM_MESSAGE_SENT("CRM Message Sent"),
  /**
   * V2 also keeps its capital, and every CRM_V2_VIEW_PROFILE constant logs under the shared "CRM
   * V2 View Profile" prefix.
   */
  CRM_V2_VIEW_PROFILE_ADD_CARD("CRM V2 View Profile Add Card"),
  CRM_V2_VIEW_PROFILE_ADD_FILES("CRM V2 View Profile Add Files"),
  CRM_V2_VIEW_PROFILE_ADD_NOTE("CRM V2 View Profile Add Note"),
  CRM_V2_VIEW_PROFILE_EDIT_NOTE("CRM V2 View Profile Edit Note"),
  CRM_V2_VIEW_PROFILE_EDIT_PERSONAL("CRM V2 View Profile Edit Personal"),
  CRM_V2_VIEW_PROFILE_MENU_ADD_APPOINTMENT("CRM V2 View Profile Menu Add Appointment"),
  CRM_V2_VIEW_PROFILE_MENU_ADD_CARD("CRM V2 View Profile Menu Add Card"),
  CRM_V2_VIEW_PROFILE_MENU_ADD_NOTE("CRM V2 View Profile Menu Add Note"),
  CRM_V2_VIEW_PROFILE_MENU_ADD_TO_SALE("CRM V2 View Profile Menu Add To Sale"),
  CRM_V2_VIEW_PROFILE_MENU_DELETE_CUSTOMER("CRM V2 View Profile Menu Delete Customer"),
  CRM_V2_VIEW_PROFILE_MENU_EDIT("CRM V2 View Profile Menu Edit"),
  CRM_V2_VIEW_PROFILE_MENU_MERGE_PROFILE("CRM V2 View Profile Menu Merge Profile"),
  CRM_V2_VIEW_PROFILE_MENU_NEW_SALE("CRM V2 View Profile Menu New Sale"),
  CRM_V2_VIEW_PROFILE_MENU_REMOVE_FROM_ESTIMATE("CRM V2 View Profile Menu Remove From Estimate"),
  CRM_V2_VIEW_PROFILE_MENU_REMOVE_FROM_INVOICE("CRM V2 View Profile Menu Remove From Invoice"),
  CRM_V2_VIEW_PROFILE_MENU_REMOVE_FROM_SALE("CRM V2 View Profile Menu Remove From Sale"),
  CRM_V2_VIEW_PROFILE_MENU_SEND_MESSAGE("CRM V2 View Profile Menu Send Message"),
  CRM_V2_VIEW_PROFILE_MENU_UPLOAD_FILE("CRM V2 View Profile Menu Upload File"),
  CRM_V2_VIEW_PROFILE_REMOVE_CARD("CRM V2 View Profile Remove Card"),
  CRM_V2_VIEW_PROFILE_TRANSFER_LOYALTY("CRM V2 View Profile Transfer Loyalty"),
  CRM_V2_VIEW_PROFILE_VIEW_ALL_ACTIVITY("CRM V2 View Profile View All Activity"),
  CRM_V2_VIEW_PROFILE_VIEW_ALL_COUPONS("CRM V2 View Profile View All Coupons"),
  CRM_SCREEN_TIMEOUT("CRM Screen Timeout"),
  CRM_V2_VIEW_PROFILE_VIEW_ALL_FILES("CRM V2 View Profile View All Files"),
  CRM_V2_VIEW_PROFILE_VIEW_ALL_FREQUENT_ITEMS("CRM V2 View Profile View All Frequent Items"),
  GAP_TIME_MODIFIED_CART("Gap Time Modified Cart"),
  INSTANT_DEPOSIT_TOGGLE("Instant Deposit Toggle"),
  INVOICE_CREATE_CUSTOMER("Invoice Create Customer"),
  /**
   * The loyalty actions come in _BUYER and _MERCHANT pairs whose strings end in "Buyer" or
   * "Merchant", so the same step is logged under two distinct names.
   */
  LOYALTY_ENROLL_SUBMIT_BUYER("Loyalty Enroll Submit Buyer"),
  LOYALTY_ENROLL_SUBMIT_MERCHANT("Loyalty Enroll Submit Merchant"),
  LOYALTY_ENROLL_SUBMIT_SUCCESS_BUYER("Loyalty Enroll Submit Success Buyer"),
  LOYALTY_ENROLL_SUBMIT_SUCCESS_MERCHANT("Loyalty Enroll Submit Success Merchant"),
  LOYALTY_ENROLL_SUBMIT_TIMEOUT_BUYER("Loyalty Enroll Submit Timeout Buyer"),
  LOYALTY_ENROLL_SUBMIT_TIMEOUT_MERCHANT("Loyalty Enroll Submit Timeout Merchant"),
  LOYALTY_ENROLL_VIEW_REWARD_TERMS_BUYER("Loyalty Enroll View Reward Terms Buyer"),
  LOYALTY_ENROLL_VIEW_REWARD_TERMS_MERCHANT("Loyalty Enroll View Reward Terms Merchant"),
  LOYALTY_NO_THANKS_BUYER("Loyalty No Thanks Buyer"),
  LOYALTY_NO_THANKS_MERCHANT("Loyalty No Thanks Merchant"),
  OPEN_TICKETS_ITEMIZATION_VOID("Open Tickets Itemization Void"),
  OPEN_TICKETS_VIEWED_LOCKED_ITEMIZATION("Open Tickets Viewed Locked Itemization"),
  ORDER_ENTRY_CLEAR_SALE("Order Entry Clear Sale"),
  PAYMENT_FLOW_QUICK_CASH_CUSTOM_OPTION("Payment Flow Quick Cash Custom Option"),
  PRINTER_DRIVEN_CASH_DRAWER_OPENED("Printer Driven Cash Drawer Opened"),
  PRINT_AUTH_SLIP_COPY_PAPER("Print Auth Slip Copy Paper"),
  PRINT_AUTH_SLIP_PAPER("Print Auth Slip Paper"),
  PRINT_CASH_DRAWER_REPORT_PAPER("Print Cash Drawer Report Paper"),
  PRINT_ERROR_REPRINT("Print Error Reprint"),
  PRINT_GIFT_RECEIPT_PAPER("Print Gift Receipt Paper"),
  PRINT_JOB_ENQUEUED("Print Job Enqueued"),
  PRINT_JOB_FAILED("Print Job Failed"),
  PRINT_JOB_SUCCEEDED("Print Job Succeeded"),
  PRINT_RECEIPT_PAPER("Print Receipt Paper"),
  PRINT_REPRINT_TICKET_PAPER("Print Reprint Ticket Paper"),
  PRINT_TICKET_PAPER("Print Ticket Paper"),
  PRINT_TICKET_STUB_PAPER("Print Ticket Stub Paper"),
  PRINT_VOID_TICKET_PAPER("Print Void Ticket Paper"),
  RECEIPT_CLOSE_AUTOMATICALLY("Receipt Close Automatically"),
  SPLIT_TENDER_CUSTOM_SPLIT("Split Tender Custom Split"),
  SPLIT_TENDER_DISMISS_SPLIT("Split Tender Dismiss Split"),
  TRANSACTION_HISTORY_TAP_UNIT_SELECTOR("Transaction History Tap Unit Selector"),
  TRANSACTION_HISTORY_UNITS_SELECTED("Transaction History Units Selected"),
  /**
   * The semicolon ends the constant list; every constant shares the field, constructor and method
   * below.
   */
  VOID_ITEMIZATION_STARTED("Void Itemization Started");

  /**
   * Public and final, so code can read the text directly as well as through getName; both give the
   * same string, set once by the constructor.
   */
  public final String value;

  /**
   * An enum constructor runs once per constant when the class initializes, so each string is fixed
   * for the life of the process.
   */
  RegisterActionName(String value) {
    this.value = value;
  }

  /**
   * Satisfies EventNamedAction by returning value unchanged; for example
   * ORDER_ENTRY_CLEAR_SALE.getName() is "Order Entry Clear Sale".
   */
  @Override public String getName() {
    return value;
  }
}
