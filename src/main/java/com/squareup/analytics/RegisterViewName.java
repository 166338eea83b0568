package com.squareup.analytics;

/**
 * Names of the screens, logged to the VIEW event stream by {@link Analytics#logView}. {@link
 * #UNKNOWN} marks a screen without a name of its own and is never logged. Each carries the text logged for it.
 */
public enum RegisterViewName {
  COLLECT_CASH_DIALOG("Collect Cash Dialog"),
  CRM_SAVE_CARD("CRM Save Card"),
  CRM_SAVE_CARD_CUSTOMER_EMAIL("CRM Save Card Customer Email"),
  CRM_SAVE_CARD_SPINNER("CRM Save Card Spinner"),
  CRM_VIEW_NOTE("CRM View Note"),
  LOYALTY_ENROLL_BUYER("Loyalty Enroll Buyer"),
  LOYALTY_ENROLL_MERCHANT("Loyalty Enroll Merchant"),
  LOYALTY_STATUS_PROGRESS_REWARD_BUYER("Loyalty Status Progress Reward Buyer"),
  LOYALTY_STATUS_PROGRESS_REWARD_MERCHANT("Loyalty Status Progress Reward Merchant"),
  ORDER_ENTRY_ITEM_SUGGESTIONS("Order Entry Item Suggestions"),
  PAYMENT_FLOW_SIGNATURE("Payment Flow Signature"),
  PAYMENT_SOUNDS_SETTINGS("Payment Sounds Settings"),
  SELLER_FLOW_CONFIGURE_ITEM_DETAIL("Seller Flow Configure Item Detail"),
  SETTINGS_CUSTOMER_MANAGEMENT("Settings Customer Management"),
  SETTINGS_EMAIL_COLLECTION("Settings Email Collection"),
  UNKNOWN("Unknown");

  public final String value;

  RegisterViewName(String value) {
    this.value = value;
  }
}
