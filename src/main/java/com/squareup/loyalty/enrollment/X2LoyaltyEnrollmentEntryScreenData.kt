/*
 * Pairs the entry-screen data with whether the numpad is showing, as parcelable enrollment screen
 * data.
 */
package com.squareup.loyalty.enrollment

import kotlinx.parcelize.Parcelize

@Parcelize
data class X2LoyaltyEnrollmentEntryScreenData(
  val data: LoyaltyEnrollmentEntryScreen.LoyaltyEnrollmentEntryScreenData,
  val showingNumpad: Boolean
) : LoyaltyEnrollmentScreen.LoyaltyEnrollmentScreenData
