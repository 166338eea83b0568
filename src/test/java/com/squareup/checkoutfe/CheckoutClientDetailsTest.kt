/*
 * Round-trips a CheckoutClientDetails through its ADAPTER and checks the result. The payer in the
 * message has phone and email receipt details, a skip-asking receipt behavior and an empty loyalty
 * status. The test checks both the encoded byte count and that decoding yields an equal message.
 */
package com.squareup.checkoutfe

import com.squareup.protos.client.bills.AddedTender.LoyaltyStatus
import com.squareup.protos.client.bills.AddedTender.ReceiptDetails
import com.squareup.protos.client.bills.AddedTender.ReceiptDetails.ReceiptBehavior
import org.junit.Assert.assertEquals
import org.junit.Test

class CheckoutClientDetailsTest {
  @Test fun clientDetailsWithReceiptDetailsSurviveEncodingAndDecoding() {
    val details = CheckoutClientDetails(
      checkout_payer = CheckoutClientDetails.CheckoutPayer(
        receipt_details = ReceiptDetails.Builder()
          .phone(ReceiptDetails.Phone.Builder().phone_id("p-1").obfuscated_phone("***-**-12").build())
          .email(ReceiptDetails.Email.Builder().email_id("e-1").obfuscated_email("b***@example.com").build())
          .receipt_behavior(ReceiptBehavior.SKIP_ASKING)
          .build(),
        loyalty_status = LoyaltyStatus.Builder().build()
      )
    )

    val bytes = CheckoutClientDetails.ADAPTER.encode(details)

    // The size the adapter predicts must match the length that encode actually produced for every
    // field set above.
    assertEquals(CheckoutClientDetails.ADAPTER.encodedSize(details), bytes.size)
    assertEquals(details, CheckoutClientDetails.ADAPTER.decode(bytes))
  }
}
