/*
 * Holds fixed limits, lengths and timeouts for the payment feature; PaymentFeatureNative
 * implements this interface, so these values are in scope there without qualification.
 */
package com.squareup.cardreader.lcr;

public interface PaymentFeatureNativeConstants {
    int CR_PAYMENT_MAX_ICC_FAILURES = 3;
    int CR_EMV_FLOW_LANG_PREF_MAX = 4;
    /**
     * 60000 ms is one minute.
     */
    int CR_PAYMENT_PIN_ENTRY_TIMEOUT_MS = 60000;
    int CR_PAYMENT_APP_LABEL_MAX = 16;
    int CR_PAYMENT_APP_PREFNAME_MAX = 16;
    int CR_PAYMENT_APP_ADF_NAME_MAX = 16;
    int CR_PAYMENT_MAGSWIPE_MAX_TIME_BETWEEN_M1_MESSAGES_MS = 150;
    int CR_PAYMENT_MAGSWIPE_DUPLICATE_TIMEOUT_MS = 4000;
    /**
     * 0x40 and 0x80 are separate single bits (64 and 128), so both flags can be set in one value
     * with OR.
     */
    int CR_CARDHOLDER_VERIFICATION_PERFORMED_FLAG_CVM_FALLTHROUGH = 0x40;
    int CR_CARDHOLDER_VERIFICATION_PERFORMED_FLAG_RFU_BIT8 = 0x80;
    int CR_PAYMENT_LAST4_LENGTH = 4;
    int CR_PAYMENT_PAN_IIN_PREFIX_LENGTH = 6;
    int CR_PAYMENT_NAME_MAX_LENGTH = 26;
    int CR_PAYMENT_NDEF_CARD_ID_MAX_LENGTH = 80;
    int CR_PAYMENT_NDEF_MERCHANT_ID_MAX_LENGTH = 16;
    int CR_PAYMENT_ACCOUNT_TYPE_MAX = 6;
    int CRS_TMN_TRANSACTION_ID_LENGTH = 32;
    int CRS_TMN_DISPLAY_REQUEST_STRING_LEN = 16;
    int CRS_TMN_CARD_NUMBER_LEN = 20;
    /**
     * A packet of the 1280 maximum splits into ceil(1280 / 472) = 3 parts of at most 472 each,
     * which matches the maximum part count below.
     */
    int CRS_TMN_PACKET_MAX_LEN = 1280;
    int CRS_TMN_PACKET_PART_MAX_LEN = 472;
    int CRS_TMN_PACKET_MAX_NUM_PARTS = 3;
    int CRS_TMN_ENCRYPTED_PACKET_MAX_LEN = 1334;
    int CRS_TMN_ENCRYPTED_DATA_TO_TMN_LEN = 1074;
    int CRS_TMN_TIMESTAMP_LENGTH = 7;
    int CR_PAYMENT_MAX_TIMINGS = 16;
    int CR_PAYMENT_TIMING_LABEL_SIZE = 16;
}
