// Stand-in for the workflow library (ui): Parcelable.toSnapshot and Snapshot.toParcelable.
package com.squareup.workflow1.ui

import android.os.Parcel
import android.os.Parcelable
import com.squareup.workflow1.Snapshot
import okio.ByteString

/** A snapshot of this parcelable, parcelled when the snapshot's bytes are first asked for. */
fun Parcelable.toSnapshot(): Snapshot = Snapshot.of {
  val parcel = Parcel.obtain()
  try {
    parcel.writeParcelable(this, 0)
    ByteString.of(*parcel.marshall())
  } finally {
    parcel.recycle()
  }
}

/** The parcelable a [toSnapshot] snapshot holds; null for an empty snapshot. */
inline fun <reified T : Parcelable> Snapshot.toParcelable(): T? {
  val bytes = bytes.takeIf { it.size > 0 }?.toByteArray() ?: return null
  val parcel = Parcel.obtain()
  try {
    parcel.unmarshall(bytes, 0, bytes.size)
    parcel.setDataPosition(0)
    @Suppress("DEPRECATION")
    return parcel.readParcelable(T::class.java.classLoader)
  } finally {
    parcel.recycle()
  }
}
