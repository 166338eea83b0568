package com.squareup.ui.market.ui.mosaic.field

import android.os.Parcel
import android.os.Parcelable

/**
 * Text and range state of an input field.
 */
data class MarketFieldState(
  /**
   * Token of this state. It is not written to a parcel; a restored state gets a new token.
   */
  internal val token: AsyncGuard.Token = AsyncGuard.Token(),

  /**
   * The entire text of the field.
   */
  val text: String,

  /**
   * Start of the range within the text.
   */
  val start: Int = 0,

  /**
   * End of the range within the text.
   */
  val end: Int = text.length
) : Parcelable {

  /**
   * Values must be read in the order writeToParcel writes them: text, start, end. Token is not
   * read, so its default value is used.
   */
  constructor(parcel: Parcel) : this(
    text = parcel.readString()!!,
    start = parcel.readInt(),
    end = parcel.readInt()
  )

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(text)
    dest.writeInt(start)
    dest.writeInt(end)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<MarketFieldState> {
    override fun createFromParcel(parcel: Parcel): MarketFieldState = MarketFieldState(parcel)

    override fun newArray(size: Int): Array<MarketFieldState?> = arrayOfNulls(size)
  }
}
