package com.squareup.ui

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import com.squareup.ui.model.resources.TextModel

/**
 * A [TextModel] that turns a fixed string into a [LinkSpan].
 *
 * @param clickableText The text that should be clickable, e.g. "click me"
 * @param url The URL for the web page this link should open
 * @param linkColor The color to use for the link, as a color resource. The default value is
 * whatever color LinkSpan would normally use.
 */
data class FixedTextLinkSpanModel(
  val clickableText: String,
  val url: String,
  val linkColor: Int = LinkSpan.DEFAULT_COLOR_ID
) : TextModel<Spannable> {
  /**
   * Builds a new Spannable on every call from the stored fields and the given context.
   */
  override fun evaluate(context: Context): Spannable {
    return LinkSpan.Builder(context)
        .clickableText(clickableText)
        .url(url)
        .linkColor(linkColor)
        .asSpannable()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // Write order must match the read order in createFromParcel: two strings, then the color int.
    out.writeString(clickableText)
    out.writeString(url)
    out.writeInt(linkColor)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FixedTextLinkSpanModel> = object : Parcelable.Creator<FixedTextLinkSpanModel> { // ktlint-disable max-line-length
      override fun createFromParcel(parcel: Parcel): FixedTextLinkSpanModel {
        // Both strings come from non-null properties, so a parcel written by writeToParcel never
        // yields null here.
        return FixedTextLinkSpanModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )
      }

      override fun newArray(size: Int): Array<FixedTextLinkSpanModel?> = arrayOfNulls(size)
    }
  }
}
