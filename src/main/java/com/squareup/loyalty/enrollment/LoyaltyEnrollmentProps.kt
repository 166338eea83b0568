/*
 * Parcelable input for the loyalty enrollment workflows, so these props can be written to and
 * restored from a Parcel.
 */
package com.squareup.loyalty.enrollment

import android.os.Parcelable
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Tender
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class LoyaltyEnrollmentProps @JvmOverloads constructor(
  val tenderIdPair: IdPair,
  val prefilledPhone: PhoneType.PrefilledPhone?,
  val pointEstimateFallback: PointEstimateFallback = PointEstimateFallback.NotSupported,
  val receiptSentToDestination: String?,
  val locale: Locale
) : Parcelable {

  sealed class PointEstimateFallback : Parcelable {
    @Parcelize object NotSupported : PointEstimateFallback()
    /**
     * Carries the cart, claimable point count, bill id and tender type.
     */
    @Parcelize data class EstimateBill(
      val cart: Cart,
      val claimablePoints: Int,
      val billIdPair: IdPair,
      val tenderType: Tender.Type
    ) : PointEstimateFallback()
  }
}
