package com.squareup.checkout.v2.data.pages.model

import android.os.Parcelable
import com.squareup.checkout.v2.data.common.model.BackingId
import kotlinx.parcelize.Parcelize

/** Reference to the image to display for a tile. */
sealed class ItemImage : Parcelable {

  @Parcelize
  data class WithImage(
    val imageId: BackingId,
    val imageUrl: String
  ) : ItemImage()

  @Parcelize
  object NoImage : ItemImage() {
    /**
     * Without this, the default object toString adds a hash suffix; this returns just "NoImage".
     */
    override fun toString(): String = NoImage::class.java.simpleName
  }
}
