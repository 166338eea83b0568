/*
 * Wraps a LinkSpanData as a text model that builds the formatted link phrase from a Context when
 * it is evaluated. Parceling goes entirely through LinkSpanData's writeToParcel and CREATOR, so
 * nothing else is written.
 */
package com.squareup.ui

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.ui.model.resources.TextModel

data class LinkSpanDataTextModel(val linkSpanData: LinkSpanData) : TextModel<CharSequence> {
  /**
   * format builds the phrase, puts any stored values into it, then formats it.
   */
  override fun evaluate(context: Context): CharSequence = linkSpanData.format(context)

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    linkSpanData.writeToParcel(out, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<LinkSpanDataTextModel> = object : Parcelable.Creator<LinkSpanDataTextModel> {
      override fun createFromParcel(parcel: Parcel): LinkSpanDataTextModel {
        val linkSpanData = LinkSpanData.CREATOR.createFromParcel(parcel)
        return LinkSpanDataTextModel(linkSpanData)
      }

      override fun newArray(size: Int): Array<LinkSpanDataTextModel?> = arrayOfNulls(size)
    }
  }
}
