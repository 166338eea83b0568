package com.squareup.ui

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import com.squareup.ui.model.resources.TextModel

/**
 * A [TextModel] whose whole [text] is a [LinkSpan] that runs [onClick] when tapped.
 *
 * A click handler can't be parcelled: only the text is written, and the text read back does nothing
 * when tapped.
 */
data class ClickableTextModel(
  val text: TextModel<CharSequence>,
  val onClick: () -> Unit
) : TextModel<Spannable> {
  override fun evaluate(context: Context): Spannable {
    return LinkSpan.Builder(context)
        .clickableText(text.evaluate(context))
        .onClick { onClick() }
        .asSpannable()
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeParcelable(text, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ClickableTextModel> = object : Parcelable.Creator<ClickableTextModel> {
      override fun createFromParcel(parcel: Parcel): ClickableTextModel {
        @Suppress("UNCHECKED_CAST")
        val text = parcel.readParcelable<TextModel<CharSequence>>(ClickableTextModel::class.java.classLoader)!!
        return ClickableTextModel(text) {}
      }

      override fun newArray(size: Int): Array<ClickableTextModel?> = arrayOfNulls(size)
    }
  }
}
