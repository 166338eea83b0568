/*
 * Carries VAS loyalty data and the authorized amount for a payment interaction.
 */
package com.squareup.cardreader

data class VasPaymentInteraction(
        val merchantLoyaltyId: ByteArray,
        val passUrl: String,
        val currentTimeMillis: Long,
        override val amountAuthorized: Long) : PaymentInteraction(amountAuthorized) {
}
