/*
 * Declares the native entry points behind PaymentFeatureNative, which turns each handle into a
 * long with getCPtr, each enum into its swigValue(), and each int result back into a
 * CrPaymentResult with swigToEnum. Calling any of these before the native library containing them
 * is loaded throws UnsatisfiedLinkError.
 */
package com.squareup.cardreader.lcr;

public class PaymentFeatureNativeJNI {
    public static final native int cr_payment_term(long jarg1);

    public static final native int cr_payment_free(long jarg1);

    public static final native int cr_payment_cancel_payment(long jarg1);

    public static final native int cr_payment_request_card_presence(long jarg1);

    public static final native int cr_payment_enable_swipe_passthrough(long jarg1, boolean jarg2);

    /**
     * Returns the raw payment pointer; PaymentFeatureNative.payment_initialize treats 0 as no
     * handle and returns null.
     */
    public static final native long payment_initialize(long jarg1, Object jarg2, int jarg3, int jarg4);

    /**
     * jarg2 is the amount as a long, and jarg3 through jarg10 are tenders, contactless options,
     * contactless brand, vas option, pin method, pin format, tax rate and tip rate in that order.
     */
    public static final native int payment_start_payment(long jarg1, long jarg2, int jarg3, int jarg4, int jarg5, int jarg6, int jarg7, int jarg8, int jarg9, int jarg10);

    public static final native int payment_start_payment_v2(long jarg1, long jarg2, int jarg3, int jarg4, int jarg5, int jarg6, int jarg7, int jarg8, int jarg9, int jarg10);

    public static final native int payment_get_card_info(long jarg1, int jarg2, int jarg3, int jarg4, int jarg5, int jarg6, int jarg7);

    public static final native int payment_select_application(long jarg1, byte[] jarg2);

    public static final native int payment_process_server_response(long jarg1, byte[] jarg2);

    public static final native int payment_send_powerup_hint(long jarg1, int jarg2);

    public static final native int payment_select_account_type(long jarg1, int jarg2);

    /**
     * jarg2 and jarg4 carry the swigValue() of the request type and the brand id; jarg5 is the
     * amount.
     */
    public static final native int payment_tmn_start_transaction(long jarg1, int jarg2, String jarg3, int jarg4, long jarg5);

    public static final native int payment_tmn_send_bytes_to_reader(long jarg1, byte[] jarg2);

    public static final native int payment_tmn_start_miryo(long jarg1, byte[] jarg2, String jarg3);

    public static final native int payment_tmn_cancel_request(long jarg1);

    public static final native int payment_tmn_write_notify_ack(long jarg1);

    public static final native int payment_set_loyalty_url_info(long jarg1, byte[] jarg2, String jarg3);

    public static final native int payment_set_loyalty_vas_info(long jarg1, byte[] jarg2);

    public static final native int payment_get_vas_data(long jarg1);

    public static final native int payment_read_ndef(long jarg1, int jarg2, byte[] jarg3);

    public static final native int payment_write_ndef(long jarg1, int jarg2, byte[] jarg3, byte[] jarg4, int jarg5, boolean jarg6);
}
