/*
 * Checks two static lookups on SmartCardTender that take the verification a chip reader reports
 * after a payment. One decides whether a signature is needed, and the other gives the method the
 * bill records. Each assertion passes in a single reader value and compares the result.
 */
package com.squareup.payment.tender

import com.squareup.cardreader.lcr.CrCardholderVerificationPerformed.CR_CARDHOLDER_VERIFICATION_PERFORMED_FAILED
import com.squareup.cardreader.lcr.CrCardholderVerificationPerformed.CR_CARDHOLDER_VERIFICATION_PERFORMED_NONE
import com.squareup.cardreader.lcr.CrCardholderVerificationPerformed.CR_CARDHOLDER_VERIFICATION_PERFORMED_OFFLINE_ENCIPHERED_PIN_AND_SIGNATURE
import com.squareup.cardreader.lcr.CrCardholderVerificationPerformed.CR_CARDHOLDER_VERIFICATION_PERFORMED_ONLINE_ENCIPHERED_PIN
import com.squareup.cardreader.lcr.CrCardholderVerificationPerformed.CR_CARDHOLDER_VERIFICATION_PERFORMED_ON_DEVICE
import com.squareup.cardreader.lcr.CrCardholderVerificationPerformed.CR_CARDHOLDER_VERIFICATION_PERFORMED_SIGNATURE
import com.squareup.protos.client.bills.CardTender.Emv.CardholderVerificationMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * After a chip payment, the buyer signs only when the card asked for a signature or could not
 * verify them; a PIN, the buyer's device or no verification at all take them to the receipt.
 */
class ChipCardVerificationTest {
  @Test fun theCardsVerificationDecidesTheSignature() {
    assertFalse(SmartCardTender.requiresSignature(CR_CARDHOLDER_VERIFICATION_PERFORMED_NONE))
    assertFalse(SmartCardTender.requiresSignature(CR_CARDHOLDER_VERIFICATION_PERFORMED_ONLINE_ENCIPHERED_PIN))
    assertFalse(SmartCardTender.requiresSignature(CR_CARDHOLDER_VERIFICATION_PERFORMED_ON_DEVICE))
    assertTrue(SmartCardTender.requiresSignature(CR_CARDHOLDER_VERIFICATION_PERFORMED_SIGNATURE))
    // Offline PIN paired with a signature still needs a signature, because that result includes
    // one.
    assertTrue(SmartCardTender.requiresSignature(CR_CARDHOLDER_VERIFICATION_PERFORMED_OFFLINE_ENCIPHERED_PIN_AND_SIGNATURE))
    assertTrue(SmartCardTender.requiresSignature(CR_CARDHOLDER_VERIFICATION_PERFORMED_FAILED))
    // A null result, where the reader reported no verification value, is treated like a failure
    // and asks for a signature.
    assertTrue(SmartCardTender.requiresSignature(null))
  }

  /**
   * Online enciphered PIN maps to PIN, and offline PIN with signature maps to PIN_AND_SIGNATURE.
   * NONE has no method, so the lookup gives null.
   */
  @Test fun theBillRecordsHowTheBuyerWasVerified() {
    assertEquals(CardholderVerificationMethod.PIN,
        SmartCardTender.verificationMethodFor(CR_CARDHOLDER_VERIFICATION_PERFORMED_ONLINE_ENCIPHERED_PIN))
    assertEquals(CardholderVerificationMethod.PIN_AND_SIGNATURE,
        SmartCardTender.verificationMethodFor(CR_CARDHOLDER_VERIFICATION_PERFORMED_OFFLINE_ENCIPHERED_PIN_AND_SIGNATURE))
    assertNull(SmartCardTender.verificationMethodFor(CR_CARDHOLDER_VERIFICATION_PERFORMED_NONE))
  }
}
