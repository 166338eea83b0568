package com.squareup.cardreader.lcr;

/**
 * Static wrappers over PaymentFeatureNativeJNI. Each one turns the SWIG handle into its raw
 * address with getCPtr, and turns the native integer result back into a CrPaymentResult with
 * swigToEnum.
 */
public class PaymentFeatureNative implements PaymentFeatureNativeConstants {
    /**
     * Terminates the payment feature.
     *<p>
     * @param p_payment pointer to the payment dispatch
     */
    public static CrPaymentResult cr_payment_term(SWIGTYPE_p_cr_payment_t p_payment) {
        return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.cr_payment_term(SWIGTYPE_p_cr_payment_t.getCPtr(p_payment)));
    }

    /**
     * Frees the payment feature.
     *<p>
     * @param p_payment pointer to the payment dispatch
     */
    public static CrPaymentResult cr_payment_free(SWIGTYPE_p_cr_payment_t p_payment) {
        return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.cr_payment_free(SWIGTYPE_p_cr_payment_t.getCPtr(p_payment)));
    }

    /**
     * Cancels the current payment.
     *<p>
     * @param p_payment pointer to the payment dispatch
     */
    public static CrPaymentResult cr_payment_cancel_payment(SWIGTYPE_p_cr_payment_t p_payment) {
        return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.cr_payment_cancel_payment(SWIGTYPE_p_cr_payment_t.getCPtr(p_payment)));
    }

    /**
     * Requests the card presence state.
     *<p>
     * @param p_payment pointer to the payment dispatch
     */
    public static CrPaymentResult cr_payment_request_card_presence(
            SWIGTYPE_p_cr_payment_t p_payment) {
        return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.cr_payment_request_card_presence(SWIGTYPE_p_cr_payment_t.getCPtr(p_payment)));
    }

    /**
     * Enable or disable passthrough of swiped card data.
     *<p>
     * @param p_payment pointer to the payment dispatch
     * @param enabled whether passthrough is enabled
     */
    public static CrPaymentResult cr_payment_enable_swipe_passthrough(
            SWIGTYPE_p_cr_payment_t p_payment, boolean enabled) {
        return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.cr_payment_enable_swipe_passthrough(SWIGTYPE_p_cr_payment_t.getCPtr(p_payment), enabled));
    }

    /**
     * Initialize the payment feature on a card reader.
     *<p>
     * @param p_cardreader the card reader the payment feature is attached to
     * @param p_callback_waiter an object to be passed to the callbacks
     * @return pointer to the cr_payment_t, or null if the native pointer is null
     */
    public static SWIGTYPE_p_cr_payment_t payment_initialize(SWIGTYPE_p_cr_cardreader_t p_cardreader, Object p_callback_waiter, int p_pos_features, int p_magswipe_feature) {
        long cPtr = PaymentFeatureNativeJNI.payment_initialize(SWIGTYPE_p_cr_cardreader_t.getCPtr(p_cardreader), p_callback_waiter, p_pos_features, p_magswipe_feature);
        // A zero address means no native object was created, and it is reported as null. The false
        // argument marks the wrapper as not owning the native memory, so dropping the Java object
        // frees nothing; the term and free calls above release it.
        return cPtr == 0 ? null : new SWIGTYPE_p_cr_payment_t(cPtr, false);
    }

    /**
     * Start a payment.
     *<p>
     * @param p_payment pointer to the payment dispatch
     * @param amount amount to charge
     */
    public static CrPaymentResult payment_start_payment(
            SWIGTYPE_p_cr_payment_t p_payment, long amount, int tenders, int contactless_options, int contactless_brand, int vas_option,
            int pin_method, int pin_format, int tax_rate, int tip_rate) {
        // amount crosses the JNI boundary as a long, while tenders through tip_rate are plain ints
        // with no range check in Java.
        return CrPaymentResult.swigToEnum(
                PaymentFeatureNativeJNI.payment_start_payment(SWIGTYPE_p_cr_payment_t.getCPtr(p_payment), amount, tenders, contactless_options, contactless_brand, vas_option, pin_method, pin_format, tax_rate, tip_rate));
    }

    /**
     * Takes the same arguments in the same order as payment_start_payment but calls a separate
     * native entry point; the Java side treats the two alike.
     */
    public static CrPaymentResult payment_start_payment_v2(
            SWIGTYPE_p_cr_payment_t p_payment, long amount, int tenders, int contactless_options, int contactless_brand, int vas_option,
            int pin_method, int pin_format, int tax_rate, int tip_rate) {
        return CrPaymentResult.swigToEnum(
                PaymentFeatureNativeJNI.payment_start_payment_v2(SWIGTYPE_p_cr_payment_t.getCPtr(p_payment), amount, tenders, contactless_options, contactless_brand, vas_option, pin_method, pin_format, tax_rate, tip_rate));
    }

    /**
     * Get the card info of the currently presented card.
     * @param p_payment pointer to the payment dispatch
     */
    public static CrPaymentResult payment_get_card_info(SWIGTYPE_p_cr_payment_t p_payment, int tenders, int contactless_options, int contactless_brand, int vas_option, int pin_method, int pin_format) {
        return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_get_card_info(SWIGTYPE_p_cr_payment_t.getCPtr(p_payment), tenders, contactless_options, contactless_brand, vas_option, pin_method, pin_format));
    }

    public static CrPaymentResult payment_select_application(SWIGTYPE_p_cr_payment_t p_payment, byte[] p_application) {
        return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_select_application(SWIGTYPE_p_cr_payment_t.getCPtr(p_payment), p_application));
    }

    /**
     * Process the server response.
     * @param p_payment pointer to the payment dispatch
     * @param server_response_buffer the data from the server
     */
    public static CrPaymentResult payment_process_server_response(SWIGTYPE_p_cr_payment_t p_payment, byte[] server_response_buffer) {
        return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_process_server_response(SWIGTYPE_p_cr_payment_t.getCPtr(p_payment), server_response_buffer));
    }

    public static CrPaymentResult payment_send_powerup_hint(SWIGTYPE_p_cr_payment_t p_payment, int ms) {
        return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_send_powerup_hint(SWIGTYPE_p_cr_payment_t.getCPtr(p_payment), ms));
    }

    public static CrPaymentResult payment_select_account_type(SWIGTYPE_p_cr_payment_t p_payment, CrPaymentAccountType accountType) {
        // swigValue() is called in Java before the native call, so a null accountType throws
        // NullPointerException here.
        return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_select_account_type(SWIGTYPE_p_cr_payment_t.getCPtr(p_payment), accountType.swigValue()));
    }

    public static CrPaymentResult payment_tmn_start_transaction(SWIGTYPE_p_cr_payment_t p_payment, CrsTmnRequestType requestType, String reqString, CrsTmnBrandId brandId, long tmnAmount) {
        // requestType and brandId are both converted with swigValue(), so either being null fails
        // before the native side is reached. tmnAmount is a long, unlike the int amount of
        // payment_write_ndef.
        return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_tmn_start_transaction(SWIGTYPE_p_cr_payment_t.getCPtr(p_payment), requestType.swigValue(), reqString, brandId.swigValue(), tmnAmount));
    }

    public static CrPaymentResult payment_tmn_send_bytes_to_reader(SWIGTYPE_p_cr_payment_t p_payment, byte[] apdu_packet) {
        return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_tmn_send_bytes_to_reader(SWIGTYPE_p_cr_payment_t.getCPtr(p_payment), apdu_packet));
    }

    public static CrPaymentResult payment_tmn_start_miryo(SWIGTYPE_p_cr_payment_t p_payment, byte[] client_random_buf, String brand) {
        return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_tmn_start_miryo(SWIGTYPE_p_cr_payment_t.getCPtr(p_payment), client_random_buf, brand));
    }

    public static CrPaymentResult payment_tmn_cancel_request(SWIGTYPE_p_cr_payment_t p_payment) {
        return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_tmn_cancel_request(SWIGTYPE_p_cr_payment_t.getCPtr(p_payment)));
    }

    public static CrPaymentResult payment_tmn_write_notify_ack(SWIGTYPE_p_cr_payment_t p_payment) {
        return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_tmn_write_notify_ack(SWIGTYPE_p_cr_payment_t.getCPtr(p_payment)));
    }

    public static CrPaymentResult payment_set_loyalty_url_info(SWIGTYPE_p_cr_payment_t p_payment, byte[] receipt_data_buffer, String shop_name) {
        return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_set_loyalty_url_info(SWIGTYPE_p_cr_payment_t.getCPtr(p_payment), receipt_data_buffer, shop_name));
    }

    public static CrPaymentResult payment_set_loyalty_vas_info(SWIGTYPE_p_cr_payment_t p_payment, byte[] receipt_data_buffer) {
        return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_set_loyalty_vas_info(SWIGTYPE_p_cr_payment_t.getCPtr(p_payment), receipt_data_buffer));
    }

    public static CrPaymentResult payment_get_vas_data(SWIGTYPE_p_cr_payment_t p_payment) {
        return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_get_vas_data(SWIGTYPE_p_cr_payment_t.getCPtr(p_payment)));
    }

    public static CrPaymentResult payment_read_ndef(SWIGTYPE_p_cr_payment_t p_payment, CrPaymentNdefApplicationType app, byte[] apdu) {
        // A null app throws NullPointerException at swigValue() before the apdu is sent.
        return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_read_ndef(SWIGTYPE_p_cr_payment_t.getCPtr(p_payment), app.swigValue(), apdu));
    }

    public static CrPaymentResult payment_write_ndef(SWIGTYPE_p_cr_payment_t p_payment, CrPaymentNdefApplicationType app, byte[] merchantId, byte[] cardId, int amount, boolean isVoided) {
        // Array lengths pass through unchecked here; the constants this class implements set 16
        // bytes for the merchant id and 80 for the card id. amount is an int, so values above
        // 2147483647 cannot be passed.
        return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_write_ndef(SWIGTYPE_p_cr_payment_t.getCPtr(p_payment), app.swigValue(), merchantId, cardId, amount, isVoided));
    }
}
