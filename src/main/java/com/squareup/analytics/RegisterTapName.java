/*
 * Unlike RegisterActionName, this enum implements no interface and has no getName, so callers read
 * the public value field. TapEvent passes tapName.value to its EventStreamEvent superclass on the
 * TAP stream. Editing a string changes the name that tap is recorded under, while renaming a
 * constant does not.
 */
package com.squareup.analytics;

/**
 * Names of the taps on buttons and rows, logged to the TAP event stream by
 * {@link Analytics#logTap} and by tap events. Each carries the text logged for it.
 */
public enum RegisterTapName {
  COLLECT_CASH_DIALOG_CANCEL("Collect Cash Dialog Cancel"),
  COLLECT_CASH_DIALOG_OKAY("Collect Cash Dialog Okay"),
  CUSTOMER_CHECKOUT_ROW_SELECTED("Customer Checkout Row Selected"),
  CUSTOM_CASH_TENDER("Custom Cash Tender"),
  DINING_OPTION_ITEM_LEVEL_CHANGED("Dining Option Item Level Changed"),
  /**
   * The logged text follows the constant name word by word, so EMONEY becomes "Emoney" as a single
   * word.
   */
  EMONEY_ROW_SELECTED("Emoney Row Selected"),
  GAP_TIME_TOGGLE_CART("Gap Time Toggle Cart"),
  ITEMS_CHECKOUT_ADD_ITEM_TO_CART("Items Checkout Add Item To Cart"),
  ITEM_LIBRARY_FILTER("Item Library Filter"),
  ORDER_ENTRY_ITEM_SUGGESTION_DELETE("Order Entry Item Suggestion Delete"),
  ORDER_ENTRY_ITEM_SUGGESTION_SAVE("Order Entry Item Suggestion Save"),
  PAYMENT_FLOW_CASH_TENDER_SELECTED("Payment Flow Cash Tender Selected"),
  PAYMENT_FLOW_OTHER_TENDER_SELECTED("Payment Flow Other Tender Selected"),
  /**
   * CCPA keeps its capitals in the logged text, as CRM does in the action names.
   */
  RECEIPT_CCPA_NOTICE("Receipt CCPA Notice"),
  RECEIPT_COMPLETE_ADD_CARD("Receipt Complete Add Card"),
  RECEIPT_COMPLETE_ADD_CUSTOMER("Receipt Complete Add Customer"),
  RECEIPT_COMPLETE_LANGUAGE_SELECTION("Receipt Complete Language Selection"),
  RECEIPT_COMPLETE_NEW_SALE("Receipt Complete New Sale"),
  RECEIPT_COMPLETE_VIEW_CUSTOMER("Receipt Complete View Customer"),
  RECEIPT_INPUT_EMAIL_BACK_BUTTON("Receipt Input Email Back Button"),
  RECEIPT_INPUT_EMAIL_SEND("Receipt Input Email Send"),
  RECEIPT_INPUT_TEXT_BACK_BUTTON("Receipt Input Text Back Button"),
  RECEIPT_INPUT_TEXT_SEND("Receipt Input Text Send"),
  RECEIPT_INVALID_INPUT_DIALOG_OKAY("Receipt Invalid Input Dialog Okay"),
  RECEIPT_SELECTION_ADD_CARD("Receipt Selection Add Card"),
  RECEIPT_SELECTION_ADD_CUSTOMER("Receipt Selection Add Customer"),
  RECEIPT_SELECTION_DECLINE("Receipt Selection Decline"),
  RECEIPT_SELECTION_EMAIL("Receipt Selection Email"),
  RECEIPT_SELECTION_LANGUAGE_SELECTION("Receipt Selection Language Selection"),
  RECEIPT_SELECTION_NEW_SALE("Receipt Selection New Sale"),
  RECEIPT_SELECTION_PRINT("Receipt Selection Print"),
  RECEIPT_SELECTION_PRINT_FORMAL("Receipt Selection Print Formal"),
  RECEIPT_SELECTION_TEXT("Receipt Selection Text"),
  RECEIPT_SELECTION_VIEW_CUSTOMER("Receipt Selection View Customer"),
  TIP_SELECTED_ZERO("Tip Selected Zero");

  /**
   * TapEvent reads this field directly and passes it on as the event's name.
   */
  public final String value;

  /**
   * Runs once per constant at class initialization, fixing each string for the life of the
   * process.
   */
  RegisterTapName(String value) {
    this.value = value;
  }
}
