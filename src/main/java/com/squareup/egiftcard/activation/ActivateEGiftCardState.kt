package com.squareup.egiftcard.activation

import android.os.Parcelable
import com.squareup.protos.common.Money
import kotlinx.android.parcel.Parcelize

/** Where the eGift card activation stands: the design, amount and email chosen so far. */
@Parcelize
data class ActivateEGiftCardState(
  val designId: String? = null,
  val amount: Money? = null,
  val email: String? = null
) : Parcelable
