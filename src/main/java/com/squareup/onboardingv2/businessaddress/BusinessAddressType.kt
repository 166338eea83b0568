/*
 * Closed set of business address kinds; each is a parcelable singleton, so a chosen kind survives
 * Android state saving.
 */
package com.squareup.onboardingv2.businessaddress

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class BusinessAddressType : Parcelable {
  @Parcelize object None : BusinessAddressType()

  @Parcelize object Home : BusinessAddressType()

  @Parcelize object Business : BusinessAddressType()

  @Parcelize object Mobile : BusinessAddressType()
}
