/*
 * Implements PaymentFeatureNativeInterface by handing each call to the static PaymentFeatureNative
 * method of the same name, with the arguments in the same order, and returning its result. It has
 * no fields, so one instance can be shared, and any per-payment context travels in the payment
 * argument. Callers written against the interface can be given this class to reach
 * PaymentFeatureNative, or another implementation.
 */
package com.squareup.cardreader.lcr;

/** Forwards every call unchanged to PaymentFeatureNative. */
public class PaymentFeatureNativePassthrough implements PaymentFeatureNativeInterface {
  /**
   * Each method returns PaymentFeatureNative's result as is and checks nothing, so a null payment
   * handle or an out-of-range number reaches it unchanged.
   */
  @Override public CrPaymentResult cr_payment_cancel_payment(SWIGTYPE_p_cr_payment_t payment) {
    return PaymentFeatureNative.cr_payment_cancel_payment(payment);
  }

  @Override public CrPaymentResult cr_payment_enable_swipe_passthrough(SWIGTYPE_p_cr_payment_t payment, boolean enabled) {
    return PaymentFeatureNative.cr_payment_enable_swipe_passthrough(payment, enabled);
  }

  @Override public CrPaymentResult cr_payment_free(SWIGTYPE_p_cr_payment_t payment) {
    return PaymentFeatureNative.cr_payment_free(payment);
  }

  @Override public CrPaymentResult cr_payment_request_card_presence(SWIGTYPE_p_cr_payment_t payment) {
    return PaymentFeatureNative.cr_payment_request_card_presence(payment);
  }

  @Override public CrPaymentResult cr_payment_term(SWIGTYPE_p_cr_payment_t payment) {
    return PaymentFeatureNative.cr_payment_term(payment);
  }

