package com.squareup.loyalty.enrollment

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.loyalty.LoyaltyStatus
import kotlinx.parcelize.Parcelize

/** A phone type used by Loyalty Phone enrollment and prefill. */
sealed class PhoneType : Parcelable {
  /**
   * The customer manually entered their phone number.
   */
  @Parcelize
  data class ManualPhone(val phone: String) : PhoneType()

  /**
   * The customer's phone number was already filled in.
   *
   * @param phone (required) Customer phone number
   * @param phoneToken (optional) Token for the phone number
   * @param prefillSource The source that triggered the prefill
   */
  @Parcelize
  data class PrefilledPhone(
    val phone: String,
    val phoneToken: String?,
    val prefillSource: LoyaltyStatus.ReasonForPointAccrual
  ) : PhoneType()
}
