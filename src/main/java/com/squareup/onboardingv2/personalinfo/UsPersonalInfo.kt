/*
 * Holds a US personal-info record as a Parcelable value, with a blank EMPTY instance to start
 * from.
 */
package com.squareup.onboardingv2.personalinfo

import android.os.Parcelable
import com.squareup.address.Address
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate

@Parcelize
data class UsPersonalInfo(
  val firstName: String,
  val lastName: String,
  val phoneNumber: String,
  val address: Address,
  val birthDate: LocalDate?,
  val partialSsn: String
) : Parcelable {

  companion object {
    /**
     * EMPTY uses blank strings, Address.EMPTY and a null birth date, since birthDate is the only
     * nullable field.
     */
    val EMPTY = UsPersonalInfo(
        firstName = "",
        lastName = "",
        phoneNumber = "",
        address = Address.EMPTY,
        birthDate = null,
        partialSsn = ""
    )
  }
}
