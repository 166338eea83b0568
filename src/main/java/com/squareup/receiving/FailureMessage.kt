/*
 * Holds a user-facing failure title, body and retry flag, and implements Parcelable by hand so it
 * can be written to and read from a Parcel. The nested Parts builder collects an optional title
 * and body, for example from a Status, before they become a message.
 */
package com.squareup.receiving

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.Status

data class FailureMessage(
  val title: String,
  val body: String,
  val retryable: Boolean
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(title)
    parcel.writeString(body)
    // The boolean is stored as an int, and the creator reads any nonzero value back as true.
    parcel.writeInt(if (retryable) 1 else 0)
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<FailureMessage> {
      override fun createFromParcel(parcel: Parcel): FailureMessage {
        // Reads title and then body, matching the write order; a null string here throws.
        return FailureMessage(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
      }

      override fun newArray(size: Int): Array<FailureMessage?> {
        return arrayOfNulls(size)
      }
    }
  }

  data class Parts(var title: String? = null, var body: String? = null) {
    constructor(status: Status) : this(status.localized_title, status.localized_description)

    fun withTitle(title: String?) = apply { this.title = title }

    fun withBody(body: String?) = apply { this.body = body }
  }
}
