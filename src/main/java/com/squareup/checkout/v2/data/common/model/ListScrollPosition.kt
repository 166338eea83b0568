package com.squareup.checkout.v2.data.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a list was scrolled to: its first visible row and how far (in pixels) that row's top is
 * scrolled past the list's top. The start of the list by default.
 */
@Parcelize
data class ListScrollPosition(
  val firstVisibleIndex: Int = 0,
  val firstVisibleOffset: Int = 0
) : Parcelable
