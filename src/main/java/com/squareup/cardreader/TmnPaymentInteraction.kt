/*
 * Describes a TMN reader interaction: a request type, brand, transaction ID and authorized amount,
 * with the amount also passed up to PaymentInteraction. The companion factories differ only in the
 * request type they fix, so callers choose the operation by choosing the factory rather than
 * naming the type.
 */
package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrsTmnBrandId
import com.squareup.cardreader.lcr.CrsTmnRequestType

data class TmnPaymentInteraction(
        val requestType: CrsTmnRequestType,
        val brandId: CrsTmnBrandId,
        val transactionId: String,
        override val amountAuthorized: Long) : PaymentInteraction(amountAuthorized) {
    companion object {
        /**
         * Each factory passes its translationId argument straight through as transactionId and
         * hands on amountAuthorized unchanged; only the request type differs between them.
         */
        fun startPayment(brandId: CrsTmnBrandId, translationId: String,
                         amountAuthorized: Long): TmnPaymentInteraction =
            TmnPaymentInteraction(CrsTmnRequestType.TMN_REQUEST_TRANSACTION,
                    brandId, translationId, amountAuthorized)

        fun startRefund(brandId: CrsTmnBrandId, translationId: String,
                        amountAuthorized: Long): TmnPaymentInteraction =
            TmnPaymentInteraction(CrsTmnRequestType.TMN_REQUEST_CANCELLATION,
                    brandId, translationId, amountAuthorized)

        fun startCheckBalance(brandId: CrsTmnBrandId, translationId: String,
                              amountAuthorized: Long): TmnPaymentInteraction =
            TmnPaymentInteraction(CrsTmnRequestType.TMN_REQUEST_CHECK_BALANCE,
                    brandId, translationId, amountAuthorized)

        fun startOnlineTest(brandId: CrsTmnBrandId, translationId: String,
                            amountAuthorized: Long): TmnPaymentInteraction =
            TmnPaymentInteraction(CrsTmnRequestType.TMN_REQUEST_ONLINE_TEST,
                    brandId, translationId, amountAuthorized)
    }
}
