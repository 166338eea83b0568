/*
 * Lists the toast kinds the tender flow can show, with NONE meaning no toast; Parcelize makes the
 * enum parcelable.
 */
package com.squareup.tenderpayment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Potential toasts displayed.
 */
@Parcelize
enum class ToastDataType : Parcelable {
  NONE,
  CONTACTLESS_REENABLED,
  REMOVE_CHIP_CARD,
  PAYMENT_OUT_OF_RANGE,
  PAYMENT_OUT_OF_RANGE_GIFT_CARD,
  SWIPE_STRAIGHT,
  TRY_AGAIN
}
