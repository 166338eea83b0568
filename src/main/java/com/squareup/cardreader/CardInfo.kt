package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrCardholderVerificationPerformed
import com.squareup.cardreader.lcr.CrMagswipeTrackTypeBitmask

import kotlin.jvm.JvmStatic

import shadow.com.squareup.Card

/**
 * A wrapper class for Cardreader core that contains card information
 */
class CardInfo(
    /**
     * The [Card.Brand] of the card being read.
     */
    val brand: Card.Brand,
    /**
     * The last four digits of the primary account number (PAN).
     */
    val last4: String,
    /**
     * The cardholder's name, as received from the card reader. If the card doesn't provide a
     * name, this field will be `null`.
     */
    val name: String?,
    /**
     * The [EmvApplication] associated with this card, or `null` if there is none.
     */
    val application: EmvApplication?,
    val magSwipeTrackMask: Int?,
    cvmPerformedCode: Int?
) {
    // Derived from passed in code
    val cvmPerformed: CrCardholderVerificationPerformed? =
        cvmPerformedCode?.let { CrCardholderVerificationPerformed.swigToEnum(it) }

  /**
   * Maps a numeric brand id to a brand; unlike the primary constructor, every argument here is
   * non-null.
   */
  constructor(
    brandId: Int,
    last4: String,
    name: String,
    application: EmvApplication,
    magSwipeTrackMask: Int,
    cvmPerformedCode: Int
  ) : this(
    issuerIdToBrand(brandId),
    last4,
    name,
    application,
    magSwipeTrackMask,
    cvmPerformedCode
  )

  constructor(
    brandShortCode: String,
    last4: String,
    name: String,
    application: EmvApplication,
    magSwipeTrackMask: Int,
    cvmPerformedCode: Int
  ) : this(
    shortCodeToBrand(brandShortCode),
    last4,
    name,
    application,
    magSwipeTrackMask,
    cvmPerformedCode
  )

    /**
     * True if the card being read has track 1 data.
     */
    fun hasTrack1Data(): Boolean {
        // A null mask makes the safe call yield null, which never equals the bit, so a card with
        // no mask reports no track 1 data.
        val bitmaskMagSwipeTrack1 =
            CrMagswipeTrackTypeBitmask.CR_MAGSWIPE_TRACK_TYPE_BITMASK_ONE.swigValue()
        return (magSwipeTrackMask?.and(bitmaskMagSwipeTrack1)) == bitmaskMagSwipeTrack1
    }

    /**
     * True if the card being read has track 2 data.
     */
    fun hasTrack2Data(): Boolean {
        val bitmaskMagSwipeTrack2 =
            CrMagswipeTrackTypeBitmask.CR_MAGSWIPE_TRACK_TYPE_BITMASK_TWO.swigValue()
        return (magSwipeTrackMask?.and(bitmaskMagSwipeTrack2)) == bitmaskMagSwipeTrack2
    }

    /**
     * If the value is specified as true, the customer's signature must be obtained for user-verification.
     */
    fun requiresSignature(): Boolean {
        // A null cvmPerformed, from a null code, falls to else and needs no signature.
        return when (cvmPerformed) {
            CrCardholderVerificationPerformed.CR_CARDHOLDER_VERIFICATION_PERFORMED_OFFLINE_PLAINTEXT_PIN_AND_SIGNATURE,
            CrCardholderVerificationPerformed.CR_CARDHOLDER_VERIFICATION_PERFORMED_OFFLINE_ENCIPHERED_PIN_AND_SIGNATURE,
            CrCardholderVerificationPerformed.CR_CARDHOLDER_VERIFICATION_PERFORMED_SIGNATURE -> true
            else -> false
        }
    }

    companion object {
        @JvmStatic
        fun issuerIdToBrand(brandIdCode: Int): Card.Brand {
            // toByte keeps only the low 8 bits, so 257 and 1 both map to the same brand.
            return Card.Brand.fromSqLinkCode(brandIdCode.toByte())
        }

        @JvmStatic
        fun shortCodeToBrand(shortCode: String): Card.Brand {
            return Card.Brand.fromShortCode(shortCode)
        }
    }
}