  /**
   * Whatever handle PaymentFeatureNative.payment_initialize returns, null included, is passed back
   * unchanged; it is the payment argument that the other methods here take.
   */
  @Override public SWIGTYPE_p_cr_payment_t payment_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object callback, int mcc, int currencyCode) {
    return PaymentFeatureNative.payment_initialize(cardreader, callback, mcc, currencyCode);
  }

  /**
   * Ten arguments, mostly ints, are passed in the same order. Because they share types, a swapped
   * pair such as tax_rate and tip_rate would still compile, so the order must match
   * PaymentFeatureNative's signature exactly.
   */
  @Override public CrPaymentResult payment_start_payment(SWIGTYPE_p_cr_payment_t payment, long amount, int tenders, int contactless_options, int contactless_brand, int vas_option, int pin_method, int pin_format, int tax_rate, int tip_rate) {
    return PaymentFeatureNative.payment_start_payment(payment, amount, tenders, contactless_options, contactless_brand, vas_option, pin_method, pin_format, tax_rate, tip_rate);
  }

  /**
   * Takes the same parameters as payment_start_payment but is routed to payment_start_payment_v2;
   * keeping each method bound to its own namesake is the only thing that separates the two.
   */
  @Override public CrPaymentResult payment_start_payment_v2(SWIGTYPE_p_cr_payment_t payment, long amount, int tenders, int contactless_options, int contactless_brand, int vas_option, int pin_method, int pin_format, int tax_rate, int tip_rate) {
    return PaymentFeatureNative.payment_start_payment_v2(payment, amount, tenders, contactless_options, contactless_brand, vas_option, pin_method, pin_format, tax_rate, tip_rate);
  }

  /**
   * Takes the start-payment options minus amount, tax_rate and tip_rate.
   */
  @Override public CrPaymentResult payment_get_card_info(SWIGTYPE_p_cr_payment_t payment, int tenders, int contactless_options, int contactless_brand, int vas_option, int pin_method, int pin_format) {
    return PaymentFeatureNative.payment_get_card_info(payment, tenders, contactless_options, contactless_brand, vas_option, pin_method, pin_format);
  }

  @Override public CrPaymentResult payment_select_application(SWIGTYPE_p_cr_payment_t payment, byte[] application) {
    return PaymentFeatureNative.payment_select_application(payment, application);
  }

  @Override public CrPaymentResult payment_process_server_response(SWIGTYPE_p_cr_payment_t payment, byte[] serverResponse) {
    return PaymentFeatureNative.payment_process_server_response(payment, serverResponse);
  }

  @Override public CrPaymentResult payment_send_powerup_hint(SWIGTYPE_p_cr_payment_t payment, int ms) {
    return PaymentFeatureNative.payment_send_powerup_hint(payment, ms);
  }

  /**
   * The account type is passed on as the enum constant; no int conversion happens in this class.
   */
  @Override public CrPaymentResult payment_select_account_type(SWIGTYPE_p_cr_payment_t payment, CrPaymentAccountType accountType) {
    return PaymentFeatureNative.payment_select_account_type(payment, accountType);
  }

  /**
   * tmnAmount is a long and reqString a String, and both are passed straight through with the two
   * enum arguments.
   */
  @Override public CrPaymentResult payment_tmn_start_transaction(SWIGTYPE_p_cr_payment_t payment, CrsTmnRequestType requestType, String reqString, CrsTmnBrandId brandId, long tmnAmount) {
    return PaymentFeatureNative.payment_tmn_start_transaction(payment, requestType, reqString, brandId, tmnAmount);
  }

  @Override public CrPaymentResult payment_tmn_send_bytes_to_reader(SWIGTYPE_p_cr_payment_t payment, byte[] apduPacket) {
    return PaymentFeatureNative.payment_tmn_send_bytes_to_reader(payment, apduPacket);
  }

  @Override public CrPaymentResult payment_tmn_start_miryo(SWIGTYPE_p_cr_payment_t payment, byte[] clientRandom, String brand) {
    return PaymentFeatureNative.payment_tmn_start_miryo(payment, clientRandom, brand);
  }

  @Override public CrPaymentResult payment_tmn_cancel_request(SWIGTYPE_p_cr_payment_t payment) {
    return PaymentFeatureNative.payment_tmn_cancel_request(payment);
  }

  @Override public CrPaymentResult payment_tmn_write_notify_ack(SWIGTYPE_p_cr_payment_t payment) {
    return PaymentFeatureNative.payment_tmn_write_notify_ack(payment);
  }

  @Override public CrPaymentResult payment_set_loyalty_url_info(SWIGTYPE_p_cr_payment_t payment, byte[] receiptData, String shopName) {
    return PaymentFeatureNative.payment_set_loyalty_url_info(payment, receiptData, shopName);
  }

  @Override public CrPaymentResult payment_set_loyalty_vas_info(SWIGTYPE_p_cr_payment_t payment, byte[] receiptData) {
    return PaymentFeatureNative.payment_set_loyalty_vas_info(payment, receiptData);
  }

  @Override public CrPaymentResult payment_get_vas_data(SWIGTYPE_p_cr_payment_t payment) {
    return PaymentFeatureNative.payment_get_vas_data(payment);
  }

  /**
   * The apdu array reference is forwarded as is; this method makes no copy of it.
   */
  @Override public CrPaymentResult payment_read_ndef(SWIGTYPE_p_cr_payment_t payment, CrPaymentNdefApplicationType app, byte[] apdu) {
    return PaymentFeatureNative.payment_read_ndef(payment, app, apdu);
  }

  /**
   * merchantId and cardId are both byte arrays and must stay in that order; amount here is an int,
   * unlike the long amount of payment_start_payment.
   */
  @Override public CrPaymentResult payment_write_ndef(SWIGTYPE_p_cr_payment_t payment, CrPaymentNdefApplicationType app, byte[] merchantId, byte[] cardId, int amount, boolean isVoided) {
    return PaymentFeatureNative.payment_write_ndef(payment, app, merchantId, cardId, amount, isVoided);
  }
}
