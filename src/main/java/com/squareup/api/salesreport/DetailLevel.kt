package com.squareup.api.salesreport

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The level of detail to report at.
 */
sealed class DetailLevel : Parcelable {
  /** The basic level of detail. */
  @Parcelize object Basic : DetailLevel()

  /** The detailed level of detail. */
  @Parcelize object Detailed : DetailLevel()
}
