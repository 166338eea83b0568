/*
 * Moves an applet's title and screen extra between components as two Parcel strings. writeToParcel
 * writes title then extra, and CREATOR reads them back in that order into an anonymous subclass,
 * rejecting empty values.
 */
package com.squareup.statusbar.event

import android.os.Parcel
import android.os.Parcelable

/**
 * Representation of an Applet for android statusbar.
 * @param title, applet title.
 * @param intentScreenExtra, The screen the applet represents.
 */
public abstract class SwitcherApplet(
  val title: String,
  val intentScreenExtra: String
) : Parcelable {

  override fun writeToParcel(
    dest: Parcel?,
    flags: Int
  ) {
    // Writes nothing when the destination is null.
    dest?.writeString(title)
    dest?.writeString(intentScreenExtra)
  }

  override fun describeContents(): Int = 0

  public companion object {
    public const val TITLE_KEY: String = "TITLE"
    public const val INTENT_SCREEN_EXTRA_KEY: String = "INTENT_SCREEN_EXTRA"

    @JvmField val CREATOR: Parcelable.Creator<SwitcherApplet> =
      object : Parcelable.Creator<SwitcherApplet> {
        override fun createFromParcel(parcel: Parcel): SwitcherApplet =
          object : SwitcherApplet(parcel.readString()!!, parcel.readString()!!) {}.run {
            // An empty title throws IllegalStateException with the message "TITLE should not be
            // empty."
            check(title.isNotEmpty()) { "$TITLE_KEY should not be empty." }
            check(intentScreenExtra.isNotEmpty()) { "$INTENT_SCREEN_EXTRA_KEY should not be empty." }
            this
          }

        override fun newArray(size: Int): Array<SwitcherApplet?> = arrayOfNulls(size)
      }
  }
}
