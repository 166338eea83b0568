package com.squareup.tenderpayment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The type of toast and all required data. */
@Parcelize
data class ReaderToastData(
  @JvmField val type: ToastDataType
) : Parcelable
