/*
 * Parcelable sealed type with two cases: a named customer with its contact token, or no customer
 * at all.
 */
package com.squareup.checkout.v2.data.customer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CustomerData : Parcelable {
  @Parcelize
  data class Customer(
    val name: String,
    val contactToken: String
  ) : CustomerData()

  @Parcelize
  object NoCustomer : CustomerData()
}
