/*
 * Declares the payment operations as instance methods, letting callers depend on an object rather
 * than on the static calls in PaymentFeatureNative, whose methods have the same names and
 * parameter lists. Every operation except payment_initialize takes the handle that
 * payment_initialize returns and reports its outcome as a CrPaymentResult.
 */
package com.squareup.cardreader.lcr;

public interface PaymentFeatureNativeInterface {
    CrPaymentResult cr_payment_cancel_payment(SWIGTYPE_p_cr_payment_t payment);

    CrPaymentResult cr_payment_enable_swipe_passthrough(SWIGTYPE_p_cr_payment_t payment, boolean enabled);

    CrPaymentResult cr_payment_free(SWIGTYPE_p_cr_payment_t payment);

    CrPaymentResult cr_payment_request_card_presence(SWIGTYPE_p_cr_payment_t payment);

    CrPaymentResult cr_payment_term(SWIGTYPE_p_cr_payment_t payment);

    /**
     * The static version in PaymentFeatureNative returns null when the native pointer is 0, so a
     * handle from it must be checked before it is passed to the other methods.
     */
    SWIGTYPE_p_cr_payment_t payment_initialize(SWIGTYPE_p_cr_cardreader_t p_cardreader, Object p_callback_waiter, int p_pos_features, int p_magswipe_feature);

    /**
     * Both start calls take the same ten arguments; the static versions route them to separate
     * native entry points, payment_start_payment and payment_start_payment_v2.
     */
    CrPaymentResult payment_start_payment(
            SWIGTYPE_p_cr_payment_t p_payment, long amount, int tenders, int contactless_options, int contactless_brand, int vas_option,
            int pin_method, int pin_format, int tax_rate, int tip_rate);

    CrPaymentResult payment_start_payment_v2(
            SWIGTYPE_p_cr_payment_t p_payment, long amount, int tenders, int contactless_options, int contactless_brand, int vas_option,
            int pin_method, int pin_format, int tax_rate, int tip_rate);

    CrPaymentResult payment_get_card_info(SWIGTYPE_p_cr_payment_t p_payment, int tenders, int contactless_options, int contactless_brand, int vas_option, int pin_method, int pin_format);

    CrPaymentResult payment_select_application(SWIGTYPE_p_cr_payment_t p_payment, byte[] p_application);

    CrPaymentResult payment_process_server_response(SWIGTYPE_p_cr_payment_t p_payment, byte[] server_response_buffer);

    CrPaymentResult payment_send_powerup_hint(SWIGTYPE_p_cr_payment_t p_payment, int ms);

    /**
     * In the static versions of this method and of the tmn and ndef methods that take enums, each
     * enum is turned into its swigValue() before the native call, so a null enum throws a
     * NullPointerException there.
     */
    CrPaymentResult payment_select_account_type(SWIGTYPE_p_cr_payment_t p_payment, CrPaymentAccountType accountType);

    CrPaymentResult payment_tmn_start_transaction(SWIGTYPE_p_cr_payment_t p_payment, CrsTmnRequestType requestType, String reqString, CrsTmnBrandId brandId, long tmnAmount);

    CrPaymentResult payment_tmn_send_bytes_to_reader(SWIGTYPE_p_cr_payment_t p_payment, byte[] apdu_packet);

    CrPaymentResult payment_tmn_start_miryo(SWIGTYPE_p_cr_payment_t p_payment, byte[] client_random_buf, String brand);

    CrPaymentResult payment_tmn_cancel_request(SWIGTYPE_p_cr_payment_t p_payment);

    CrPaymentResult payment_tmn_write_notify_ack(SWIGTYPE_p_cr_payment_t p_payment);

    CrPaymentResult payment_set_loyalty_url_info(SWIGTYPE_p_cr_payment_t p_payment, byte[] receipt_data_buffer, String shop_name);

    CrPaymentResult payment_set_loyalty_vas_info(SWIGTYPE_p_cr_payment_t p_payment, byte[] receipt_data_buffer);

    CrPaymentResult payment_get_vas_data(SWIGTYPE_p_cr_payment_t p_payment);

    CrPaymentResult payment_read_ndef(SWIGTYPE_p_cr_payment_t p_payment, CrPaymentNdefApplicationType app, byte[] apdu);

    CrPaymentResult payment_write_ndef(SWIGTYPE_p_cr_payment_t p_payment, CrPaymentNdefApplicationType app, byte[] merchantId, byte[] cardId, int amount, boolean isVoided);
}
