/*
 * Wraps a ready-made CharSequence as a TextModel that ignores the Context, and makes it Parcelable
 * by hand. writeToParcel stores the value with writeValue, and the nested Creator reads it back
 * with readValue and casts it, so restored instances are typed FixedText<CharSequence>.
 */
package com.squareup.ui.model.resources

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

/**
 * [TextModel] that always returns [value].
 */
data class FixedText<T : CharSequence>(
  val value: T
) : TextModel<T> {
  override fun evaluate(context: Context): T {
    return value
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeValue(value)
  }

  class Creator : Parcelable.Creator<FixedText<CharSequence>> {

    override fun createFromParcel(parcel: Parcel): FixedText<CharSequence> {
      return FixedText(
        value = parcel.readValue(CharSequence::class.java.classLoader) as CharSequence
      )
    }

    override fun newArray(size: Int): Array<FixedText<CharSequence>?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FixedText<CharSequence>> = Creator()
  }
}
