/*
 * Checks that converting a Connect v2 card payment with toPayment keeps its note and reference id.
 * The card, amounts, status and location are filled in so that the conversion has a whole card
 * payment to read.
 */
package com.squareup.sdk.reader2.services.payment

import com.squareup.protos.connect.v2.CardPaymentDetails
import com.squareup.protos.connect.v2.Payment
import com.squareup.protos.connect.v2.common.Currency
import com.squareup.protos.connect.v2.common.Money
import com.squareup.protos.connect.v2.resources.Card
import org.junit.Assert.assertEquals
import org.junit.Test

class ConnectV2PaymentsTest {
  @Test fun aConnectPaymentsNoteAndReferenceIdReachThePayment() {
    val card = Card.Builder().card_brand(Card.Brand.VISA).last_4("1111").exp_month(7L).exp_year(2029L).build()
    val payment = Payment(
        id = "P1",
        created_at = "2026-12-16T10:00:00.000Z",
        updated_at = "2026-12-16T10:00:01.000Z",
        amount_money = Money(555L, Currency.USD),
        total_money = Money(555L, Currency.USD),
        status = "COMPLETED",
        card_details = CardPaymentDetails(status = "CAPTURED", card = card, entry_method = "EMV"),
        location_id = "L1",
        reference_id = "ref-5",
        note = "two teas"
    ).toPayment()

    // Only these two fields are asserted, and the test expects each to arrive unchanged.
    assertEquals("two teas", payment.note)
    assertEquals("ref-5", payment.referenceId)
  }
}
