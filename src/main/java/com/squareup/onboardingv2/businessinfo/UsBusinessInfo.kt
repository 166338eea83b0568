package com.squareup.onboardingv2.businessinfo

import android.os.Parcelable
import com.squareup.address.Address
import com.squareup.onboardingv2.businessaddress.BusinessAddressType
import kotlinx.parcelize.Parcelize

/** What a US seller tells about the business: its name, the kind of address and the address. */
@Parcelize
data class UsBusinessInfo(
  val businessName: String,
  val addressType: BusinessAddressType,
  val address: Address
) : Parcelable {
  companion object {
    /** Nothing entered yet. */
    val EMPTY = UsBusinessInfo("", BusinessAddressType.None, Address.EMPTY)
  }
}
