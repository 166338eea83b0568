package com.squareup.checkout.v2.data.pages.model

import android.os.Parcelable
import com.squareup.checkout.v2.data.common.model.BackingId
import kotlinx.parcelize.Parcelize

/** Identifies a specific stored tile by its page, membership and object. */
@Parcelize
data class CompoundTileId(
  val pageId: BackingId,
  val membershipId: BackingId,
  val objectId: BackingId
) : Parcelable
