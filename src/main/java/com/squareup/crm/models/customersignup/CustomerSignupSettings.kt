package com.squareup.crm.models.customersignup

import android.os.Parcelable
import com.squareup.util.Res
import kotlinx.parcelize.Parcelize

/**
 * The merchant's customer sign-up settings: whether sign-up is offered, which directory fields it
 * collects (attribute keys, in order), the texts shown to the buyer and the coupon given for
 * signing up. Kept on the device as Gson JSON, so the field names are those of the stored form.
 */
@Parcelize
data class CustomerSignupSettings(
  val request_token: String?,
  val is_sign_up_enabled: Boolean,
  val collected_fields: List<String>,
  val headline: String,
  val subheadline: String,
  val coupon_definition: CouponDefinition?
) : Parcelable {

  /** The coupon a buyer gets for signing up. */
  @Parcelize
  class CouponDefinition : Parcelable

  companion object {
    /** Settings before the merchant has saved any: sign-up off, nothing collected. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun defaultSettings(res: Res): CustomerSignupSettings = CustomerSignupSettings(
        request_token = null,
        is_sign_up_enabled = false,
        collected_fields = emptyList(),
        headline = "",
        subheadline = "",
        coupon_definition = null
    )
  }
}
