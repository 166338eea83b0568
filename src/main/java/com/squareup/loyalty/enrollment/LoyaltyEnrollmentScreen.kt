/*
 * Shared shape for enrollment screens, which all expose Parcelable screen data, plus Parcelable
 * receipt text and background theme values.
 */
package com.squareup.loyalty.enrollment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface LoyaltyEnrollmentScreen {
  /**
   * Being Parcelable, this data can be saved and restored with the screen.
   */
  val data: LoyaltyEnrollmentScreenData

  interface LoyaltyEnrollmentScreenData : Parcelable

  @Parcelize data class ReceiptSent(val text: String, val textShorter: String) : Parcelable

  /**
   * Background choice is limited to these two objects.
   */
  sealed class BackgroundTheme : Parcelable {
    @Parcelize object MerchantHeroImage : BackgroundTheme()
    @Parcelize object StarsAnimated : BackgroundTheme()
  }
}
