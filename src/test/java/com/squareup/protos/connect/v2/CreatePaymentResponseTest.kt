/*
 * Checks that a CreatePaymentResponse holding an error and a full payment, with nested money, fee,
 * card details and repeated strings, encodes to exactly encodedSize bytes and decodes back to an
 * equal message.
 */
package com.squareup.protos.connect.v2

import com.squareup.protos.connect.v2.common.Currency
import com.squareup.protos.connect.v2.common.Money
import com.squareup.protos.connect.v2.resources.Card
import com.squareup.protos.connect.v2.resources.Error
import org.junit.Assert.assertEquals
import org.junit.Test

class CreatePaymentResponseTest {
  @Test fun responseWithPaymentAndErrorsDecodesToAnEqualResponse() {
    // The amounts add up: 1,250 plus a 200 tip gives the 1,450 total, though only message equality
    // is checked. The fee amount is negative, so a signed value goes through the encoding too.
    val payment = Payment(
      id = "p1",
      amount_money = Money(1_250L, Currency.USD),
      tip_money = Money(200L, Currency.USD),
      total_money = Money(1_450L, Currency.USD),
      processing_fee = listOf(
        ProcessingFee(effective_at = "2024-01-02T03:04:05Z", type = "INITIAL", amount_money = Money(-40L, Currency.USD)),
      ),
      status = "APPROVED",
      card_details = CardPaymentDetails.Builder()
        .status("AUTHORIZED")
        .entry_method("EMV")
        .card(Card.Builder().card_brand(Card.Brand.VISA).last_4("1111").exp_month(12L).exp_year(2030L).build())
        .build(),
      location_id = "L1",
      capabilities = listOf("EDIT_TIP_AMOUNT", "EDIT_AMOUNT_DOWN"),
    )
    val response = CreatePaymentResponse(
      errors = listOf(
        Error.Builder()
          .category(Error.Category.PAYMENT_METHOD_ERROR)
          .code(Error.Code.CHIP_INSERTION_REQUIRED)
          .detail("Insert the card")
          .build(),
      ),
      payment = payment,
      encrypted_emv_data = "ZW12",
    )

    val bytes = CreatePaymentResponse.ADAPTER.encode(response)

    // A mismatch here would mean encodedSize and encode disagree on the length of some nested or
    // repeated field.
    assertEquals(CreatePaymentResponse.ADAPTER.encodedSize(response), bytes.size)
    assertEquals(response, CreatePaymentResponse.ADAPTER.decode(bytes))
  }
}
