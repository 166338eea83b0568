/*
 * Flags for which printouts are possible, and each capability defaults to false unless set.
 */
package com.squareup.checkout.v2.data.cart.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrinterCapabilities(
  val canPrintReceipt: Boolean = false,
  val canPrintTicket: Boolean = false,
  val canPrintStub: Boolean = false
) : Parcelable
